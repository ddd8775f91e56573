package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of couponsCount, {"code", "msg", "data": {"list": [CouponsCountList]}}.
 */
public class CouponsCount {

    private int code;
    private String msg;
    private CouponsCountData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public CouponsCountData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CouponsCount{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
