/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): chart data of bar/line/candle
 * charts.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends IDataSet<? extends Entry>> extends ChartData<T> {

    public BarLineScatterCandleBubbleData(List<String> xVals) {
        super(xVals);
    }

    public BarLineScatterCandleBubbleData(String[] xVals) {
        super(xVals);
    }

    public BarLineScatterCandleBubbleData(List<String> xVals, List<T> sets) {
        super(xVals, sets);
    }
}
