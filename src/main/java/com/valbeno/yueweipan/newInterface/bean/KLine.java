package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

/**
 * Reply of getKLine with type 2-5 (candles): {"code", "msg", "data": {"dateList": [String],
 * "dataList": [[open, close, low, high]]}}.
 */
public class KLine extends HttpResult<KLine.Data> {

    public static class Data {
        private List<String> dateList;
        private List<List<Float>> dataList;

        public List<String> getDateList() {
            return dateList;
        }

        public List<List<Float>> getDataList() {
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
