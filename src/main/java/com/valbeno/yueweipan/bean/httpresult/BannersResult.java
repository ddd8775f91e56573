/*
 * Holds a banners reply as a list of Data entries, each with a title and a link that only have
 * getters.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/qt/getBanners: {"success", "msg", "data": [Data]}.
 */
public class BannersResult extends BaseResult {

    public List<Data> data;

    public static class Data {
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
