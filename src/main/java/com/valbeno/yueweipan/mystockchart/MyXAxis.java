package com.valbeno.yueweipan.mystockchart;

import android.util.SparseArray;

import com.github.mikephil.charting.components.XAxis;

/**
 * X axis whose labels are given by x index (key) instead of taken from the chart's x-values;
 * MyXAxisRenderer draws labels and grid lines only at these keys.
 */
public class MyXAxis extends XAxis {
    /**
     * Empty until setXLabels is called, so the renderer then draws nothing.
     */
    private SparseArray<String> labels = new SparseArray<>();

    public SparseArray<String> getXLabels() {
        return labels;
    }

    public void setXLabels(SparseArray<String> labels) {
        this.labels = labels;
    }
}
