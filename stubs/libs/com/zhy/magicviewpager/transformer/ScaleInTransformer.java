// Stand-in for com.zhy.magicviewpager.transformer.ScaleInTransformer (MagicViewPager): a
// ViewPager.PageTransformer that shrinks pages as they move away from the centre.
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - offset * (1f - MIN_SCALE);
        page.setPivotY(page.getHeight() / 2f);
        // A page left of centre shrinks towards its right edge, one on the right towards its left.
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
