/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): what X and Y axes share: grid
 * lines, axis line, labels, limit lines and an optional fixed minimum/maximum. mAxisMinimum,
 * mAxisMaximum and mAxisRange are filled by the chart from its data on every data change.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    private int mGridColor = Color.GRAY;
    private float mGridLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    private DashPathEffect mGridDashPathEffect = null;
    protected List<LimitLine> mLimitLines = new ArrayList<>();
    /** NaN while the chart should take the bound from the data. */
    protected float mCustomAxisMin = Float.NaN;
    protected float mCustomAxisMax = Float.NaN;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void addLimitLine(LimitLine l) {
        mLimitLines.add(l);
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }
}
