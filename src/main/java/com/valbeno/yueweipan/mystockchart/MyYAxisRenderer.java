/*
 * Lays out and draws the horizontal grid lines and labels of a stock chart's y axis on top of
 * MPAndroidChart's YAxisRenderer. computeAxisValues writes mEntries and mEntryCount on the shared
 * MyYAxis, and drawYLabels and renderGridLines then read those same fields, so the values must be
 * computed before either draw runs. Entries come from one of three sources: min and max alone, the
 * library's own spacing, or equal steps from min up to a base value and the same distance past it.
 * Labels and lines are coloured by whether an entry lies before, at or after the middle index.
 */
package com.valbeno.yueweipan.mystockchart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.text.TextUtils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyYAxisRenderer extends YAxisRenderer {
    /**
     * Same object as the library's mYAxis, cast once in the constructor; passing a plain YAxis
     * fails there with a ClassCastException.
     */
    protected MyYAxis myYAxis;
    public MyYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        myYAxis = (MyYAxis) yAxis;
    }

    /***算出横线Y轴的坐标**/
    @Override
    protected void computeAxisValues(float min, float max) {
        // Min/max mode keeps exactly two entries, index 0 for min and index 1 for max, and
        // drawYLabels picks the bottom and top positions by these indexes.
        if(myYAxis.isShowOnlyMinMaxEnabled()){
            this.myYAxis.mEntryCount = 2;
            this.myYAxis.mEntries = new float[2];
            this.myYAxis.mEntries[0] = min;
            this.myYAxis.mEntries[1] = max;
        }
        else {
            if (Float.isNaN(myYAxis.getBaseValue())) {
                super.computeAxisValues(min, max);
            } else {
                float lower =  min;
                float upper = myYAxis.getBaseValue();  //图表中间的线
                // Steps run from min to the base value in labelCount parts and go on for the same
                // count past it, so the base lands at the middle index; e.g. min 90, base 100, 5
                // labels gives interval 2 and 11 entries 90, 92 … 110, with 100 at index 5. The
                // top entry is 2 × base − min, not max.
                float interval = (upper - lower) / myYAxis.getLabelCount();
                this.myYAxis.mEntryCount = 2 * this.myYAxis.getLabelCount() + 1;
                this.myYAxis.mEntries = new float[this.myYAxis.mEntryCount];
                float first = min;
                for (int i = 0; i < this.myYAxis.mEntryCount; i++) {
                    this.myYAxis.mEntries[i] = first;
                    first += interval;
                }
            }
        }
    }

    /***和横线一一对应的Y轴标签的绘画*/
    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {

        // The coloured branch runs unless min/max mode is on and a min text is set.
        if(TextUtils.isEmpty(myYAxis.getMinValue())||!myYAxis.isShowOnlyMinMaxEnabled()) {
            for (int i = 0; i < myYAxis.mEntryCount; i++) {
                // With 2n + 1 entries, indexes below n are green, n is gray and those above n are
                // red; with the two min/max entries, index 0 is green and index 1 gray.
                if (i < myYAxis.mEntryCount / 2) {
                    mAxisLabelPaint.setColor(Color.GREEN);
                } else if (i == myYAxis.mEntryCount / 2) {
                    mAxisLabelPaint.setColor(Color.GRAY);
                } else {
                    mAxisLabelPaint.setColor(Color.RED);
                }
                String text = myYAxis.getFormattedLabel(i);
                int textHeight = Utils.calcTextHeight(mAxisLabelPaint, text);
                // positions holds x,y pixel pairs, so entry i's y sits at 2i + 1. A label that
                // would reach above the content top is pulled down inside it, and one past the
                // bottom is set 3 pixels above the bottom.
                float y = (positions[i * 2 + 1] + offset);
                if ((y - textHeight) < mViewPortHandler.contentTop()) {
                    y = mViewPortHandler.contentTop() + (2.5f * offset) + 3;
                } else if ((textHeight / 2) + y > mViewPortHandler.contentBottom()) {
                    y = mViewPortHandler.contentBottom() - 3;
                }
                c.drawText(text, fixedPosition, y, mAxisLabelPaint);
            }
        }
        else{
            // Reached only in min/max mode with a min text: index 0 shows that text at the bottom
            // instead of the formatted min, and index 1 shows the formatted max near the top.
            for (int i = 0,length = myYAxis.mEntryCount; i < length; i=i+1) {
                String text = myYAxis.getFormattedLabel(i);
                if(i==0){
                    text = myYAxis.getMinValue();
                }
                if(i==1) {
                    c.drawText(text,fixedPosition, mViewPortHandler.offsetTop()+offset*2+5,mAxisLabelPaint);
                }
                else if(i==0){
                    c.drawText(text, fixedPosition,mViewPortHandler.contentBottom()-3, mAxisLabelPaint);
                }
            }
        }
    }

    /***画横着的网格线**/
    @Override
    public void renderGridLines(Canvas c) {

        if (!mYAxis.isEnabled())
            return;

        // Only the y slot is filled; pointValuesToPixel overwrites the array in place, so the
        // value is set afresh before each conversion.
        float[] positions = new float[2];

        if (mYAxis.isDrawGridLinesEnabled()) {
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());

            Path gridLinePath = new Path();
            // The middle entry's line is white and the rest use the grid colour. Each line is
            // drawn and the path reset on its own, because the paint colour can change between
            // lines.
            for(int i=0;i<mYAxis.mEntryCount;i++){
                if(i<mYAxis.mEntryCount/2){
                    mGridPaint.setColor(mYAxis.getGridColor());
                }
                else if(i == mYAxis.mEntryCount/2){
                    mGridPaint.setColor(Color.WHITE);
                }
                else{
                    mGridPaint.setColor(mYAxis.getGridColor());
                }
                positions[1] = mYAxis.mEntries[i];
                mTrans.pointValuesToPixel(positions);
                 gridLinePath.moveTo(mViewPortHandler.offsetLeft(), positions[1]);
                gridLinePath.lineTo(mViewPortHandler.contentRight(), positions[1]);

                c.drawPath(gridLinePath,mGridPaint);
                gridLinePath.reset();
            }
        }

        // draw zero line
        if (mYAxis.isDrawZeroLineEnabled()) {

            // Value 0 is converted to a pixel y, and the zero line is drawn one pixel above it.
            positions[1] = 0;

            mTrans.pointValuesToPixel(positions);

            drawZeroLine(c, mViewPortHandler.offsetLeft(), mViewPortHandler.contentRight(),
                    positions[1]-1, positions[1]-1);
        }
    }
}
