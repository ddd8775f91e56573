/*
 * Holds the parsed collection list: data wraps the entries, each read through getters, with its
 * own id and the collected item's obj_id beside its text, time and images.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/user/getCollection: {"success", "msg", "data": {"list": [Info]}}; id is the
 * collection entry, obj_id the collected article or analyst.
 */
public class ShouCangResult extends BaseResult {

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
        private String obj_id;
        private String title;
        private String content;
        private String create_time;
        /**
         * A row can carry an image both as a plain img_url string and as a CommonResult.Image, and
         * both are kept.
         */
        private String img_url;
        private CommonResult.Image img;

        public String getId() {
            return id;
        }

        public String getObj_id() {
            return obj_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImg_url() {
            return img_url;
        }

        public CommonResult.Image getImg() {
            return img;
        }
    }
}
