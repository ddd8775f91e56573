package com.valbeno.yueweipan.mystockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valbeno.yueweipan.bean.stockbean.DataParse;
import com.valbeno.yueweipan.bean.stockbean.MinutesBean;

/**
 * Minute line chart: uses MyXAxis/MyYAxis with their renderers (labels only at the keyed minute
 * slots, lines placed around the base value) and, for a highlighted minute, draws its price at the
 * left edge, its change ratio at the right edge and its time at the top.
 */
public class MyLineChart extends LineChart {

    /**
     * Set together by setMarker; until then drawMarkers draws nothing.
     */
    private MyLeftMarkerView myMarkerViewLeft;
    private MyRightMarkerView myMarkerViewRight;
    private MyTopMarkerView myMarkerViewTop;
    private DataParse minuteHelper;

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the axes and their renderers; both renderers cast their axis, so the axes must be
     * MyXAxis/MyYAxis before the renderers are built.
     */
    @Override
    protected void init() {
        super.init();
        mXAxis = new MyXAxis();
        mAxisLeft = new MyYAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new MyYAxis(YAxis.AxisDependency.RIGHT);
        mXAxisRenderer = new MyXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer, this);
        mAxisRendererLeft = new MyYAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new MyYAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    }

    @Override
    public MyXAxis getXAxis() {
        return (MyXAxis) mXAxis;
    }

    @Override
    public MyYAxis getAxisLeft() {
        return (MyYAxis) mAxisLeft;
    }

    @Override
    public MyYAxis getAxisRight() {
        return (MyYAxis) mAxisRight;
    }

    /**
     * All four must be set together; the markers read the minute beans of minuteHelper by x index.
     */
    public void setMarker(MyLeftMarkerView markerLeft, MyRightMarkerView markerRight, MyTopMarkerView markerTop, DataParse minuteHelper) {
        this.myMarkerViewLeft = markerLeft;
        this.myMarkerViewRight = markerRight;
        this.myMarkerViewTop = markerTop;
        this.minuteHelper = minuteHelper;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (myMarkerViewLeft == null || myMarkerViewRight == null || myMarkerViewTop == null
                || !mDrawMarkerViews || !valuesToHighlight())
            return;
        for (int i = 0; i < mIndicesToHighlight.length; i++) {
            Highlight highlight = mIndicesToHighlight[i];
            int xIndex = highlight.getXIndex();
            // With no X axis the range falls back to value count minus 1, and -1 when there is no
            // data.
            float deltaX = mXAxis != null ? mXAxis.mAxisRange :
                    ((mData == null ? 0.f : mData.getXValCount()) - 1.f);

            // Skips points past the axis range or not yet shown by an X animation at its current
            // phase.
            if (xIndex > deltaX || xIndex > mAnimator.getPhaseX() * deltaX)
                continue;
            Entry e = mData.getEntryForHighlight(highlight);
            // Minutes without their own point (the nearest entry lies elsewhere) get no markers.
            if (e == null || e.getXIndex() != highlight.getXIndex())
                continue;
            // get the pixel position
            float[] pos = getMarkerPosition(e, highlight);
            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1]))
                continue;
            // minuteHelper must hold a minute bean at every x index that has a point, or the
            // lookup returns null.
            MinutesBean minute = minuteHelper.getmDatas().get(xIndex);
            myMarkerViewLeft.setData(minute.price);
            myMarkerViewRight.setData(minute.percent);
            myMarkerViewTop.setData(minute.time);
            myMarkerViewLeft.refreshContent(e, highlight);
            myMarkerViewRight.refreshContent(e, highlight);
            myMarkerViewTop.refreshContent(e, highlight);
            measureAndLayout(myMarkerViewLeft);
            measureAndLayout(myMarkerViewRight);
            measureAndLayout(myMarkerViewTop);

            // Price and ratio sit at the highlighted value's height, kept inside the content area.
            float top = mViewPortHandler.contentTop();
            float bottom = mViewPortHandler.contentBottom();
            float yLeft = Math.max(top, Math.min(pos[1] - myMarkerViewLeft.getHeight() / 2f,
                    bottom - myMarkerViewLeft.getHeight()));
            float yRight = Math.max(top, Math.min(pos[1] - myMarkerViewRight.getHeight() / 2f,
                    bottom - myMarkerViewRight.getHeight()));
            myMarkerViewLeft.draw(canvas, mViewPortHandler.contentLeft(), yLeft);
            myMarkerViewRight.draw(canvas, mViewPortHandler.contentRight()
                    - myMarkerViewRight.getWidth(), yRight);

            // The time is centred on the highlighted minute at the top edge, kept inside the
            // content width.
            float xTop = Math.max(mViewPortHandler.contentLeft(), Math.min(pos[0] - myMarkerViewTop.getWidth() / 2f,
                    mViewPortHandler.contentRight() - myMarkerViewTop.getWidth()));
            myMarkerViewTop.draw(canvas, xTop, top);
        }
    }

    private static void measureAndLayout(View markerView) {
        // measure the marker view
        markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // set the markerview dimensions according to the measured dimensions
        markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
    }
}
