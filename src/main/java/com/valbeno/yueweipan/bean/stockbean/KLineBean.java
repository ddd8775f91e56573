/*
 * One candle: date slice, open, close, low, high, change and fractional change.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class KLineBean {
	public String date;
	public float open;
	public float close;
	public float low;
	public float high;
	public float zhangdie;//涨跌额
	public float zhangfu;//涨幅度
}
