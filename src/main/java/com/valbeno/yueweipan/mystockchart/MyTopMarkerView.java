package com.valbeno.yueweipan.mystockchart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valbeno.yueweipan.R;

/**
 * Marker at the top edge of the minute line showing the highlighted minute's time ("HH:mm");
 * setData must be called before refreshContent, which only renders the stored value.
 */
public class MyTopMarkerView extends MarkerView {
    private String time;
    /**
     * Looked up after the super constructor has inflated the layout, so the layout passed in must
     * hold marker_tv.
     */
    private TextView markerTv = (TextView) findViewById(R.id.marker_tv);

    public MyTopMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void setData(String time) {
        this.time = time;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        markerTv.setText(time);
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
