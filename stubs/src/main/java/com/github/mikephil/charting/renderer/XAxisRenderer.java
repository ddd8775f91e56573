/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): draws the X axis. Labels (the
 * x-values, every mAxisLabelModulus-th, null or empty ones skipped) are centred on their x index,
 * below the content for BOTTOM and above it for TOP; grid lines are vertical at the same indexes.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans);
        this.mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Takes the chart's x-values as labels and measures the widest one.
     */
    public void computeAxis(List<String> xValues) {
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        String longest = "";
        for (String s : xValues) {
            if (s != null && s.length() > longest.length()) {
                longest = s;
            }
        }
        mXAxis.mLabelWidth = Utils.calcTextWidth(mAxisLabelPaint, longest);
        mXAxis.mLabelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        mXAxis.setValues(xValues);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        float yoffset = mXAxis.getYOffset();
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            drawLabels(c, mViewPortHandler.contentTop() - yoffset, new PointF(0.5f, 1.0f));
        } else {
            drawLabels(c, mViewPortHandler.contentBottom() + yoffset, new PointF(0.5f, 0.0f));
        }
    }

    /**
     * pos is the y of the labels' edge next to the content; anchor.y 0 hangs them below it,
     * 1 stands them on it.
     */
    protected void drawLabels(Canvas c, float pos, PointF anchor) {
        float[] position = new float[]{0f, 0f};
        float textOffset = anchor.y == 0f ? Utils.calcTextHeight(mAxisLabelPaint, "Q") : 0f;
        List<String> values = mXAxis.getValues();
        for (int i = 0; i < values.size(); i += mXAxis.mAxisLabelModulus) {
            String label = values.get(i);
            if (label == null || label.isEmpty()) {
                continue;
            }
            position[0] = i;
            mTrans.pointValuesToPixel(position);
            if (mViewPortHandler.isInBoundsX(position[0])) {
                c.drawText(label, position[0], pos + textOffset, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        float[] position = new float[]{0f, 0f};
        mGridPaint.setColor(mXAxis.getGridColor());
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
        for (int i = 0; i < mXAxis.getValues().size(); i += mXAxis.mAxisLabelModulus) {
            position[0] = i;
            mTrans.pointValuesToPixel(position);
            if (mViewPortHandler.isInBoundsX(position[0])) {
                c.drawLine(position[0], mViewPortHandler.offsetTop(), position[0],
                        mViewPortHandler.contentBottom(), mGridPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
