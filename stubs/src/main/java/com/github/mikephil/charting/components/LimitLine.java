/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): a horizontal line at a fixed value
 * of a Y axis, optionally dashed. The width is given in dp (0.2 to 12).
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private DashPathEffect mDashPathEffect = null;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLineWidth(float width) {
        if (width < 0.2f) {
            width = 0.2f;
        }
        if (width > 12f) {
            width = 12f;
        }
        mLineWidth = Utils.convertDpToPixel(width);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }
}
