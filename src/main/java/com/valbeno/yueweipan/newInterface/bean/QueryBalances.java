/*
 * HttpResult supplies code and msg; the nested Data holds only the balance.
 */
package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryBalances, {"code", "msg", "data": {"money": number}}.
 */
public class QueryBalances extends HttpResult<QueryBalances.Data> {

    public static class Data {
        /**
         * Primitive double, so a reply without money reads as 0.0.
         */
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
}
