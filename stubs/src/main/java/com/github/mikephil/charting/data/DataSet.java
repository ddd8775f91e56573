/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): a labelled list of entries (a null
 * list means empty) with its styling. Entries are kept in x order; lookup by x index returns the
 * nearest entry.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private boolean mHighlightEnabled = true;
    private boolean mDrawValues = true;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> yVals, String label) {
        mLabel = label;
        mValues = yVals == null ? new ArrayList<T>() : yVals;
        calcMinMax(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public void calcMinMax(int start, int end) {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            // Here start and end bound x indexes; the library's version takes them as positions in
            // the entry list, and when no entry falls in range it sets both min and max to 0
            // instead of leaving min above max.
            if (e.getXIndex() >= start && e.getXIndex() <= end) {
                calcMinMax(e);
            }
        }
    }

    protected void calcMinMax(T e) {
        if (e.getVal() < mYMin) {
            mYMin = e.getVal();
        }
        if (e.getVal() > mYMax) {
            mYMax = e.getVal();
        }
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public T getEntryForXIndex(int xIndex) {
        if (mValues.isEmpty()) {
            return null;
        }
        // first entry with an x index >= xIndex, or the last entry
        int low = 0;
        int high = mValues.size() - 1;
        while (low < high) {
            int mid = (low + high) / 2;
            if (mValues.get(mid).getXIndex() < xIndex) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        T e = mValues.get(low);
        if (low > 0 && e.getXIndex() > xIndex) {
            T prev = mValues.get(low - 1);
            if (xIndex - prev.getXIndex() < e.getXIndex() - xIndex) {
                return prev;
            }
        }
        return e;
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        int i = mValues.size();
        while (i > 0 && mValues.get(i - 1).getXIndex() > e.getXIndex()) {
            i--;
        }
        mValues.add(i, e);
        calcMinMax(e);
        return true;
    }

    @Override
    public boolean removeEntry(T e) {
        boolean removed = mValues.remove(e);
        if (removed) {
            calcMinMax(Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        return removed;
    }

    @Override
    public void clear() {
        mValues.clear();
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    /**
     * Kept only: the stand-in draws no value texts.
     */
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }
}
