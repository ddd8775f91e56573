/*
 * A ViewPager whose paging can be turned off with setCanScroll. When paging is on, all three touch
 * methods defer to ViewPager. When it is off, onTouchEvent and onInterceptTouchEvent return false,
 * so the pager neither pages nor takes touches from its children. In that state dispatchTouchEvent
 * also remembers the down point and drops mostly horizontal moves. Exceptions from the framework
 * calls are swallowed and reported as not handled.
 */
package com.valbeno.yueweipan.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valbeno.yueweipan.util.LogUtils;

public class FixedViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves as a normal ViewPager until told otherwise.
     */
    private boolean isCanScroll = true;
    /**
     * These coordinates persist between calls: ACTION_DOWN stores the start point, and later MOVE
     * and UP events of the same gesture measure against it.
     */
    float downX = 0;
    float downY = 0;
    float currentX = 0;
    float currentY = 0;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 不可滑动时不处理触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;
        try {
            // When paging is off, the touch is left unconsumed and the pager never scrolls from
            // it.
            if (isCanScroll) {
                result = super.onTouchEvent(ev);
            }
        } catch (IllegalArgumentException e) {
        }
        return result;
    }

    /**
     * 解决嵌套滑动pager的滑动冲突
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        boolean result = false;
        try {
            if (isCanScroll) {
                // Calling super only when paging is on means a disabled pager never intercepts, so
                // children get every gesture.
                result = super.onInterceptTouchEvent(event);
            }
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result = false;

        try {
            if (!isCanScroll) {
                LogUtils.i("FixedViewPagerD", ev.getAction() + "");
                // getAction keeps the pointer index bits, so secondary pointer events match none
                // of the cases and go straight to super.
                final int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getX();
                        downY = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX = ev.getX();
                        currentY = ev.getY();
                        float distanceX = Math.abs(currentX - downX);
                        float distanceY = Math.abs(currentY - downY);
                        LogUtils.i("FixedViewPagerD", distanceX + "  " + distanceY);
                        // For example, a down at (100,200) and a move to (180,220) give 80 > 50
                        // and 20 < 50, so the move is dropped and returns false. A move to
                        // (180,300) gives a vertical distance of 100 and is dispatched normally.
                        if (distanceX > 50 && distanceY < 50) {
                            LogUtils.i("FixedViewPagerD", "return false");
                            return result;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        currentX = ev.getX();
                        currentY = ev.getY();
                        float upDistanceX = Math.abs(currentX - downX);
                        float upDistanceY = Math.abs(currentY - downY);
                        LogUtils.i("FixedViewPagerD", upDistanceX + "  " + upDistanceY);
                        if (upDistanceX > 50 && upDistanceY < 50) {
                            // After a horizontal swipe, the release asks the parent to stop
                            // intercepting, and the UP itself is also dropped without reaching
                            // children.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            return result;
                        }
                        break;
                }
                result = super.dispatchTouchEvent(ev);
            } else {
                result = super.dispatchTouchEvent(ev);
            }
        } catch (Exception e) {
        }

        return result;
    }


    /**
     * Takes effect from the next touch event; the down point stored so far is kept.
     */
    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }


}
