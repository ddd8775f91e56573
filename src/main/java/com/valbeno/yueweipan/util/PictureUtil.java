package com.valbeno.yueweipan.util;

import android.graphics.Bitmap;

import com.valbeno.yueweipan.VvApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the reduced copy of a picture that is uploaded, and deletes it afterwards.
 */
public class PictureUtil {

    private static File getTempFile(String filePath) {
        return new File(VvApp.getInstance().getCacheDir(), "small_" + new File(filePath).getName());
    }

    /**
     * A JPEG copy of the picture at filePath reduced to fit 800 x 800, in the app's cache; the
     * picture itself when it cannot be decoded or the copy cannot be written.
     */
    public static File getSmallPicFile(String filePath) {
        Bitmap bitmap = ImageUtils.ratio(filePath, 800, 800);
        if (bitmap == null) {
            return new File(filePath);
        }
        File small = getTempFile(filePath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(small);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return small;
        } catch (IOException e) {
            return new File(filePath);
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Deletes the reduced copy made by getSmallPicFile(filePath), if any.
     */
    public static void deleteTempFile(String filePath) {
        getTempFile(filePath).delete();
    }
}
