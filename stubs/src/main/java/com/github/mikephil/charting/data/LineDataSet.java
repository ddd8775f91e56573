/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): entries drawn as a line, optionally
 * filled down to the bottom of the content. Circles are not drawn by the stand-in; their settings
 * are only kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawCircles = true;
    private float mCircleRadius = Utils.convertDpToPixel(8f);
    private boolean mDrawFilled = false;
    private boolean mDrawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Width in dp, kept within 0.2..10.
     */
    public void setLineWidth(float width) {
        if (width < 0.2f) {
            width = 0.2f;
        }
        if (width > 10f) {
            width = 10f;
        }
        mLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = Utils.convertDpToPixel(radius);
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        mDrawHorizontalHighlightIndicator = enabled;
    }

    @Override
    public boolean isHorizontalHighlightIndicatorEnabled() {
        return mDrawHorizontalHighlightIndicator;
    }
}
