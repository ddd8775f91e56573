/*
 * Holds a single orderId string. getOrderld and setOrderld read and write it, and toString labels
 * it orderld.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class JDPaySign {

    private String orderId;

    public String getOrderld() {
        return orderId;
    }

    public void setOrderld(String orderld) {
        this.orderId = orderld;
    }

    @Override
    public String toString() {
        return "JDPaySign{" +
                "orderld='" + orderId + '\'' +
                '}';
    }
}
