/*
 * Holds one product's quote value, previous close, open, high and low, and the quote's time; there
 * are no setters.
 */
package com.valbeno.yueweipan.newInterface.bean;

/**
 * The quote of one product; newDate is "yyyy-MM-dd HH:mm:ss".
 */
public class Info {

    /**
     * Primitive doubles, so a value the reply leaves out reads as 0.0, not as missing.
     */
    private double quote;
    private double preClose;
    private double open;
    private double high;
    private double low;
    private String newDate;

    public double getQuote() {
        return quote;
    }

    public double getPreClose() {
        return preClose;
    }

    public double getOpen() {
        return open;
    }

    public double getHigh() {
        return high;
    }

    public double getLow() {
        return low;
    }

    public String getNewDate() {
        return newDate;
    }

    @Override
    public String toString() {
        return "Info{" +
                "quote=" + quote +
                ", preClose=" + preClose +
                ", open=" + open +
                ", high=" + high +
                ", low=" + low +
                ", newDate='" + newDate + '\'' +
                '}';
    }
}
