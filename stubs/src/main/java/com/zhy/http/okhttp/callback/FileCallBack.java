/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): a callback that saves the
 * response body as destFileDir/destFileName (creating the directory), reporting progress through
 * inProgress on the main thread, and hands over the File.
 */
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long sum = 0;
        int lastPercent = -1;
        byte[] buf = new byte[2048];
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                // one report per whole percent, not per buffer
                int percent = (int) (progress * 100);
                if (percent == lastPercent) {
                    continue;
                }
                lastPercent = percent;
                OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
