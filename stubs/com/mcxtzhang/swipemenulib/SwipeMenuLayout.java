// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib, JitPack only, not served by Maven):
// a row whose first child is the content and whose other children are menu buttons laid out past
// its right edge; dragging the row left reveals them. The open row is kept in mViewCache so that
// opening another one closes it.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    public static SwipeMenuLayout mViewCache;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its swipe options from the layout's attributes, this stub
     * ignores attrs, so swiping stays enabled unless setSwipeEnable turns it off.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public static SwipeMenuLayout getViewCache() {
        return mViewCache;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i == 0) width = child.getMeasuredWidth(); else menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // As the library does, a child whose height is match_parent takes the row's height (a menu button beside taller content).
        int rowHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT && child.getMeasuredHeight() != rowHeight)
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int width = i == 0 ? getMeasuredWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + width, getPaddingTop() + child.getMeasuredHeight());
            x += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging || getScrollX() != 0) {
                    if (getScrollX() > menuWidth / 2) smoothExpand(); else smoothClose();
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The row snaps fully open with one scrollTo here, whereas the library animates the scroll out
     * to the menu's width.
     */
    public void smoothExpand() {
        scrollTo(menuWidth, 0);
        mViewCache = this;
    }

    /**
     * This also snaps shut at once, where the library animates the close back to zero.
     */
    public void smoothClose() {
        scrollTo(0, 0);
        if (mViewCache == this) mViewCache = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mViewCache == this) mViewCache = null;
        super.onDetachedFromWindow();
    }
}
