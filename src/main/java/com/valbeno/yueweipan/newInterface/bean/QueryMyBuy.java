package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryMyBuyList, {"code", "msg", "data": {"list": [QueryMyBuyList]}}.
 */
public class QueryMyBuy {

    private int code;
    private String msg;
    private QueryMyBuyData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public QueryMyBuyData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "QueryMyBuy{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
