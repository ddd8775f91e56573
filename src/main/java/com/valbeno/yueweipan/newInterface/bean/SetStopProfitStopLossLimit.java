package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of setStopProfitStopLossLimit, {"code", "msg"}; only the code is read.
 */
public class SetStopProfitStopLossLimit {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "SetStopProfitStopLossLimit{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
