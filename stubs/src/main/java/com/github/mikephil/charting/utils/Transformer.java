/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): maps chart values (x index, y
 * value) to pixels and back. A point goes through the value matrix (data range onto the content
 * size, y upwards), the viewport's touch matrix (zoom and scroll) and the offset matrix (to the
 * content's bottom-left corner).
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

public class Transformer {
    protected Matrix mMatrixValueToPx = new Matrix();
    protected Matrix mMatrixOffset = new Matrix();
    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /**
     * A zero delta is taken as 1 so a single value still maps to a finite position.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = mViewPortHandler.contentWidth() / (deltaX == 0f ? 1f : deltaX);
        float scaleY = mViewPortHandler.contentHeight() / (deltaY == 0f ? 1f : deltaY);
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    public void prepareMatrixOffset() {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(),
                mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
    }

    /**
     * Converts pairs of (x index, y value) in place into pixel positions.
     */
    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    /**
     * Converts pairs of pixel positions in place back into (x index, y value).
     */
    public void pixelsToValue(float[] pixels) {
        Matrix tmp = new Matrix();
        mMatrixOffset.invert(tmp);
        tmp.mapPoints(pixels);
        tmp = new Matrix();
        mViewPortHandler.getMatrixTouch().invert(tmp);
        tmp.mapPoints(pixels);
        tmp = new Matrix();
        mMatrixValueToPx.invert(tmp);
        tmp.mapPoints(pixels);
    }
}
