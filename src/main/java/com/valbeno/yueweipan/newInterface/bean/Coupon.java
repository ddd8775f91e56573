/*
 * Carries twenty read-only fields, thirteen strings and seven ints, with one getter per field and
 * a toString that prints every field in declaration order. There are no setters or constructors,
 * so values have to be written from outside, for example by reflection. Unwritten strings read as
 * null and unwritten ints as 0.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class Coupon {

    private int channel;
    private String channelName;
    /**
     * couponId is an int, the same type as the couponId in CouponsCountList and QueryMyBuyList, so
     * values from those classes can be compared with == without conversion.
     */
    private int couponId;
    private String couponName;
    private String description;
    /**
     * Dates and times are kept as separate, unparsed strings. Comparing endDate or endTime with
     * startDate or startTime needs parsing first, because string order matches time order only for
     * a fixed-width format.
     */
    private String endDate;
    private String endTime;
    private int flag;
    private int id;
    /**
     * isPay is a String while isUse is an int, so they need different checks: equals for isPay and
     * == for isUse.
     */
    private String isPay;
    private int isUse;
    private String mobile;
    private int operateType;
    private String orderNum;
    /**
     * Because this is an int, a fractional amount cannot be held here, and getRechargeMoney
     * returns 0 when the field was never written.
     */
    private int rechargeMoney;
    private String startDate;
    private String startTime;
    private String sysUserId;
    private String useTime;
    private String wid;

    public int getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public String getIsPay() {
        return isPay;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getRechargeMoney() {
        return rechargeMoney;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getWid() {
        return wid;
    }

    @Override
    public String toString() {
        return "Coupon{" +
                "channel=" + channel +
                ", channelName='" + channelName + '\'' +
                ", couponId=" + couponId +
                ", couponName='" + couponName + '\'' +
                ", description='" + description + '\'' +
                ", endDate='" + endDate + '\'' +
                ", endTime='" + endTime + '\'' +
                ", flag=" + flag +
                ", id=" + id +
                ", isPay='" + isPay + '\'' +
                ", isUse=" + isUse +
                ", mobile='" + mobile + '\'' +
                ", operateType=" + operateType +
                ", orderNum='" + orderNum + '\'' +
                ", rechargeMoney=" + rechargeMoney +
                ", startDate='" + startDate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", sysUserId='" + sysUserId + '\'' +
                ", useTime='" + useTime + '\'' +
                ", wid='" + wid + '\'' +
                '}';
    }
}
