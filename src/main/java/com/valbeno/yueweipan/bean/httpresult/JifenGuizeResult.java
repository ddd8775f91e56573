/*
 * Holds a list of Data rows, each with the three String fields r_bnum, r_enum and integral.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

public class JifenGuizeResult extends BaseResult {

	public List<Data> data;

	public class Data {
		/**
		 * All three are Strings, so any numeric comparison needs the caller to parse them, and
		 * parsing throws on null or non-numeric text.
		 */
		private String r_bnum;
		private String r_enum;
		private String integral;

		public String getR_bnum() {
			return r_bnum;
		}

		public void setR_bnum(String r_bnum) {
			this.r_bnum = r_bnum;
		}

		public String getR_enum() {
			return r_enum;
		}

		public void setR_enum(String r_enum) {
			this.r_enum = r_enum;
		}

		public String getIntegral() {
			return integral;
		}

		public void setIntegral(String integral) {
			this.integral = integral;
		}
	}

}
