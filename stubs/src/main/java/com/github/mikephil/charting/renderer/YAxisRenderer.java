/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): draws a Y axis. computeAxis fills
 * the axis' label values: with forced labels exactly the label count from the minimum to the
 * maximum, otherwise the multiples of a rounded interval inside the range. Labels are drawn beside
 * the content (left axis: right-aligned left of it, right axis: left-aligned right of it), grid
 * lines horizontally across it, limit lines as (dashed) horizontal lines.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Fills the axis' label values from a value range and draws labels, grid lines, a zero line, the
 * axis line and limit lines; unlike MPAndroidChart, this stub always puts the labels outside the
 * content and ignores the axis' label position setting.
 */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;
    protected Paint mZeroLinePaint;
    protected Paint mLimitLinePaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans);
        this.mYAxis = yAxis;
        mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mZeroLinePaint.setColor(Color.GRAY);
        mZeroLinePaint.setStrokeWidth(1f);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * In this stub the label values span only the given minimum and maximum; MPAndroidChart
     * instead reads the visible range back from the content's pixel bounds while the chart is
     * zoomed in, and swaps it for an inverted axis.
     */
    public void computeAxis(float yMin, float yMax) {
        computeAxisValues(yMin, yMax);
    }

    protected void computeAxisValues(float min, float max) {
        int labelCount = mYAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mYAxis.mEntries = new float[]{};
            mYAxis.mEntryCount = 0;
            return;
        }
        double interval;
        if (mYAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            mYAxis.mEntryCount = labelCount;
            mYAxis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mYAxis.mEntries[i] = (float) (min + i * interval);
            }
        } else {
            interval = roundToNextSignificant(range / labelCount);
            double first = Math.ceil(min / interval) * interval;
            double last = Math.floor(max / interval) * interval;
            int n = 0;
            for (double f = first; f <= last + interval / 2; f += interval) {
                n++;
            }
            mYAxis.mEntryCount = n;
            mYAxis.mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) {
                mYAxis.mEntries[i] = (float) f;
            }
        }
        mYAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private static double roundToNextSignificant(double number) {
        double d = Math.ceil(Math.log10(number));
        int pw = 1 - (int) d;
        double magnitude = Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i + 1] = mYAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        float xoffset = mYAxis.getXOffset();
        float yoffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + mYAxis.getYOffset();
        float xPos;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
            xPos = mViewPortHandler.offsetLeft() - xoffset;
        } else {
            mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
            xPos = mViewPortHandler.contentRight() + xoffset;
        }
        drawYLabels(c, xPos, positions, yoffset);
    }

    /**
     * positions holds (x, y) pixel pairs, the y of label i at index i * 2 + 1.
     */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        float[] position = new float[2];
        if (mYAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                position[1] = mYAxis.mEntries[i];
                mTrans.pointValuesToPixel(position);
                c.drawLine(mViewPortHandler.offsetLeft(), position[1], mViewPortHandler.contentRight(),
                        position[1], mGridPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            position[1] = 0f;
            mTrans.pointValuesToPixel(position);
            drawZeroLine(c, mViewPortHandler.offsetLeft(), mViewPortHandler.contentRight(),
                    position[1] - 1, position[1] - 1);
        }
    }

    protected void drawZeroLine(Canvas c, float x1, float x2, float y1, float y2) {
        Path zeroLinePath = new Path();
        zeroLinePath.moveTo(x1, y1);
        zeroLinePath.lineTo(x2, y2);
        c.drawPath(zeroLinePath, mZeroLinePaint);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    /**
     * Only the line is drawn here; MPAndroidChart also draws each limit line's label text beside
     * it.
     */
    public void renderLimitLines(Canvas c) {
        float[] pts = new float[2];
        for (LimitLine l : mYAxis.getLimitLines()) {
            if (!l.isEnabled()) {
                continue;
            }
            pts[1] = l.getLimit();
            mTrans.pointValuesToPixel(pts);
            mLimitLinePaint.setColor(l.getLineColor());
            mLimitLinePaint.setStrokeWidth(l.getLineWidth());
            mLimitLinePaint.setPathEffect(l.getDashPathEffect());
            Path path = new Path();
            path.moveTo(mViewPortHandler.contentLeft(), pts[1]);
            path.lineTo(mViewPortHandler.contentRight(), pts[1]);
            c.drawPath(path, mLimitLinePaint);
        }
    }
}
