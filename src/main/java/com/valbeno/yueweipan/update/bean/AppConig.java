/*
 * Models the app-configuration response of the getAppConfig endpoint: a code, a message and a
 * nested Data object holding a URL string, an integer android version, a version message and an
 * AndroidNewVersionUrl with size and url. Each toString embeds the next level's toString, so
 * printing an AppConig prints the whole tree.
 */
package com.valbeno.yueweipan.update.bean;

public class AppConig {

    private int code;
    private String msg;
    public Data data;

    @Override
    public String toString() {
        return "AppConig{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Data and AndroidNewVersionUrl are inner, not static, classes, so each instance is tied to an
     * instance of its enclosing class.
     */
    public class Data {

        private String baibeiStandardUrl;
        private int androidNewVersion;
        public AndroidNewVersionUrl androidNewVersionUrl;
        private String androidNewVersionMessage;

        public String getBaibeiStandardUrl() {
            return baibeiStandardUrl;
        }

        public int getAndroidNewVersion() {
            return androidNewVersion;
        }

        public String getAndroidNewVersionMessage() {
            return androidNewVersionMessage;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "baibeiStandardUrl='" + baibeiStandardUrl + '\'' +
                    ", androidNewVersion=" + androidNewVersion +
                    ", androidNewVersionUrl=" + androidNewVersionUrl +
                    ", androidNewVersionMessage='" + androidNewVersionMessage + '\'' +
                    '}';
        }

        public class AndroidNewVersionUrl {

            public int size;
            public String url;

            @Override
            public String toString() {
                return "AndroidNewVersionMessage{" +
                        "size=" + size +
                        ", url='" + url + '\'' +
                        '}';
            }
        }
    }
}
