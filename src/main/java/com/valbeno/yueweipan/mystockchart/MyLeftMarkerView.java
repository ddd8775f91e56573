package com.valbeno.yueweipan.mystockchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valbeno.yueweipan.R;

import java.text.DecimalFormat;

/**
 * Marker at the left edge of the minute line showing the highlighted minute's price; setData must
 * be called before refreshContent, which only renders the stored value.
 */
public class MyLeftMarkerView extends MarkerView {
    private final DecimalFormat mFormat;
    private float num;
    /**
     * Looked up after the super constructor has inflated the layout, so the layout passed in must
     * hold marker_tv.
     */
    private TextView markerTv = (TextView) findViewById(R.id.marker_tv);

    /**
     * Same pattern as the left axis labels: always two decimals, so 3550.5 prints as 3550.50.
     */
    public MyLeftMarkerView(Context context, int layoutResource) {
        this(context, layoutResource, new DecimalFormat("#0.00"));
    }

    protected MyLeftMarkerView(Context context, int layoutResource, DecimalFormat format) {
        super(context, layoutResource);
        mFormat = format;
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
