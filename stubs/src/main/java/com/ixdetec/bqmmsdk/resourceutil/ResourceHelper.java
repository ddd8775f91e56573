/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): looks a resource up by type and
 * name in the app's package (0 when there is none).
 */
package com.ixdetec.bqmmsdk.resourceutil;

import android.content.Context;

public class ResourceHelper {
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
