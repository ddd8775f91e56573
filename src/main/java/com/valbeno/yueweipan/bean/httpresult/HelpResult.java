package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/article/getArticle: {"success", "msg", "data": {"list": [Info]}}; link is the page a row opens.
 */
public class HelpResult extends BaseResult {

    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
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
