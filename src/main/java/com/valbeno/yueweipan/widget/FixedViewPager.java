package com.valbeno.yueweipan.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.valbeno.yueweipan.util.LogUtils;

public class FixedViewPager extends ViewPager {

    private boolean isCanScroll = true;
    float dx = 0;
    float dy = 0;
    float nx = 0;
    float ny = 0;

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
                final int ac = ev.getAction();
                switch (ac) {
                    case MotionEvent.ACTION_DOWN:
                        dx = ev.getX();
                        dy = ev.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        nx = ev.getX();
                        ny = ev.getY();
                        float xx = Math.abs(nx - dx);
                        float yy = Math.abs(ny - dy);
                        LogUtils.i("FixedViewPagerD", xx + "  " + yy);
                        if (xx > 50 && yy < 50) {
                            LogUtils.i("FixedViewPagerD", "return false");
                            return result;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        nx = ev.getX();
                        ny = ev.getY();
                        float xxx = Math.abs(nx - dx);
                        float yyy = Math.abs(ny - dy);
                        LogUtils.i("FixedViewPagerD", xxx + "  " + yyy);
                        if (xxx > 50 && yyy < 50) {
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


    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }


}
