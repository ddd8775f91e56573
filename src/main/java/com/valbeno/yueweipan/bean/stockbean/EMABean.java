/*
 * One bar's 12- and 26-period EMAs of the close, from parseEMA.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class EMABean {
    public float ema1;
    public float ema2;
}
