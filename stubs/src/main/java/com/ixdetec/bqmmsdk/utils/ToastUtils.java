/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): shows a short toast.
 */
package com.ixdetec.bqmmsdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
