/*
 * Holds a status string and one Data object. Its oil and silver values are Strings, unlike the
 * float fields of the same names in CKHangqingResult, and each has its own update-time string.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class HangQingResult extends BaseResult {

	public Data result;
	public String status;

	public class Data {
		private String oil;// 原油
		private String silver;// 白银
		private String createDateOil;// 更新时间
		/**
		 * The field and both accessors use the spelling createDateOiSilver, so any name-based
		 * mapping must match it exactly.
		 */
		private String createDateOiSilver;// 更新时间

		public String getOil() {
			return oil;
		}

		public void setOil(String oil) {
			this.oil = oil;
		}

		public String getSilver() {
			return silver;
		}

		public void setSilver(String silver) {
			this.silver = silver;
		}

		public String getCreateDateOil() {
			return createDateOil;
		}

		public void setCreateDateOil(String createDateOil) {
			this.createDateOil = createDateOil;
		}

		public String getCreateDateOiSilver() {
			return createDateOiSilver;
		}

		public void setCreateDateOiSilver(String createDateOiSilver) {
			this.createDateOiSilver = createDateOiSilver;
		}

	}
}
