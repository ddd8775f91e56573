/*
 * Pairs two ints, num and couponId, each with a getter and a setter, so both can be changed after
 * creation. Both start at 0.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class CouponsCountList {

    private int num;
    private int couponId;

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getCouponId() {
        return couponId;
    }

    @Override
    public String toString() {
        return "CouponsCountList{" +
                "num=" + num +
                ", couponId=" + couponId +
                '}';
    }
}
