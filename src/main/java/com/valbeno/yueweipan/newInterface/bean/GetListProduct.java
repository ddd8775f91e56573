/*
 * Holds one product of the getList reply as read-only fields. There is no setter or constructor,
 * so values come only from deserializing the reply. Every getter hands back its field as is, and
 * toString prints all thirteen fields.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

/**
 * One product of getList. openDate/closeDate are "yyyy-MM-dd HH:mm:ss"; topLimits/bottomLimits are
 * fractions as strings ("0" = not set); price, weight and plRatio are shown as sent.
 */
public class GetListProduct {

    private String productId;
    private String name;
    /**
     * Price, weight and plRatio are strings, so callers parse them before any arithmetic.
     */
    private String price;
    private String weight;
    private String spec;
    private String plRatio;
    private String openDate;
    private String closeDate;
    /**
     * Unless the reply sets them, these lists stay null rather than empty.
     */
    private List<String> topLimits;
    private List<String> bottomLimits;
    private List<String> hand;
    private List<String> couponHand;
    /**
     * False unless the reply sets it; read through isbuy().
     */
    private boolean isbuy;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getWeight() {
        return weight;
    }

    public String getSpec() {
        return spec;
    }

    public String getPlRatio() {
        return plRatio;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this product.
     */
    public List<String> getTopLimits() {
        return topLimits;
    }

    public List<String> getBottomLimits() {
        return bottomLimits;
    }

    public List<String> getHand() {
        return hand;
    }

    public List<String> getCouponHand() {
        return couponHand;
    }

    public boolean isbuy() {
        return isbuy;
    }

    @Override
    public String toString() {
        return "GetListProduct{" +
                "productId='" + productId + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", weight='" + weight + '\'' +
                ", spec='" + spec + '\'' +
                ", plRatio='" + plRatio + '\'' +
                ", openDate='" + openDate + '\'' +
                ", closeDate='" + closeDate + '\'' +
                ", topLimits=" + topLimits +
                ", bottomLimits=" + bottomLimits +
                ", hand=" + hand +
                ", couponHand=" + couponHand +
                ", isbuy=" + isbuy +
                '}';
    }
}
