/*
 * Picasso transformation that scales a bitmap to the ImageView's width while keeping its aspect
 * ratio.
 */
package com.belnenor.hxc.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * 按 ImageView 的宽度等比缩放图片; 还没量出宽度时把图片缩小 n 倍
 */
public class PicassoTransformation implements Transformation {

    private ImageView view;
    private int n;

    public PicassoTransformation(ImageView view, int n) {
        this.view = view;
        this.n = n;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // 至少 1 像素, 很小的占位图缩小 n 倍后也能画
        int targetWidth = Math.max(1, view.getWidth() == 0 ? source.getWidth() / n : view.getWidth());
        // For example, a 400x300 source for a view 200 px wide gives a height of 150.
        int targetHeight = Math.max(1, (int) (targetWidth * (double) source.getHeight() / source.getWidth()));
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
        if (result != source) {
            // 返回新图时 Picasso 要求回收原图
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // The key includes the view's current width, so results made at different widths are
        // cached separately.
        return "PicassoTransformation(width=" + view.getWidth() + ", n=" + n + ")";
    }
}
