/*
 * Stand-in for MPAndroidChart 2.x (not served by any registry): static helpers for dp/px conversion
 * and text measurement. Every chart calls init with its context so the display density is known;
 * before that, dp and px are taken as equal.
 */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class Utils {
    private static DisplayMetrics mMetrics;

    private Utils() {
    }

    public static void init(Context context) {
        mMetrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return mMetrics == null ? dp : dp * mMetrics.density;
    }

    public static float convertPixelsToDp(float px) {
        return mMetrics == null ? px : px / mMetrics.density;
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }
}
