package com.valbeno.yueweipan.mystockchart;

import com.github.mikephil.charting.components.YAxis;

/**
 * Y axis with an optional base value: once set, MyYAxisRenderer spaces the lines evenly from the
 * minimum up through the base value (drawn as the middle line) instead of computing them itself.
 */
public class MyYAxis extends YAxis {
    /**
     * NaN until setBaseValue, which keeps the renderer's default line placement.
     */
    private float baseValue = Float.NaN;
    /**
     * Text for the lowest label when only minimum and maximum are shown; nothing sets it, so it
     * stays null and MyYAxisRenderer uses its normal labels.
     */
    private String minValue;

    public MyYAxis(AxisDependency position) {
        super(position);
    }

    public float getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(float baseValue) {
        this.baseValue = baseValue;
    }

    public String getMinValue() {
        return minValue;
    }
}
