/*
 * A combined stock chart that replaces the library's marker drawing with its own kline-details
 * marker. setMarker supplies both the marker view and the kline data, and nothing is drawn until
 * it has been called with a marker. drawMarkers then handles each highlight that lies within the x
 * range, has been reached by the animation, matches an entry exactly and is on screen. For each
 * one, it loads the record at that x index into the marker and draws the marker in the top corner
 * of the content area opposite the touched point.
 */
package com.valbeno.yueweipan.mystockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valbeno.yueweipan.bean.stockbean.DataParse;
import com.valbeno.yueweipan.bean.stockbean.KLineBean;

public class MyCombinedChart extends CombinedChart {

    private MyCombinedMarkerView myCombinedMarkerView;
    private DataParse klineHelper;

    public MyCombinedChart(Context context) {
        super(context);
    }

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Both are set together because drawMarkers reads klineHelper whenever a marker is present, so
     * klineHelper must be non-null whenever the marker is.
     */
    public void setMarker(MyCombinedMarkerView myCombinedMarkerView, DataParse klineHelper) {
        this.myCombinedMarkerView = myCombinedMarkerView;
        this.klineHelper = klineHelper;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // Stops before the loop when there is no marker, marker drawing is turned off, or nothing
        // is highlighted.
        if (myCombinedMarkerView == null || !mDrawMarkerViews || !valuesToHighlight())
            return;
        for (int i = 0; i < mIndicesToHighlight.length; i++) {
            Highlight highlight = mIndicesToHighlight[i];
            int xIndex = highlight.getXIndex();
            int dataSetIndex = highlight.getDataSetIndex();
            // Without an x-axis, the limit comes from the data: 50 x values allow indices up to
            // 49, and with no data at all the limit is -1, so every highlight is skipped.
            float deltaX = mXAxis != null ? mXAxis.mAxisRange :
                    ((mData == null ? 0.f : mData.getXValCount()) - 1.f);

            // At animation phase 1 the second test equals the first. During an animation, indices
            // past phase times deltaX are not yet drawn and get no marker.
            if (xIndex > deltaX || xIndex > mAnimator.getPhaseX() * deltaX)
                continue;
            Entry e = mData
                    .getEntryForHighlight(mIndicesToHighlight[i]);
            // Skips highlights whose resolved entry sits at another x index, so the marker never
            // shows data for a point other than the one highlighted.
            if (e == null || e.getXIndex() != mIndicesToHighlight[i].getXIndex())
                continue;
            // get the pixel position
            float[] pos = getMarkerPosition(e, highlight);
            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1]))
                continue;
            // callbacks to update the content
            String date = klineHelper.getmKdatas().get(xIndex).date;
            // The same x index selects both the chart entry and the kline record, so the kline
            // list must stay aligned with the chart's data.
            float open = klineHelper.getmKdatas().get(xIndex).open;
            float close = klineHelper.getmKdatas().get(xIndex).close;
            float high = klineHelper.getmKdatas().get(xIndex).high;
            float low = klineHelper.getmKdatas().get(xIndex).low;
            float zhangdie = klineHelper.getmKdatas().get(xIndex).zhangdie;
            float zhangfu = klineHelper.getmKdatas().get(xIndex).zhangfu;

            // setData must come before refreshContent, because refreshContent only renders the
            // values stored by setData.
            myCombinedMarkerView.setData(date, open, close, high, low, zhangdie, zhangfu);
            myCombinedMarkerView.refreshContent(e, highlight);
            // measure the marker view
            myCombinedMarkerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // set the markerview dimensions according to the measured dimensions
            myCombinedMarkerView.layout(0, 0, myCombinedMarkerView.getMeasuredWidth(),
                    myCombinedMarkerView.getMeasuredHeight());
            // draw on the side opposite to the highlighted value
            if (pos[0] > mViewPortHandler.getChartWidth() * 0.5) {
                // When the touched point is right of centre, the marker sits at the top-left of
                // the content; otherwise its right edge is placed on contentRight.
                myCombinedMarkerView.draw(canvas, mViewPortHandler.contentLeft(),
                        mViewPortHandler.contentTop());
            } else {
                myCombinedMarkerView.draw(canvas, mViewPortHandler.contentRight()
                        - myCombinedMarkerView.getWidth(),
                        mViewPortHandler.contentTop());
            }
        }
    }

}
