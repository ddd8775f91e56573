package com.valbeno.yueweipan.bean.httpresult;

/**
 * Reply of /app/live/analystGroup: {"success", "msg", "data": {"status"}}; status "1" means
 * entering costs points.
 */
public class FenxishiIntoResult extends BaseResult {

    public Data data;

    public static class Data {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
