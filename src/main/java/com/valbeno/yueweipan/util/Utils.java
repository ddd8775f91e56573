/*
 * Gives the screen width in pixels from the context's resources, and converts dp to pixels using
 * the system density.
 */
package com.valbeno.yueweipan.util;

import android.content.Context;
import android.content.res.Resources;

public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 1.5 gives 15.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
