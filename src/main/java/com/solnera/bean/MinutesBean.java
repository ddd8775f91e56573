/*
 * Mutable holder for one minute-series point; avprice starts as NaN and color as black until
 * assigned.
 */
package com.solnera.bean;

import android.graphics.Color;

public class MinutesBean {
    public String time;
    public float total;
    public float cjnum;
    public float cjprice;
    public float per;
    public float cha;
    public float avprice = Float.NaN;         //avprice是平均价格
    public int color = Color.BLACK;
}
