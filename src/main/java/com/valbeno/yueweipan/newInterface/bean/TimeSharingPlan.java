package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

/**
 * Reply of getKLine with type 1 (minute line): {"code", "msg", "data": {"dateList": [String],
 * "dataList": [price]}}. A price of -1 marks a minute without data.
 */
public class TimeSharingPlan extends HttpResult<TimeSharingPlan.Data> {

    public static class Data {
        private List<String> dateList;
        private List<Float> dataList;

        public List<String> getDateList() {
            return dateList;
        }

        public List<Float> getDataList() {
            return dataList;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "dateList=" + dateList +
                    ", dataList=" + dataList +
                    '}';
        }
    }
}
