/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): a data set as the charts and chart
 * data see it: entries kept in x order, their value range and the common styling.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    /**
     * Recomputes getYMin/getYMax over the entries whose x index lies in [start, end]; with none
     * there, getYMin is greater than getYMax.
     */
    void calcMinMax(int start, int end);

    float getYMin();

    float getYMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * The entry whose x index is nearest to xIndex (not necessarily equal); null only when the set
     * is empty.
     */
    T getEntryForXIndex(int xIndex);

    /**
     * Inserts e after the entries with a lower or equal x index.
     */
    boolean addEntry(T e);

    boolean removeEntry(T e);

    void clear();

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    int getColor();

    int getHighLightColor();
}
