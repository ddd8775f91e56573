/*
 * Holds one recharge or money-log record as a read-only bean: its fields have getters, but no
 * method of the class assigns them, so as far as this class goes they keep Java defaults (null, 0,
 * 0.0). toString prints every field in declaration order.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class ReChargeLog {

    private String addTime;
    private double balance;
    private double money;
    private int moneyLogId;
    /**
     * Unlike QueryTransactionLog, orderId is an int here and reType below is a String, so values
     * copied between the two classes need conversion.
     */
    private int orderId;
    private String orderNum;
    private int orderType;
    /**
     * Paging numbers are carried on each record as well as on ReChargeLogData.
     */
    private int pageNo;
    private int pageSize;
    private int payType;
    private String reType;
    private String remark;
    private String wid;

    public String getAddTime() {
        return addTime;
    }

    public double getBalance() {
        return balance;
    }

    public double getMoney() {
        return money;
    }

    public int getMoneyLogId() {
        return moneyLogId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPayType() {
        return payType;
    }

    public String getReType() {
        return reType;
    }

    public String getRemark() {
        return remark;
    }

    public String getWid() {
        return wid;
    }

    @Override
    public String toString() {
        return "ReChargeLog{" +
                "addTime='" + addTime + '\'' +
                ", balance=" + balance +
                ", money=" + money +
                ", moneyLogId=" + moneyLogId +
                ", orderId=" + orderId +
                ", orderNum='" + orderNum + '\'' +
                ", orderType=" + orderType +
                ", pageNo=" + pageNo +
                ", pageSize=" + pageSize +
                ", payType=" + payType +
                ", reType='" + reType + '\'' +
                ", remark='" + remark + '\'' +
                ", wid='" + wid + '\'' +
                '}';
    }
}
