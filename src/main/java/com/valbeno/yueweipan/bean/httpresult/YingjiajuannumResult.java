/*
 * Holds a list of Result pairs, each an int NUM and a String COUPONID.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

public class YingjiajuannumResult extends BaseResult {

	public List<Result> result;

	public class Result {
		private int NUM;
		private String COUPONID;

		public String getCOUPONID() {
			return COUPONID;
		}

		/**
		 * The parameter starts with a lower-case letter, so it does not shadow COUPONID and no
		 * this. is needed.
		 */
		public void setCOUPONID(String cOUPONID) {
			COUPONID = cOUPONID;
		}

		public int getNUM() {
			return NUM;
		}

		public void setNUM(int nUM) {
			NUM = nUM;
		}

	}
}
