/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the package download queue.
 * There is no emoticon server to download from, so added tasks are only kept.
 */
package com.ixdetec.bqmmsdk.download;

import com.ixdetec.bqmmsdk.utils.DownloadTask;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    private final List<DownloadTask> tasks = new CopyOnWriteArrayList<DownloadTask>();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void addTask(DownloadTask task) {
        tasks.add(task);
    }
}
