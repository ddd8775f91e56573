package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/live/getAnalyst: {"success", "msg", "data": {"list": [Info]}}; status "online"
 * means reachable, account is the analyst's IM user name.
 */
public class FenxishiListResult extends BaseResult {

    public Data data;

    public static class Data {
        private List<Info> list;

        public List<Info> getList() {
            return list;
        }
    }

    /**
     * shouCang is the screen's own collected flag, not read from the reply.
     */
    public static class Info {
        private String id;
        private String account;
        private String name;
        private String label;
        private String remarks;
        private String status;
        private CommonResult.Image img;
        private transient boolean shouCang;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus() {
            return status;
        }

        public CommonResult.Image getImg() {
            return img;
        }

        public boolean isShouCang() {
            return shouCang;
        }

        public void setShouCang(boolean shouCang) {
            this.shouCang = shouCang;
        }
    }
}
