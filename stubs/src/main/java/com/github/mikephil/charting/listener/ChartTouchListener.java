/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): base of a chart's touch handling.
 * It reports the start and end of each touch sequence, with the last gesture performed, to the
 * chart's OnChartGestureListener, and highlights values picked by touch.
 */
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, PINCH_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected Highlight mLastHighlighted;
    protected GestureDetector mGestureDetector;
    protected T mChart;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    public void startAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureStart(me, mLastGesture);
        }
    }

    public void endAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureEnd(me, mLastGesture);
        }
    }

    /**
     * Highlights h and tells the selection listener; touching the highlighted value again (or
     * nothing) clears the highlight.
     */
    protected void performHighlight(Highlight h) {
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightTouch(null);
            mLastHighlighted = null;
        } else {
            mChart.highlightTouch(h);
            mLastHighlighted = h;
        }
    }
}
