/*
 * A bar chart that, while a value is highlighted, draws a kline-details marker pinned to the top
 * corner of the content area away from the touched point. drawMarkers walks the chart's highlights
 * and skips any that are out of range, beyond the animation phase, lacking an exact entry match,
 * or off screen. For each remaining highlight, it loads the date, open, close, high, low, zhangdie
 * and zhangfu of the kline record at that x index into the marker, then measures, lays out and
 * draws it. Nothing is drawn while myCombinedMarkerView is null.
 */
package com.valbeno.yueweipan.mystockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valbeno.yueweipan.bean.stockbean.DataParse;
import com.valbeno.yueweipan.bean.stockbean.KLineBean;

public class MyBarChart extends BarChart {

    private MyCombinedMarkerView myCombinedMarkerView;
    /**
     * The source of per-index kline records; its list must have an entry for every x index that
     * can be highlighted.
     */
    private DataParse klineHelper;

    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        // if there is no marker view or drawing marker is disabled
        if (myCombinedMarkerView != null && mDrawMarkerViews && valuesToHighlight()) {
            for (int i = 0; i < mIndicesToHighlight.length; i++) {
                Highlight highlight = mIndicesToHighlight[i];

                int xIndex = highlight.getXIndex();
                int dataSetIndex = highlight.getDataSetIndex();
                // Upper bound for a valid x index: the axis range, or the x-value count minus 1
                // when there is no axis. For example, 100 x values give 99.
                float deltaX = mXAxis != null ? mXAxis.mAxisRange :
                        ((mData == null ? 0.f : mData.getXValCount()) - 1.f);

                // The second test hides highlights the entry animation has not reached yet: at
                // phase 0.5 with deltaX 99, index 60 is skipped because 60 > 49.5.
                if (xIndex > deltaX || xIndex > mAnimator.getPhaseX() * deltaX)
                    continue;
                Entry e = mData
                        .getEntryForHighlight(mIndicesToHighlight[i]);
                // A highlight can resolve to an entry at a different x index. Only an exact match
                // is used, so the marker's record and the highlighted entry describe the same
                // point.
                if (e == null || e.getXIndex() != mIndicesToHighlight[i].getXIndex())
                    continue;
                // get the pixel position
                float[] pos = getMarkerPosition(e, highlight);
                // check bounds
                if (!mViewPortHandler.isInBounds(pos[0], pos[1]))
                    continue;
                // callbacks to update the content
                String date = klineHelper.getmKdatas().get(xIndex).date;
                // The kline list is read with the chart's x index, so the list order must match
                // the chart's x order.
                float open = klineHelper.getmKdatas().get(xIndex).open;
                float close = klineHelper.getmKdatas().get(xIndex).close;
                float high = klineHelper.getmKdatas().get(xIndex).high;
                float low = klineHelper.getmKdatas().get(xIndex).low;
                float zhangdie = klineHelper.getmKdatas().get(xIndex).zhangdie;
                float zhangfu = klineHelper.getmKdatas().get(xIndex).zhangfu;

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
                    // A touch on the right half of the chart puts the marker at the top-left of
                    // the content. Otherwise it goes at the top-right, with its right edge on
                    // contentRight, so it does not cover the touched point.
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

}
