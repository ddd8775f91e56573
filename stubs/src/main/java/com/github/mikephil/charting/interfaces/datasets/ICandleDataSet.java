/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): a data set drawn as candles.
 */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {

    float getBarSpace();

    float getShadowWidth();

    int getIncreasingColor();

    int getDecreasingColor();

    int getNeutralColor();

    Paint.Style getIncreasingPaintStyle();

    Paint.Style getDecreasingPaintStyle();

    boolean getShadowColorSameAsCandle();
}
