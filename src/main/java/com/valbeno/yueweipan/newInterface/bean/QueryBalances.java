package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryBalances, {"code", "msg", "data": {"money": number}}.
 */
public class QueryBalances {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private double money;

        public double getMoney() {
            return money;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "money=" + money +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "QueryBalances{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
