package com.valbeno.yueweipan.newInterface.bean;

/**
 * Download of the newest APK in AppConfigData: its size and url.
 */
public class AndroidNewVersionUrl {

    public int size;
    public String url;

    @Override
    public String toString() {
        return "AndroidNewVersionUrl{" +
                "size=" + size +
                ", url='" + url + '\'' +
                '}';
    }
}
