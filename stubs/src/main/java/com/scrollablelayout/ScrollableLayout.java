/*
 * Stand-in for the ScrollableLayout library (com.scrollablelayout, not served by any registry): a
 * vertical LinearLayout whose first child is a header that scrolls away. The layout is measured one
 * header-height taller than itself, so the children below the header (e.g. a tab bar and a ViewPager
 * with height match_parent or layout_weight 1) fill the screen once the header is gone. Dragging up
 * scrolls the header away first; dragging down brings it back once the current page's scrolling view
 * (ScrollableHelper) is at its top.
 */
package com.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int scrollY, int oldScrollY);
    }

    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final int mTouchSlop;
    private OnScrollListener mOnScrollListener;
    private int mMaxY;
    private float mDownX;
    private float mDownY;
    private float mLastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        mMaxY = header.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + mMaxY, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), height);
        if (getScrollY() > mMaxY) {
            scrollTo(0, mMaxY);
        }
    }

    private boolean canScrollSelf(float dy) {
        // dy > 0: finger moves up
        return (dy > 0 && getScrollY() < mMaxY) || (dy < 0 && getScrollY() > 0 && mHelper.isTop());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = mDownY - ev.getY();
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > dx && canScrollSelf(dy)) {
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = mLastY - ev.getY();
                mLastY = ev.getY();
                int y = Math.max(0, Math.min(mMaxY, (int) (getScrollY() + dy)));
                scrollTo(0, y);
                return true;
        }
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t, oldt);
        }
    }

    /** Lets a surrounding SwipeRefreshLayout pull only when the header shows and the page is at its top. */
    @Override
    public boolean canScrollVertically(int direction) {
        if (direction < 0) {
            return getScrollY() > 0 || !mHelper.isTop();
        }
        return getScrollY() < mMaxY || super.canScrollVertically(direction);
    }
}
