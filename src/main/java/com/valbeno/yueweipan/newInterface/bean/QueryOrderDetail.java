package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryOrderDetail, {"code", "msg", "data": QueryOrderDetailData}.
 */
public class QueryOrderDetail {

    private int code;
    private String msg;
    private QueryOrderDetailData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public QueryOrderDetailData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "QueryOrderDetail{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
