/*
 * Shows toasts through one static Toast, cancelling the previous toast first so that rapid calls
 * replace each other instead of queueing.
 */
package com.valbeno.yueweipan.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast = null;

    public static void show(Context mContext, CharSequence hintInfo,
                            int duration, int headIcon) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(mContext, hintInfo, duration);
        toast.show();
    }


    public static void show(Context mContext, CharSequence hintInfo) {
        try {
            // Android shows any duration other than LENGTH_LONG as short, so 2000 behaves like
            // LENGTH_SHORT; exceptions from makeText or show are swallowed.
            show(mContext, hintInfo, 2000, 0);
        } catch (Exception e) {
        }

    }

    public static void show(Context mContext, String hintInfo) {
        try {
            show(mContext, hintInfo, 2000, 0);
        } catch (Exception e) {
        }

    }

    /**
     * Drops the reference without cancelling, so a toast already on screen stays until it times
     * out.
     */
    public static void clean() {
        toast = null;
    }
}
