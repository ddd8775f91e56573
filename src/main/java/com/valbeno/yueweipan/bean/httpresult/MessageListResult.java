/*
 * Holds the parsed message list: data wraps the messages, each a title, a text and a creation time
 * kept as strings and read through getters; data is null until set, so check it before calling
 * getList.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * System messages: {"success", "msg", "data": {"list": [Info]}}.
 */
public class MessageListResult extends BaseResult {

    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        private String title;
        private String text;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
