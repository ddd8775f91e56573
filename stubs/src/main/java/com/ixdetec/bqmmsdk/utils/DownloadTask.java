/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): a package download task as
 * DownloadClickListener makes it.
 */
package com.ixdetec.bqmmsdk.utils;

import com.ixdetec.sop.api.models.open.modelinfos.EmoticonPackage;

public class DownloadTask {
    public enum State {
        DOWNLOADING
    }

    public State state;
    private EmoticonPackage emoticonPackage;

    public void setPackage(EmoticonPackage emoticonPackage) {
        this.emoticonPackage = emoticonPackage;
    }
}
