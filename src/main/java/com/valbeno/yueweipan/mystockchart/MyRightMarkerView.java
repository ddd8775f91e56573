package com.valbeno.yueweipan.mystockchart;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * Marker at the right edge of the minute line showing the highlighted minute's change ratio;
 * setData must be called before refreshContent, which only renders the stored value.
 */
public class MyRightMarkerView extends MyLeftMarkerView {

    /**
     * Same pattern as the right axis labels: the ratio times 100 with two decimals, so 0.0143
     * prints as 1.43%.
     */
    public MyRightMarkerView(Context context, int layoutResource) {
        super(context, layoutResource, new DecimalFormat("#0.00%"));
    }
}
