/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): chart of combined data (bars,
 * candles and lines over the same x-values); the x range has half a step of room at both ends.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getXChartPadding() {
        return 0.5f;
    }
}
