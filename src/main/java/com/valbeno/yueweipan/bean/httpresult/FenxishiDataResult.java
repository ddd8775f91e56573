/*
 * Holds one analyst's profile reply as a single Data object rather than a list, with getters only.
 */
package com.valbeno.yueweipan.bean.httpresult;

/**
 * Reply of /app/live/getAnalystDetatil: {"success", "msg", "data": Data}.
 */
public class FenxishiDataResult extends BaseResult {

    public Data data;

    public static class Data {
        private String name;
        private String label;
        private String signature;
        private String account;
        /**
         * The picture reuses the shared CommonResult.Image, so its url and thumbnail are read from
         * that type.
         */
        private CommonResult.Image img;

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getSignature() {
            return signature;
        }

        public String getAccount() {
            return account;
        }

        public CommonResult.Image getImg() {
            return img;
        }
    }
}
