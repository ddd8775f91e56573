/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): a Y axis on the left or right of
 * the chart. calculate takes the data range (or the fixed minimum/maximum) and, for bounds taken
 * from the data, adds 10% space above and below. The renderer fills mEntries/mEntryCount with the
 * label values; labels are drawn outside the content area.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {
    private static final float SPACE_PERCENT = 10f;

    public float[] mEntries = new float[]{};
    public int mEntryCount;
    /** Decimals the default formatter shows, set by the renderer from the label interval. */
    public int mDecimals;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private boolean mShowOnlyMinMax = false;
    protected boolean mDrawZeroLine = false;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private final AxisDependency mAxisDependency;
    protected YAxisValueFormatter mYAxisValueFormatter;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
        super();
        this.mAxisDependency = position;
        this.mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /**
     * count is kept within 2..25; force puts exactly count labels from the minimum to the maximum.
     */
    public void setLabelCount(int count, boolean force) {
        if (count > 25) {
            count = 25;
        }
        if (count < 2) {
            count = 2;
        }
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return mShowOnlyMinMax;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setValueFormatter(YAxisValueFormatter f) {
        mYAxisValueFormatter = f;
    }

    /**
     * Without a formatter of its own, labels show mDecimals decimals.
     */
    public YAxisValueFormatter getValueFormatter() {
        if (mYAxisValueFormatter != null) {
            return mYAxisValueFormatter;
        }
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < mDecimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        final DecimalFormat format = new DecimalFormat(pattern.toString());
        return new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return format.format(value);
            }
        };
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /**
     * Whether the labels need room beside the content area.
     */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && mPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        float width = 0f;
        for (int i = 0; i < mEntryCount; i++) {
            width = Math.max(width, Utils.calcTextWidth(p, getFormattedLabel(i)));
        }
        return width + mXOffset * 2f;
    }

    /**
     * Sets mAxisMinimum/mAxisMaximum/mAxisRange from the data range; a fixed minimum or maximum
     * wins over the data and gets no extra space.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = Float.isNaN(mCustomAxisMin) ? dataMin : mCustomAxisMin;
        float max = Float.isNaN(mCustomAxisMax) ? dataMax : mCustomAxisMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }
        float space = range / 100f * SPACE_PERCENT;
        mAxisMaximum = Float.isNaN(mCustomAxisMax) ? max + space : max;
        mAxisMinimum = Float.isNaN(mCustomAxisMin) ? min - space : min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
