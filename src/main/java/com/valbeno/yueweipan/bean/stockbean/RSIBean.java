/*
 * One bar's RSI with 6-, 12- and 24-period smoothing, from parseRSI.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class RSIBean {
	public float rsi1;
	public float rsi2;
	public float rsi3;
}
