/*
 * Holds the parsed live-room list: data wraps the rooms, each with its ids, name, remarks, analyst
 * name, points cost, status and image, all read through getters.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/live/getLive: {"success", "msg", "data": {"list": [Info]}}; status "0" is live,
 * integral (a number as a string) the points needed to enter.
 */
public class ZhiboResult extends BaseResult {

    public Data data;

    public static class Data {
        /**
         * Public as well as behind getList, so the list can also be read or replaced directly.
         */
        public List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        /**
         * id and roomid are kept apart, and nothing here ties one to the other.
         */
        private String id;
        private String roomid;
        private String name;
        private String remarks;
        private String analyst_name;
        private String integral;
        private String status;
        private CommonResult.Image img;

        public String getId() {
            return id;
        }

        public String getRoomid() {
            return roomid;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getAnalyst_name() {
            return analyst_name;
        }

        public String getIntegral() {
            return integral;
        }

        public String getStatus() {
            return status;
        }

        public CommonResult.Image getImg() {
            return img;
        }
    }
}
