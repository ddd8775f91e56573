/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): a theme color by name, taken
 * from the app's color resources when it defines one, else the given default.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;

import com.ixdetec.bqmmsdk.resourceutil.ResourceHelper;

public class ThemeColors {
    public static int getColor(Context context, String name, int defaultColor) {
        int id = ResourceHelper.getResourceId(context, "color", name);
        return id == 0 ? defaultColor : context.getResources().getColor(id);
    }
}
