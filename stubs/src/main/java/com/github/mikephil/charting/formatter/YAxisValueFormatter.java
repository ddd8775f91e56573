/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): turns a Y axis label value into its
 * text.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
