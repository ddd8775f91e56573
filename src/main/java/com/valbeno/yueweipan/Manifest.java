/*
 * Declares the app's custom permission names as string constants, grouped in the nested permission
 * class so code can refer to them.
 */
package com.valbeno.yueweipan;

public final class Manifest {
    public static final class permission {
        public static final String yueweipan = "getui.permission.GetuiService.com.valbeno.yueweipan";
        public static final String MIPUSH_RECEIVE = "com.valbeno.yueweipan.permission.MIPUSH_RECEIVE";
        public static final String C2D_MESSAGE = "com.valbeno.yueweipan.permission.C2D_MESSAGE";
    }
}
