/*
 * Plain data holder for one bar: date, open, close, low, high and volume.
 */
package com.solnera.bean;

public class KLineBean {
    public String date;
    public float open;
    public float close;
    public float low;
    public float high;
    public float vol;
}
