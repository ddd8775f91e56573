/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): the chart's size, its content
 * rectangle (the chart minus the offsets) and the touch matrix holding the user's zoom and scroll.
 * The touch matrix works in content coordinates: x from the content's left edge, y from its
 * bottom edge. Every change goes through refresh, which keeps scale and translation in bounds.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {
    protected final Matrix mMatrixTouch = new Matrix();
    protected RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private float mMinScaleY = 1f;
    private float mMaxScaleY = Float.MAX_VALUE;
    private final float[] mMatrixBuffer = new float[9];

    /**
     * Keeps the current offsets and recomputes the content rectangle for the new size.
     */
    public void setChartDimens(float width, float height) {
        float offsetLeft = offsetLeft();
        float offsetTop = offsetTop();
        float offsetRight = offsetRight();
        float offsetBottom = offsetBottom();
        mChartHeight = height;
        mChartWidth = width;
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public boolean hasChartDimens() {
        return mChartHeight > 0 && mChartWidth > 0;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /**
     * Takes newMatrix as the touch matrix, limited to the allowed scale and translation, writes the
     * limited values back into newMatrix and optionally redraws the chart.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        mMatrixTouch.set(newMatrix);
        limitTransAndScale(mMatrixTouch, mContentRect);
        if (invalidate) {
            chart.invalidate();
        }
        newMatrix.set(mMatrixTouch);
        return newMatrix;
    }

    /**
     * Scale stays within the minimum and maximum; translation never shows space beyond the data.
     */
    public void limitTransAndScale(Matrix matrix, RectF content) {
        matrix.getValues(mMatrixBuffer);
        float scaleX = Math.min(Math.max(mMinScaleX, mMatrixBuffer[Matrix.MSCALE_X]), mMaxScaleX);
        float scaleY = Math.min(Math.max(mMinScaleY, mMatrixBuffer[Matrix.MSCALE_Y]), mMaxScaleY);
        float maxTransX = -content.width() * (scaleX - 1f);
        float transX = Math.min(Math.max(mMatrixBuffer[Matrix.MTRANS_X], maxTransX), 0f);
        float maxTransY = content.height() * (scaleY - 1f);
        float transY = Math.max(Math.min(mMatrixBuffer[Matrix.MTRANS_Y], maxTransY), 0f);
        mMatrixBuffer[Matrix.MSCALE_X] = scaleX;
        mMatrixBuffer[Matrix.MSCALE_Y] = scaleY;
        mMatrixBuffer[Matrix.MTRANS_X] = transX;
        mMatrixBuffer[Matrix.MTRANS_Y] = transY;
        matrix.setValues(mMatrixBuffer);
    }

    public void setMinimumScaleX(float xScale) {
        if (xScale < 1f) {
            xScale = 1f;
        }
        mMinScaleX = xScale;
        limitTransAndScale(mMatrixTouch, mContentRect);
    }

    public void setMaximumScaleX(float xScale) {
        if (xScale == 0f) {
            xScale = Float.MAX_VALUE;
        }
        mMaxScaleX = xScale;
        limitTransAndScale(mMatrixTouch, mContentRect);
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mMatrixBuffer);
        return mMatrixBuffer[Matrix.MSCALE_X];
    }

    /**
     * True while neither axis is zoomed in, so there is nothing to scroll.
     */
    public boolean isFullyZoomedOut() {
        mMatrixTouch.getValues(mMatrixBuffer);
        return mMatrixBuffer[Matrix.MSCALE_X] <= 1f && mMatrixBuffer[Matrix.MSCALE_Y] <= 1f;
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    public boolean isInBoundsX(float x) {
        return x + 1f >= mContentRect.left && x - 1f <= mContentRect.right;
    }

    public boolean isInBoundsY(float y) {
        return y + 1f >= mContentRect.top && y - 1f <= mContentRect.bottom;
    }
}
