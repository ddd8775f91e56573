package com.valbeno.yueweipan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * The picture at imgPath, decoded at a reduced size: halved until it fits in pixelW x pixelH.
     * Null if it cannot be decoded.
     */
    public static Bitmap ratio(String imgPath, float pixelW, float pixelH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > pixelW || options.outHeight / sampleSize > pixelH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imgPath, options);
    }
}
