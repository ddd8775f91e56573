/*
 * One bar's band values; up and dn are NaN on bar 0.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class BollBean {
    public float up;
    public float mb;
    public float dn;
}
