/*
 * One bar's K, D and J values as computed by parseKDJ.
 */
package com.valbeno.yueweipan.bean.stockbean;

public class KDJBean {
	public float Js;
	public float Ks;
	public float Ds;
}
