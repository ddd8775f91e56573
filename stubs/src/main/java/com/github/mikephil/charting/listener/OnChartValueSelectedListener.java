/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): told when a touch highlights a
 * value or clears the highlight. Highlights set from code (Chart.highlightValue) do not call it.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
