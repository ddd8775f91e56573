package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/live/getEasemobMsg: {"success", "msg", "data": [Data]}; Data is also a message
 * of ZhiboInfoResult. time_stamp is milliseconds as a string.
 */
public class ZhiboMessageListResult extends BaseResult {

    public List<Data> data;

    public static class Data {
        private String send_user;
        private String text;
        private String time;
        private String time_stamp;

        public String getSend_user() {
            return send_user;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        public String getTime_stamp() {
            return time_stamp;
        }
    }
}
