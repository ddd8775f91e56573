/*
 * An x-axis renderer that places labels and vertical grid lines only at the x indices held in
 * MyXAxis's label map, instead of at evenly spaced steps. Each key is an x index, converted to a
 * pixel position through the chart's transformer, and each value is the label text. drawLabels
 * keeps each visible label inside the content area, and renderGridLines draws a full-height line
 * at each key.
 */
package com.valbeno.yueweipan.mystockchart;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyXAxisRenderer extends XAxisRenderer {

    private final BarLineChartBase mChart;
    protected MyXAxis myXAxis;

    public MyXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans, BarLineChartBase mChart) {
        super(viewPortHandler, xAxis, trans);
        // The axis passed in must be a MyXAxis, or this cast throws.
        myXAxis = (MyXAxis) xAxis;
        this.mChart = mChart;
    }


    @Override
    protected void drawLabels(Canvas c, float pos, PointF anchor) {
        float[] position = new float[]{
                0, 0
        };
        int count = myXAxis.getXLabels().size();
        System.out.println("x轴的标签个数：" + count);
        for (int i = 0; i < count; i++) {
            int ix = myXAxis.getXLabels().keyAt(i);
            System.out.println("x轴的标签内容：" + ix);
            // Only the x slot matters: the transformer maps the index to a horizontal pixel, and
            // the y result is ignored.
            position[0] = ix;
            mTrans.pointValuesToPixel(position);
            // A label whose centre is off screen is skipped. A label whose centre is visible but
            // whose text would overflow is shifted inward instead.
            if (mViewPortHandler.isInBoundsX(position[0])) {
                String label = myXAxis.getXLabels().valueAt(i);
                int labelWidth = Utils.calcTextWidth(mAxisLabelPaint, label);
                // keep the label inside the content area
                if ((position[0] + labelWidth / 2) > mChart.getViewPortHandler().contentRight()) {
                    // labelWidth / 2 is integer division. A 41-pixel label centred at 1000 with
                    // contentRight at 1010 gives 1000 + 20 > 1010, so the centre moves to 990.
                    position[0] = mChart.getViewPortHandler().contentRight() - (labelWidth / 2);
                } else if ((position[0] - labelWidth / 2) < mChart.getViewPortHandler().contentLeft()) {
                    position[0] = mChart.getViewPortHandler().contentLeft() + (labelWidth / 2);
                }
                // The baseline is the pos argument plus the chart's bottom offset converted to dp.
                c.drawText(label, position[0], Utils.convertPixelsToDp(mChart.getViewPortHandler().offsetBottom()) + pos, mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {

        if (!myXAxis.isDrawGridLinesEnabled() || !myXAxis.isEnabled())
            return;

        float[] position = new float[]{
                0f, 0f
        };

        mGridPaint.setColor(myXAxis.getGridColor());
        mGridPaint.setStrokeWidth(myXAxis.getGridLineWidth());
        mGridPaint.setPathEffect(myXAxis.getGridDashPathEffect());

        int count = myXAxis.getXLabels().size();
        // With x scaling disabled, the last key in the map gets no grid line.
        if (!mChart.isScaleXEnabled()) {
            count--;
        }
        for (int i = 0; i < count; i++) {
            int ix = myXAxis.getXLabels().keyAt(i);
            position[0] = ix;
            mTrans.pointValuesToPixel(position);
            // Each line runs from the top offset down to the content bottom, spanning the whole
            // plotted height at that x index.
            c.drawLine(position[0], mViewPortHandler.offsetTop(), position[0], mViewPortHandler.contentBottom(), mGridPaint);

        }

    }
}
