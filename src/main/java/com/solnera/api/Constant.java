/*
 * Holds app-wide constants: the external storage root path read once when the class loads, base
 * request addresses and a patch file path.
 */
package com.solnera.api;

import android.os.Environment;

public class Constant {
    /**
     * 运行时SD卡的位置
     */
    public static final String EXTERNALPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    // 请求地址
    public static final String HTTP_BASE = "http://chartdata.example/";
    public static final String MINUTESURL = "http://test/";

    public static final String APATCH_PATH = "/out.apatch";

    public static final String DETAILURL = "test/";
}
