/*
 * Holds the parsed news list: data wraps the articles, each with an id, title, text, time, image
 * URL and link, all plain strings read through getters.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/article/getInformation: {"success", "msg", "data": {"list": [Info]}}.
 */
public class NewsResult extends BaseResult {

    /**
     * Public with no default, so it is null until set; readers must check it before calling
     * getList.
     */
    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        private String id;
        private String title;
        private String text;
        private String time;
        private String img_url;
        private String link;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getLink() {
            return link;
        }
    }
}
