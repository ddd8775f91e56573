/*
 * A marker view that shows one kline record: date, open, close, high, low, zhangdie and zhangfu. A
 * chart first calls setData with the record and then refreshContent, which writes the stored
 * values into the layout's text views and colours them. Open, high and low are each coloured by
 * comparison with close, and zhangdie and zhangfu are both coloured by the sign of zhangdie. Both
 * offset methods return 0, so the point the chart passes to draw fixes the marker's position
 * exactly.
 */
package com.valbeno.yueweipan.mystockchart;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.valbeno.yueweipan.R;

import java.text.DecimalFormat;

public class MyCombinedMarkerView extends MarkerView {
    /**
     * Shows up to two decimals: 1.234 shows as 1.23 and -0.5 as -0.5.
     */
    private DecimalFormat mFormatZhangdie = new DecimalFormat("###.##");
    /**
     * A percent pattern multiplies by 100 before formatting: 0.0523 shows as 5.23%.
     */
    private DecimalFormat mFormatZhangfu = new DecimalFormat("###.##%");
    /**
     * These values are held between setData and refreshContent. refreshContent shows whatever was
     * last set and does not read its Entry or Highlight arguments.
     */
    private String time;
    private float open;
    private float close;
    private float high;
    private float low;
    private float zhangdie;
    private float zhangfu;

    /**
     * Field initializers run after the superclass constructor, which inflates layoutResource, so
     * these lookups find views in that layout. The layout must contain all seven ids.
     */
    private TextView combined_time = (TextView) findViewById(R.id.combined_time);
    private TextView combined_open = (TextView) findViewById(R.id.combined_open);
    private TextView combined_close = (TextView) findViewById(R.id.combined_close);
    private TextView combined_high = (TextView) findViewById(R.id.combined_high);
    private TextView combined_low = (TextView) findViewById(R.id.combined_low);
    private TextView combined_zhangdie = (TextView) findViewById(R.id.combined_zhangdie);
    private TextView combined_zhangfu = (TextView) findViewById(R.id.combined_zhangfu);

    public MyCombinedMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    public void setData(String time, float open, float close, float high, float low, float zhangdie, float zhangfu) {
        this.time = time;
        this.open = open;
        this.close = close;
        this.high = high;
        this.low = low;
        this.zhangdie = zhangdie;
        this.zhangfu = zhangfu;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        combined_time.setText(time);
        // Prices go through string concatenation, so Float.toString formatting applies: 12.5 shows
        // as 12.5 and 10 shows as 10.0.
        combined_close.setText(close + "");
        // Colour rule for each price: red when above close, green when below, white when equal.
        // For example, an open of 10.2 against a close of 10.0 shows red.
        if (open > close) {
            combined_open.setText(open + "");
            combined_open.setTextColor(getResources().getColor(R.color.red));
        } else if (open < close) {
            combined_open.setText(open + "");
            combined_open.setTextColor(getResources().getColor(R.color.green));
        } else {
            combined_open.setText(open + "");
            combined_open.setTextColor(Color.WHITE);
        }

        if (high > close) {
            combined_high.setText(high + "");
            combined_high.setTextColor(getResources().getColor(R.color.red));
        } else if (high < close) {
            combined_high.setText(high + "");
            combined_high.setTextColor(getResources().getColor(R.color.green));
        } else {
            combined_high.setText(high + "");
            combined_high.setTextColor(Color.WHITE);
        }

        if (low > close) {
            combined_low.setText(low + "");
            combined_low.setTextColor(getResources().getColor(R.color.red));
        } else if (low < close) {
            combined_low.setText(low + "");
            combined_low.setTextColor(getResources().getColor(R.color.green));
        } else {
            combined_low.setText(low + "");
            combined_low.setTextColor(Color.WHITE);
        }

        // Both change fields take their colour from zhangdie's sign alone; the sign of zhangfu is
        // not checked.
        if (zhangdie > 0) {
            combined_zhangdie.setText(mFormatZhangdie.format(zhangdie));
            combined_zhangfu.setText(mFormatZhangfu.format(zhangfu));
            combined_zhangdie.setTextColor(getResources().getColor(R.color.red));
            combined_zhangfu.setTextColor(getResources().getColor(R.color.red));
        } else if (zhangdie < 0) {
            combined_zhangdie.setText(mFormatZhangdie.format(zhangdie));
            combined_zhangfu.setText(mFormatZhangfu.format(zhangfu));
            combined_zhangdie.setTextColor(getResources().getColor(R.color.green));
            combined_zhangfu.setTextColor(getResources().getColor(R.color.green));
        } else {
            combined_zhangdie.setText(mFormatZhangdie.format(zhangdie));
            combined_zhangfu.setText(mFormatZhangfu.format(zhangfu));
            combined_zhangdie.setTextColor(Color.WHITE);
            combined_zhangfu.setTextColor(Color.WHITE);
        }
    }

    /**
     * Zero offsets mean the marker's top-left corner lands exactly on the point the chart passes
     * to draw.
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
