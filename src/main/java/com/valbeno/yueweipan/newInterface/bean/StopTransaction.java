package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of stopTransaction, {"code", "msg"}; only the code is read.
 */
public class StopTransaction {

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
        return "StopTransaction{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
