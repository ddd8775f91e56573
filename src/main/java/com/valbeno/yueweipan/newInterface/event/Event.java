/*
 * Groups event payload types; ChongZhiData carries an id card string and an integer money amount,
 * both set once by its constructor and read only through getters.
 */
package com.valbeno.yueweipan.newInterface.event;

/**
 * 事件
 */
public class Event {
    /**
     * 充值数据
     */
    public static class ChongZhiData {
        private String idCard;
        private int money;

        public ChongZhiData(String idCard, int money) {
            this.idCard = idCard;
            this.money = money;
        }

        public String getIdCard() {
            return idCard;
        }

        public int getMoney() {
            return money;
        }
    }
}
