/*
 * Lays out children from left to right and wraps to a new row when the next child would pass the
 * inner width. onMeasure and onLayout walk the children with the same wrap rule and the same
 * spacing, so the positions set in onLayout fit the size measured earlier. onLayout places
 * children by the measured sizes that onMeasure has already set.
 */
package com.belnenor.hxc.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: 子控件从左到右排, 一行放不下就换行
 */
public class FlowLayout extends ViewGroup {

    /**
     * 子控件之间的横向和纵向间距
     */
    private int spacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Eight density-independent pixels: for example, 8 px at density 1 and 24 px at density 3.
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a child that is wider than the row on the current row when it
            // comes first, instead of wrapping it into an empty row.
            if (x > 0 && x + w > maxWidth) {
                // 换行
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            // Drops the trailing gap so a row is counted without spacing after its last child. For
            // example, children of 100 and 50 with spacing 8 give x = 166 and a used width of 158.
            usedWidth = Math.max(usedWidth, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        // With no children, y and lineHeight stay 0, so the height is the padding alone.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final bounds rather than the measure spec, so rows wrap at the width actually
        // given.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
