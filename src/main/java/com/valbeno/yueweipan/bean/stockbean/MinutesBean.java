/*
 * One intraday point: time, price, and its change from the previous close.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class MinutesBean {
	public String time;
	public float price;
	public float cha;//差值
	public float percent;//百分比
}
