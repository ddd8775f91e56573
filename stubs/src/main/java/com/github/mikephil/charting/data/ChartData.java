/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): the x-values (labels; null entries
 * allowed) and the data sets of a chart, and their value range per Y axis. calcMinMax is run by
 * the chart before it reads the range.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected float mYMax;
    protected float mYMin;
    protected float mLeftAxisMax;
    protected float mLeftAxisMin;
    protected float mRightAxisMax;
    protected float mRightAxisMin;
    protected List<String> mXVals;
    protected List<T> mDataSets;

    public ChartData(List<String> xVals) {
        this(xVals, new ArrayList<T>());
    }

    public ChartData(String[] xVals) {
        this(new ArrayList<String>(Arrays.asList(xVals)), new ArrayList<T>());
    }

    public ChartData(List<String> xVals, List<T> sets) {
        mXVals = xVals;
        mDataSets = sets;
    }

    protected static <S> List<S> toList(S dataSet) {
        List<S> list = new ArrayList<>();
        list.add(dataSet);
        return list;
    }

    /**
     * Value range over the entries with an x index in [start, end]. An axis without data sets of
     * its own takes the overall range; no entries at all give 0..0.
     */
    public void calcMinMax(int start, int end) {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax(start, end);
            if (set.getYMin() > set.getYMax()) {
                continue;
            }
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
                mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            } else {
                mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
                mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            }
        }
        if (mYMin > mYMax) {
            mYMin = 0f;
            mYMax = 0f;
        }
        if (mLeftAxisMin > mLeftAxisMax) {
            mLeftAxisMin = mYMin;
            mLeftAxisMax = mYMax;
        }
        if (mRightAxisMin > mRightAxisMax) {
            mRightAxisMin = mYMin;
            mRightAxisMax = mYMax;
        }
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMin : mRightAxisMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisMax : mRightAxisMax;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T d) {
        if (d == null) {
            return;
        }
        mDataSets.add(d);
    }

    @SuppressWarnings("unchecked")
    public void addEntry(Entry e, int dataSetIndex) {
        if (dataSetIndex >= 0 && dataSetIndex < mDataSets.size()) {
            IDataSet<Entry> set = (IDataSet<Entry>) mDataSets.get(dataSetIndex);
            set.addEntry(e);
        }
    }

    /**
     * Removes the entry at exactly xIndex; false when the set has none there.
     */
    @SuppressWarnings("unchecked")
    public boolean removeEntry(int xIndex, int dataSetIndex) {
        if (dataSetIndex < 0 || dataSetIndex >= mDataSets.size()) {
            return false;
        }
        IDataSet<Entry> set = (IDataSet<Entry>) mDataSets.get(dataSetIndex);
        Entry e = set.getEntryForXIndex(xIndex);
        if (e == null || e.getXIndex() != xIndex) {
            return false;
        }
        return set.removeEntry(e);
    }

    /**
     * The entry nearest to the highlight's x index in its data set, or null.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        IDataSet<? extends Entry> set = getDataSetForHighlight(highlight);
        return set == null ? null : set.getEntryForXIndex(highlight.getXIndex());
    }

    /**
     * The data set a highlight's data set index refers to.
     */
    public IDataSet<? extends Entry> getDataSetForHighlight(Highlight highlight) {
        return getDataSetByIndex(highlight.getDataSetIndex());
    }

    /**
     * Number of data set indexes a highlight can use.
     */
    public int getHighlightDataSetCount() {
        return getDataSetCount();
    }

    /**
     * Removes all data sets; the x-values stay.
     */
    public void clearValues() {
        mDataSets.clear();
    }
}
