/*
 * Carries one public String named result, with no accessors or checks.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class YueResult extends BaseResult {
	public String result;
}
