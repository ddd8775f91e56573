/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): the X axis. Its labels are the
 * data's x-values (null entries are skipped); only every mAxisLabelModulus-th one is drawn so they
 * do not overlap. Position TOP is the default.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    public int mAxisLabelModulus = 1;
    private List<String> mValues = new ArrayList<>();
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxis() {
        mYOffset = Utils.convertDpToPixel(4f);
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public List<String> getValues() {
        return mValues;
    }

    public void setValues(List<String> values) {
        mValues = values;
    }
}
