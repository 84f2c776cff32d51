/*
 * Shows adapter items as a pile of cards. Both onLayoutChildren and scrollVerticallyBy scrap every
 * attached view and call fill, which rebuilds the pile around topPosition. scrollVerticallyBy adds
 * up drag distance in dragged and, once the total reaches threshold, moves topPosition by one.
 * onScrollStateChanged resets dragged and moved, so each new scroll state starts a fresh count.
 * Every path of scrollVerticallyBy returns 0, so the list content itself never moves.
 */
package com.belnenor.hxc.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belnenor.hxc.utils.Config;

import java.util.ArrayList;

/**
 * 堆叠卡片: config.initialStackCount 位置的卡片在最上面, 下面叠着它前面的
 * maxStackCount 张 (top-1, top-2, ...), 每往下一层缩小 secondaryScale 倍、下移 space 像素;
 * 上拖超过一定距离换下一张 (top-1), 下拖回到上一张 (top+1), 一次拖动只换一张。
 * 拖动距离不算消耗, 留给外面的 SwipeRefreshLayout 下拉刷新
 */
public class StackLayoutManager extends RecyclerView.LayoutManager {

    private Config config;
    /**
     * 最上面那张卡片的位置, 没有卡片时为 -1
     */
    private int topPosition;
    /**
     * 拖动超过这个距离换一张
     */
    private int threshold;
    /**
     * 还没换卡片时累计的拖动距离
     */
    private int dragged;
    /**
     * 这次手指拖动已经换过一张
     */
    private boolean moved;
    /**
     * RecyclerView 当前的滑动状态
     */
    private int scrollState;

    public StackLayoutManager(Config config, Context context) {
        this.config = config;
        // Taken as given; fill later clamps it into the current item range.
        topPosition = config.initialStackCount;
        // Sixty density-independent pixels, for example 180 px at density 3.
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clears all attached views first, so fill adds the whole pile again in drawing order.
        detachAndScrapAttachedViews(recycler);
        fill(recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        scrollState = state;
        dragged = 0;
        moved = false;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // 松手后的惯性滑动不换卡片
        if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            return 0;
        }
        dragged += dy;
        if (!moved && Math.abs(dragged) >= threshold) {
            // With a threshold of 180, drags of 100 then 90 give dragged = 190, so topPosition
            // drops by one and dragged goes back to 0.
            topPosition += dragged > 0 ? -1 : 1;
            dragged = 0;
            // Only a finger drag locks out further changes; in any other state moved stays false,
            // so another change can follow before the state resets.
            moved = scrollState == RecyclerView.SCROLL_STATE_DRAGGING;
            detachAndScrapAttachedViews(recycler);
            fill(recycler, state);
            // 回收移出堆叠的卡片
            for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
                // Views still in the scrap list after fill were not reused for the new pile, so
                // they are removed and recycled rather than left detached.
                removeDetachedView(holder.itemView);
                recycler.recycleView(holder.itemView);
            }
        }
        return 0;
    }

    /**
     * 从最底下一张加到最上面一张, 最上面的最后加, 画在最前
     */
    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps topPosition to the range 0 to itemCount - 1. With no items, the bounds give -1,
        // and the loop below then adds nothing.
        topPosition = Math.min(state.getItemCount() - 1, Math.max(0, topPosition));
        // Starts maxStackCount positions below the top, but never below 0. For example, a top of 5
        // with maxStackCount 3 adds positions 2 to 5.
        for (int position = Math.max(0, topPosition - config.maxStackCount); position <= topPosition; position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft();
            int top = getPaddingTop();
            layoutDecoratedWithMargins(child, left, top,
                    left + getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin,
                    top + getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin);
            // 以底边为中心缩放, 下面的卡片从底下露出 level * space
            int level = topPosition - position;
            // Level 0 is the top card at full size. With a secondaryScale of 0.9, level 2 scales
            // to 0.81 and shifts down by 2 * space.
            float scale = (float) Math.pow(config.secondaryScale, level);
            child.setPivotX(child.getMeasuredWidth() / 2f);
            child.setPivotY(child.getMeasuredHeight());
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(level * config.space);
        }
    }
}
