package com.valbeno.yueweipan.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The directory downloaded videos are saved in (inside the app's cache).
     */
    public static String getVideoPathdir(Context context) {
        File dir = new File(context.getCacheDir(), "video");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
