/*
 * Callback contract for download progress: bytes read so far, total content length, and whether
 * the transfer has finished.
 */
package com.valbeno.yueweipan.update.network.download;

public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
