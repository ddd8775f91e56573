package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryQuote, {"code", "msg", "data": QueryQuoteData}; also the EventBus event the quote
 * screens subscribe to.
 */
public class QueryQuote {

    private int code;
    private String msg;
    private QueryQuoteData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public QueryQuoteData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "QueryQuote{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
