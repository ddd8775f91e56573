package com.valbeno.yueweipan.mystockchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valbeno.yueweipan.R;

import java.text.DecimalFormat;

/**
 * Marker at the right edge of the minute line showing the highlighted minute's change ratio;
 * setData must be called before refreshContent, which only renders the stored value.
 */
public class MyRightMarkerView extends MarkerView {
    /**
     * Same pattern as the right axis labels: the ratio times 100 with two decimals, so 0.0143
     * prints as 1.43%.
     */
    private DecimalFormat mFormat = new DecimalFormat("#0.00%");
    private float num;
    /**
     * Looked up after the super constructor has inflated the layout, so the layout passed in must
     * hold marker_tv.
     */
    private TextView markerTv = (TextView) findViewById(R.id.marker_tv);

    public MyRightMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void setData(float num) {
        this.num = num;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerTv.setText(mFormat.format(num));
    }

    /**
     * Offsets are zero because MyLineChart places the marker itself.
     */
    @Override
    public int getXOffset(float v) {
        return 0;
    }

    @Override
    public int getYOffset(float v) {
        return 0;
    }
}
