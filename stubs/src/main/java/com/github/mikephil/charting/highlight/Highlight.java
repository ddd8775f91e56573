/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): a highlighted value, given by its
 * x index and the index of its data set (for combined data: the index within its line data).
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int mXIndex;
    private final int mDataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.mXIndex = xIndex;
        this.mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    public boolean equalTo(Highlight h) {
        return h != null && h.mXIndex == mXIndex && h.mDataSetIndex == mDataSetIndex;
    }
}
