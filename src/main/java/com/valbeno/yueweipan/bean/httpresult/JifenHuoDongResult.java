package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Points activities: {"success", "msg", "data": {"list": [Info]}}; Info is also the data of
 * HuodongInfoResult. integral (a number as a string) is the points an exchange costs.
 */
public class JifenHuoDongResult extends BaseResult {

    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    public static class Info {
        private String id;
        private String name;
        private String remarks;
        private String integral;
        private CommonResult.Image img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIntegral() {
            return integral;
        }

        public CommonResult.Image getImg() {
            return img;
        }
    }
}
