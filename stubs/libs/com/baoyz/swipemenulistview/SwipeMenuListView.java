// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (baoyz SwipeMenuListView): a
// ListView whose rows each hold the adapter's view with a menu to its right. A left swipe on a row
// scrolls the row to reveal its menu; a tap on an item calls the listener with the row's position
// and the item's index, then closes the menu unless the listener returns true. While a menu is
// open, the list takes the whole next gesture: a tap elsewhere just closes it.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Return true to keep the menu open, false to close it. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuListener;
    private final int touchSlop;

    private Row openRow;
    private int openPosition = -1;
    // The gesture in progress.
    private float downX, downY;
    private Row downRow;
    private boolean openAtDown, moved, swiping;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        openPosition = -1;
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            down(ev);
            if (openAtDown) return true;
        } else if (action == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return openAtDown || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (!swiping && startSwipe(ev) && !openAtDown) {
                    // The list forgets the press, so no row click follows the swipe.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    float base = openAtDown ? downRow.menuWidth : 0;
                    int x = (int) Math.max(0, Math.min(downRow.menuWidth, base + downX - ev.getX()));
                    downRow.scrollTo(x, 0);
                    return true;
                }
                return openAtDown || super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    float dx = ev.getX() - downX;
                    swiping = false;
                    if (openAtDown ? dx < touchSlop : dx < -touchSlop) open(downRow); else closeMenu();
                    return true;
                }
                if (openAtDown) {
                    Row row = openRow;
                    int index = moved || row == null ? -1 : row.menuIndexAt(ev.getX(), ev.getY());
                    if (index >= 0) menuItemClicked(row, index); else closeMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    closeMenu();
                    return true;
                }
                return openAtDown || super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        moved = false;
        swiping = false;
        if (openRow != null && openRow.getParent() != this) closeMenu();
        openAtDown = openRow != null;
        downRow = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Row && downY >= child.getTop() && downY < child.getBottom()) {
                downRow = (Row) child;
            }
        }
    }

    /** True when this move starts a horizontal swipe of the touched row (beyond the touch slop). */
    private boolean startSwipe(MotionEvent ev) {
        if (moved) return false;
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) return false;
        moved = true;
        boolean ok = Math.abs(dx) > Math.abs(dy) && downRow != null && downRow.menuWidth > 0
                && (openAtDown ? downRow == openRow : dx < 0);
        swiping = ok;
        return ok;
    }

    /**
     * The row jumps straight to its open or closed offset with scrollTo, here and in closeMenu.
     * The library's SwipeMenuLayout slides the menu open and shut with a scroller animation
     * instead.
     */
    private void open(Row row) {
        if (openRow != null && openRow != row) openRow.scrollTo(0, 0);
        row.scrollTo(row.menuWidth, 0);
        openRow = row;
        openPosition = row.position;
    }

    private void closeMenu() {
        if (openRow != null) openRow.scrollTo(0, 0);
        if (downRow != null) downRow.scrollTo(0, 0);
        openRow = null;
        openPosition = -1;
    }

    private void menuItemClicked(Row row, int index) {
        boolean keepOpen = menuListener != null
                && menuListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) closeMenu();
    }

    /** One list row: the adapter's view, and the menu laid out to its right. */
    private class Row extends ViewGroup {
        View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        int menuWidth;
        int position;

        Row(Context context, View content) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            menu = new SwipeMenu(context);
            // The library sets the row's item view type on the menu before it calls create. This
            // stub's SwipeMenu carries no view type, so a creator always sees the same kind of
            // menu.
            if (menuCreator != null) menuCreator.create(menu);
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                LinearLayout button = new LinearLayout(context);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundDrawable(item.background);
                if (item.icon != 0) {
                    ImageView icon = new ImageView(context);
                    icon.setImageResource(item.icon);
                    button.addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                }
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        menuItemClicked(Row.this, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
                menuWidth += item.width;
            }
            addView(menuView);
            setContent(content);
        }

        void setContent(View view) {
            if (content != null) removeView(content);
            content = view;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            addView(view, 0);
        }

        /** The index of the menu item under a point given in the list's coordinates, or -1. */
        int menuIndexAt(float x, float y) {
            if (y < getTop() || y >= getBottom()) return -1;
            float inMenu = x - getLeft() + getScrollX() - menuView.getLeft();
            for (int i = 0; i < menuView.getChildCount(); i++) {
                View button = menuView.getChildAt(i);
                if (inMenu >= button.getLeft() && inMenu < button.getRight()) return i;
            }
            return -1;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            LayoutParams lp = content.getLayoutParams();
            int lw = lp == null ? LayoutParams.MATCH_PARENT : lp.width;
            int lh = lp == null ? LayoutParams.WRAP_CONTENT : lp.height;
            content.measure(getChildMeasureSpec(widthSpec, 0, lw), getChildMeasureSpec(heightSpec, 0, lh));
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                    ? content.getMeasuredWidth() : MeasureSpec.getSize(widthSpec);
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l, height = b - t;
            content.layout(0, 0, width, height);
            menuView.layout(width, 0, width + menuWidth, height);
        }
    }

    /** Wraps the app's adapter: each of its views goes into a Row. */
    private class RowAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new Row(getContext(), content);
            } else if (row.content != content) {
                row.setContent(content);
            }
            row.position = position;
            if (position == openPosition) {
                openRow = row;
                row.scrollTo(row.menuWidth, 0);
            } else {
                if (row == openRow) {
                    openRow = null;
                    openPosition = -1;
                }
                row.scrollTo(0, 0);
            }
            return row;
        }

        @Override public ListAdapter getWrappedAdapter() { return adapter; }
        @Override public boolean areAllItemsEnabled() { return adapter.areAllItemsEnabled(); }
        @Override public boolean isEnabled(int position) { return adapter.isEnabled(position); }
        @Override public void registerDataSetObserver(DataSetObserver o) { adapter.registerDataSetObserver(o); }
        @Override public void unregisterDataSetObserver(DataSetObserver o) { adapter.unregisterDataSetObserver(o); }
        @Override public int getCount() { return adapter.getCount(); }
        @Override public Object getItem(int position) { return adapter.getItem(position); }
        @Override public long getItemId(int position) { return adapter.getItemId(position); }
        @Override public boolean hasStableIds() { return adapter.hasStableIds(); }
        @Override public int getItemViewType(int position) { return adapter.getItemViewType(position); }
        @Override public int getViewTypeCount() { return adapter.getViewTypeCount(); }
        @Override public boolean isEmpty() { return adapter.isEmpty(); }
    }
}
