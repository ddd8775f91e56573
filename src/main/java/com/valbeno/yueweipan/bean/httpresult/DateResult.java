/*
 * Holds an economic-calendar reply as data.list, a list of Info entries whose eight fields are all
 * strings and have getters only. A caller must check both data and its list for null before
 * reading entries.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/article/getEconomics (economic calendar): {"success", "msg", "data": {"list": [Info]}}.
 */
public class DateResult extends BaseResult {

    public Data data;

    /**
     * The list sits one level down inside data, matching the reply's {"list": [...]} object.
     */
    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    /**
     * Every field, including time and the two image URLs, is kept as the raw string from the
     * reply, so no number or date parsing happens here.
     */
    public static class Info {
        private String time;
        private String title;
        private String early_stage;
        private String expect;
        private String publish;
        private String label;
        private String iimg_url;
        private String cimg_url;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getEarly_stage() {
            return early_stage;
        }

        public String getExpect() {
            return expect;
        }

        public String getPublish() {
            return publish;
        }

        public String getLabel() {
            return label;
        }

        public String getIimg_url() {
            return iimg_url;
        }

        public String getCimg_url() {
            return cimg_url;
        }
    }
}
