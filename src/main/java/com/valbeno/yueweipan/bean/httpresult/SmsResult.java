/*
 * Carries one public String, result, with no accessors; it is null until assigned.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class SmsResult extends BaseResult {
	public String result;
}
