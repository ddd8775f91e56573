/*
 * One bar's 5-, 10- and 20-bar moving averages of the close.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class MABean {
    public float ma5;
    public float ma10;
    public float ma20;
}
