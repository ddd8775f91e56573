package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

/**
 * Reply of coupons, {"code", "msg", "data": [Coupon]}.
 */
public class Coupons {

    private int code;
    private String msg;
    private List<Coupon> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Coupon> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Coupons{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
