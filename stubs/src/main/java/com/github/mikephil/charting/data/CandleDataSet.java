/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): entries drawn as candles. A candle
 * closing above its open uses the increasing colour/style, below it the decreasing ones, equal the
 * neutral colour. Its value range is that of the highs and lows.
 */
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private float mShadowWidth = Utils.convertDpToPixel(3f);
    private float mBarSpace = 0.1f;
    private boolean mShadowColorSameAsCandle = false;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private int mIncreasingColor = getColor();
    private int mDecreasingColor = getColor();
    private int mNeutralColor = getColor();

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected void calcMinMax(CandleEntry e) {
        if (e.getLow() < mYMin) {
            mYMin = e.getLow();
        }
        if (e.getHigh() > mYMax) {
            mYMax = e.getHigh();
        }
    }

    /**
     * Space left free on each side of a candle, as a part of one x step (0..0.45).
     */
    public void setBarSpace(float space) {
        if (space < 0f) {
            space = 0f;
        }
        if (space > 0.45f) {
            space = 0.45f;
        }
        mBarSpace = space;
    }

    @Override
    public float getBarSpace() {
        return mBarSpace;
    }

    /**
     * Width in dp.
     */
    public void setShadowWidth(float width) {
        mShadowWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getShadowWidth() {
        return mShadowWidth;
    }

    public void setShadowColorSameAsCandle(boolean shadowColorSameAsCandle) {
        mShadowColorSameAsCandle = shadowColorSameAsCandle;
    }

    @Override
    public boolean getShadowColorSameAsCandle() {
        return mShadowColorSameAsCandle;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    @Override
    public int getIncreasingColor() {
        return mIncreasingColor;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    @Override
    public int getDecreasingColor() {
        return mDecreasingColor;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    @Override
    public int getNeutralColor() {
        return mNeutralColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    @Override
    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }
}
