/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the texts of the emoticon shop.
 */
package com.ixdetec.bqmmsdk.resourceutil.text;

public class ShopText {
    public static String NETWORK_UNAVAILABLE = "网络不可用";
    public static String DOWNLOAD = "下载";
    public static String DOWNLOADING = "下载中";
    public static String DOWNLOAD_COMPLETE = "下载完成";
    public static String DOWNLOADED = "已下载";
}
