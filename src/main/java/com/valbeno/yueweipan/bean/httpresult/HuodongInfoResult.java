/*
 * Wraps a single JifenHuoDongResult.Info object as its data field.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class HuodongInfoResult extends BaseResult {

	public JifenHuoDongResult.Info data;
}
