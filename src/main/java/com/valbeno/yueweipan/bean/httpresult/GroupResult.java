package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/live/getGroup: {"success", "msg", "data": {"list": [Info]}}; integral (a number
 * as a string) is the points needed to join.
 */
public class GroupResult extends BaseResult {

    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        private String group_id;
        private String theme;
        private String num;
        private String integral;
        private CommonResult.Image img;

        public String getGroup_id() {
            return group_id;
        }

        public String getTheme() {
            return theme;
        }

        public String getNum() {
            return num;
        }

        public String getIntegral() {
            return integral;
        }

        public CommonResult.Image getImg() {
            return img;
        }
    }
}
