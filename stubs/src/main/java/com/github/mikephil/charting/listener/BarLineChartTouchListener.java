/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): touch handling of bar/line charts.
 * A tap highlights the value under the finger (again: clears it). Moving the finger drags the
 * chart when it is zoomed in and dragging is enabled; when it is fully zoomed out the values under
 * the finger are highlighted instead. Two fingers zoom on the axes whose scaling is enabled; a
 * double tap zooms in when enabled. Every step is reported to the chart's gesture listener.
 */
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int POST_ZOOM = 3;

    private int mTouchMode = NONE;
    private final Matrix mSavedMatrix = new Matrix();
    private float mTouchStartX;
    private float mTouchStartY;
    private float mSavedDist;
    private float mPivotX;
    private float mPivotY;
    private final float mDragTrigger;

    public BarLineChartTouchListener(BarLineChartBase<?> chart) {
        super(chart);
        mDragTrigger = Utils.convertDpToPixel(3f);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }
        ViewPortHandler handler = mChart.getViewPortHandler();
        OnChartGestureListener l = mChart.getOnChartGestureListener();

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                mSavedMatrix.set(handler.getMatrixTouch());
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && (mChart.isScaleXEnabled() || mChart.isScaleYEnabled())) {
                    mSavedDist = spacing(event);
                    if (mSavedDist > 10f) {
                        mSavedMatrix.set(handler.getMatrixTouch());
                        // pivot in touch-matrix coordinates (content left / content bottom)
                        mPivotX = (event.getX(0) + event.getX(1)) / 2f - handler.contentLeft();
                        mPivotY = (event.getY(0) + event.getY(1)) / 2f - handler.contentBottom();
                        mTouchMode = ZOOM;
                        mLastGesture = ChartGesture.PINCH_ZOOM;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    float dX = event.getX() - mTouchStartX;
                    float dY = event.getY() - mTouchStartY;
                    Matrix m = new Matrix(mSavedMatrix);
                    m.postTranslate(dX, dY);
                    handler.refresh(m, mChart, true);
                    if (l != null) {
                        l.onChartTranslate(event, dX, dY);
                    }
                } else if (mTouchMode == ZOOM) {
                    if (event.getPointerCount() >= 2) {
                        // In this stub, one factor taken from the finger distance scales every
                        // enabled axis alike. Unless pinch zoom is enabled, the library instead
                        // scales x and y separately, each from how far the fingers spread along
                        // that axis.
                        float scale = spacing(event) / mSavedDist;
                        float scaleX = mChart.isScaleXEnabled() ? scale : 1f;
                        float scaleY = mChart.isScaleYEnabled() ? scale : 1f;
                        Matrix m = new Matrix(mSavedMatrix);
                        m.postScale(scaleX, scaleY, mPivotX, mPivotY);
                        handler.refresh(m, mChart, true);
                        if (l != null) {
                            l.onChartScale(event, scaleX, scaleY);
                        }
                    }
                } else if (mTouchMode == NONE && Math.hypot(event.getX() - mTouchStartX,
                        event.getY() - mTouchStartY) > mDragTrigger) {
                    if (handler.isFullyZoomedOut()) {
                        // nothing to scroll: the finger picks values instead
                        mLastGesture = ChartGesture.DRAG;
                        Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h != null && !h.equalTo(mLastHighlighted)) {
                            mLastHighlighted = h;
                            mChart.highlightTouch(h);
                        }
                    } else if (mChart.isDragEnabled()) {
                        mLastGesture = ChartGesture.DRAG;
                        mTouchMode = DRAG;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mTouchMode = POST_ZOOM;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                endAction(event);
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartDoubleTapped(e);
        }
        if (mChart.isDoubleTapToZoomEnabled() && mChart.getData() != null) {
            ViewPortHandler handler = mChart.getViewPortHandler();
            float scaleX = mChart.isScaleXEnabled() ? 1.4f : 1f;
            float scaleY = mChart.isScaleYEnabled() ? 1.4f : 1f;
            Matrix m = new Matrix(handler.getMatrixTouch());
            m.postScale(scaleX, scaleY, e.getX() - handler.contentLeft(), e.getY() - handler.contentBottom());
            handler.refresh(m, mChart, true);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
