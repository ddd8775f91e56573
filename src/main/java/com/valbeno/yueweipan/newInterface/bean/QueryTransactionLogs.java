package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryTransactionLogList, {"code", "msg", "data": QueryTransactionLogsData}.
 */
public class QueryTransactionLogs {

    private int code;
    private String msg;
    private QueryTransactionLogsData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public QueryTransactionLogsData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "QueryTransactionLogs{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
