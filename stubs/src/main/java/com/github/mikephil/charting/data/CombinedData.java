/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): line, bar and candle data shown in
 * one chart over the same x-values. The data sets of all parts are listed in the order the parts
 * were set. A highlight's data set index refers to the line data when there is one (index 0 is
 * its first line), else to that list.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IDataSet<? extends Entry>> {
    private LineData mLineData;

    public CombinedData(List<String> xVals) {
        super(xVals);
    }

    public void setData(LineData data) {
        mLineData = data;
        mDataSets.addAll(data.getDataSets());
    }

    public void setData(BarData data) {
        mDataSets.addAll(data.getDataSets());
    }

    public void setData(CandleData data) {
        mDataSets.addAll(data.getDataSets());
    }

    @Override
    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight highlight) {
        if (mLineData != null) {
            return mLineData.getDataSetByIndex(highlight.getDataSetIndex());
        }
        return super.getDataSetForHighlight(highlight);
    }

    @Override
    public int getHighlightDataSetCount() {
        return mLineData != null ? mLineData.getDataSetCount() : super.getHighlightDataSetCount();
    }
}
