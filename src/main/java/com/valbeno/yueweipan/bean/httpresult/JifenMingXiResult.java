/*
 * Holds the parsed points history: data wraps the entries, each with remarks, a situation and a
 * creation time as strings read through getters; data is null until set, so check it before
 * calling getList.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Points history: {"success", "msg", "data": {"list": [Info]}}.
 */
public class JifenMingXiResult extends BaseResult {

    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        private String remarks;
        private String situation;
        private String create_time;

        public String getRemarks() {
            return remarks;
        }

        public String getSituation() {
            return situation;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
