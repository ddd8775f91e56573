/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): one candle (high, low, open,
 * close) at an x index; its value is the middle of high and low.
 */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float mShadowHigh;
    private final float mShadowLow;
    private final float mOpen;
    private final float mClose;

    public CandleEntry(int xIndex, float shadowH, float shadowL, float open, float close) {
        super((shadowH + shadowL) / 2f, xIndex);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public float getLow() {
        return mShadowLow;
    }

    public float getOpen() {
        return mOpen;
    }

    public float getClose() {
        return mClose;
    }
}
