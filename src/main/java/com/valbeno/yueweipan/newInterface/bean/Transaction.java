package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of transaction (buy), {"code", "msg"}; nothing in the app reads it.
 */
public class Transaction {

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
        return "Transaction{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
