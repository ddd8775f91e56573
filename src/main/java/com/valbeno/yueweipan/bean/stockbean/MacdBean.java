/*
 * One bar's DEA, DIFF and their difference, from parseMacd.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class MacdBean {
	public float DEAs;
	public float DIFs;
	public float MACDs;
}
