/*
 * Holds an exclusive-feed reply as data.list, a list of Info entries with getters only. Callers
 * walk data, then getList(), then each Info.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/article/getSole: {"success", "msg", "data": {"list": [Info]}}; Info.type (1, 2, 3)
 * is a number, time is "yyyy-MM-dd HH:mm:ss".
 */
public class DujiaResult extends BaseResult {

    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        /**
         * type is the only numeric field, so a reply without it reads as 0, a value outside 1 to
         * 3.
         */
        private int type;
        private String title;
        private String text;
        private String link;
        /**
         * comm_num stays a string, so a count must be parsed before any arithmetic on it.
         */
        private String comm_num;
        private String img_url;
        private String time;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getLink() {
            return link;
        }

        public String getComm_num() {
            return comm_num;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getTime() {
            return time;
        }
    }
}
