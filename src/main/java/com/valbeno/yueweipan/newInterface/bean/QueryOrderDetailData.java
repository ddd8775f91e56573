/*
 * Carries one record of fifty-two fields (twenty strings, twenty-four ints and eight doubles),
 * with a getter per field, setters for plAmount and plRatio only, and a toString that prints each
 * field in declaration order. It uses the same field names as QueryMyBuyList, but bottomPrice,
 * buyDirection, buyMoney, count and topPrice are ints here and doubles there. Assigning from that
 * class therefore needs a cast that drops the fraction, so 12.75 becomes 12. Fields other than the
 * two with setters keep Java defaults unless written from outside, for example by reflection.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class QueryOrderDetailData {

    private String addTime;
    private int approvalType;
    private int balance;
    private int bankId;
    private String belongsid;
    /**
     * bottomLimit and topLimit are doubles while bottomPrice and topPrice are ints. Comparing a
     * limit with a price promotes the int to double, so a bottomPrice of 5 compares equal to a
     * bottomLimit of 5.0.
     */
    private double bottomLimit;
    private int bottomPrice;
    private int buyDirection;
    /**
     * buyMoney is an int, but buyPrice, fee and sellPrice are doubles. An expression such as
     * buyMoney - fee yields a double, and storing it back in an int needs a truncating cast: 100 -
     * 2.5 = 97.5 becomes 97.
     */
    private int buyMoney;
    private String buyNum;
    private double buyPrice;
    private int channel;
    private String contract;
    /**
     * count is an int here, so integer division on it drops the fraction: count / 4 with count 10
     * gives 2, not 2.5.
     */
    private int count;
    private int couponFlag;
    private int couponId;
    private String couponName;
    private double fee;
    private int flag;
    private int jieyu;
    private int juanno;
    private String merDate;
    private String merSeqId;
    private String mobile;
    private int money;
    private int moneyLogId;
    private int orderBalance;
    private String orderId;
    private String orderNum;
    private int orderType;
    private int pay;
    private int payType;
    /**
     * plAmount and plRatio are the only fields with setters. plMoney and plPercent keep whatever
     * they held and are not recalculated when either setter runs.
     */
    private double plAmount;
    private int plMoney;
    private String plPercent;
    private double plRatio;
    private String proDesc;
    private int productId;
    private String productName;
    private int reType;
    private String remark;
    private double sellPrice;
    private String sellTime;
    private String sfjStat;
    private String spec;
    private double topLimit;
    private int topPrice;
    private String typeDesc;
    private String updateTime;
    private int userId;
    private double weight;
    private String wid;

    public String getAddTime() {
        return addTime;
    }

    public int getApprovalType() {
        return approvalType;
    }

    public int getBalance() {
        return balance;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBelongsid() {
        return belongsid;
    }

    public double getBottomLimit() {
        return bottomLimit;
    }

    public int getBottomPrice() {
        return bottomPrice;
    }

    /**
     * This returns an int, so unlike the double getter in QueryMyBuyList it can be used directly
     * as a switch selector.
     */
    public int getBuyDirection() {
        return buyDirection;
    }

    public int getBuyMoney() {
        return buyMoney;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public int getChannel() {
        return channel;
    }

    public String getContract() {
        return contract;
    }

    /**
     * This returns an int, while QueryMyBuyList.getCount returns a double for the same field name.
     */
    public int getCount() {
        return count;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public double getFee() {
        return fee;
    }

    public int getFlag() {
        return flag;
    }

    public int getJieyu() {
        return jieyu;
    }

    public int getJuanno() {
        return juanno;
    }

    public String getMerDate() {
        return merDate;
    }

    public String getMerSeqId() {
        return merSeqId;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMoney() {
        return money;
    }

    public int getMoneyLogId() {
        return moneyLogId;
    }

    public int getOrderBalance() {
        return orderBalance;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getPay() {
        return pay;
    }

    public int getPayType() {
        return payType;
    }

    public double getPlAmount() {
        return plAmount;
    }

    public int getPlMoney() {
        return plMoney;
    }

    public String getPlPercent() {
        return plPercent;
    }

    public double getPlRatio() {
        return plRatio;
    }

    public String getProDesc() {
        return proDesc;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getReType() {
        return reType;
    }

    public String getRemark() {
        return remark;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public String getSellTime() {
        return sellTime;
    }

    public String getSfjStat() {
        return sfjStat;
    }

    public String getSpec() {
        return spec;
    }

    public double getTopLimit() {
        return topLimit;
    }

    /**
     * This returns an int; QueryMyBuyList.getTopPrice returns a double for the same field name, so
     * whole values print as 5 here and 5.0 there.
     */
    public int getTopPrice() {
        return topPrice;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public double getWeight() {
        return weight;
    }

    public String getWid() {
        return wid;
    }

    /**
     * Overwrites plAmount on a record already built. After setPlAmount(-3.5), getPlAmount returns
     * -3.5 and toString shows plAmount=-3.5.
     */
    public void setPlAmount(double plAmount) {
        this.plAmount = plAmount;
    }

    /**
     * Like setPlAmount, this writes only its own field and the class does no arithmetic. A caller
     * that derives plRatio from other fields must call this itself, for example with 0.25 for a
     * plAmount of 25 on a buyMoney of 100.
     */
    public void setPlRatio(double plRatio) {
        this.plRatio = plRatio;
    }

    @Override
    public String toString() {
        // Ints print without a decimal point and doubles with one, so topPrice=5 but topLimit=5.0.
        // Null strings print as 'null' in quotes, for example remark='null'.
        return "QueryOrderDetailData{" +
                "addTime='" + addTime + '\'' +
                ", approvalType=" + approvalType +
                ", balance=" + balance +
                ", bankId=" + bankId +
                ", belongsid='" + belongsid + '\'' +
                ", bottomLimit=" + bottomLimit +
                ", bottomPrice=" + bottomPrice +
                ", buyDirection=" + buyDirection +
                ", buyMoney=" + buyMoney +
                ", buyNum='" + buyNum + '\'' +
                ", buyPrice=" + buyPrice +
                ", channel=" + channel +
                ", contract='" + contract + '\'' +
                ", count=" + count +
                ", couponFlag=" + couponFlag +
                ", couponId=" + couponId +
                ", couponName='" + couponName + '\'' +
                ", fee=" + fee +
                ", flag=" + flag +
                ", jieyu=" + jieyu +
                ", juanno=" + juanno +
                ", merDate='" + merDate + '\'' +
                ", merSeqId='" + merSeqId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", money=" + money +
                ", moneyLogId=" + moneyLogId +
                ", orderBalance=" + orderBalance +
                ", orderId='" + orderId + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", orderType=" + orderType +
                ", pay=" + pay +
                ", payType=" + payType +
                ", plAmount=" + plAmount +
                ", plMoney=" + plMoney +
                ", plPercent='" + plPercent + '\'' +
                ", plRatio=" + plRatio +
                ", proDesc='" + proDesc + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", reType=" + reType +
                ", remark='" + remark + '\'' +
                ", sellPrice=" + sellPrice +
                ", sellTime='" + sellTime + '\'' +
                ", sfjStat='" + sfjStat + '\'' +
                ", spec='" + spec + '\'' +
                ", topLimit=" + topLimit +
                ", topPrice=" + topPrice +
                ", typeDesc='" + typeDesc + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", userId=" + userId +
                ", weight=" + weight +
                ", wid='" + wid + '\'' +
                '}';
    }
}
