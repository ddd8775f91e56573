/*
 * Value holder whose public result field carries one Data object. Data pairs three float readings,
 * hgni, oil and silver, each with its own createDate string. Callers read and write them through
 * the getters and setters.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class CKHangqingResult extends BaseResult {

	public Data result;

	/**
	 * Data is a non-static inner class, so code outside CKHangqingResult must create it as
	 * outerInstance.new Data().
	 */
	public class Data {
		private String createDateHgni;
		private String createDateOil;
		private String createDateSilver;
		/**
		 * Unset floats stay 0.0f, so a zero reading cannot be told apart from one that was never
		 * set.
		 */
		private float hgni;
		private float oil;
		private float silver;

		public String getCreateDateHgni() {
			return createDateHgni;
		}

		public void setCreateDateHgni(String createDateHgni) {
			this.createDateHgni = createDateHgni;
		}

		public float getHgni() {
			return hgni;
		}

		public void setHgni(float hgni) {
			this.hgni = hgni;
		}

		public String getCreateDateOil() {
			return createDateOil;
		}

		public void setCreateDateOil(String createDateOil) {
			this.createDateOil = createDateOil;
		}

		public String getCreateDateSilver() {
			return createDateSilver;
		}

		public void setCreateDateSilver(String createDateSilver) {
			this.createDateSilver = createDateSilver;
		}

		public float getOil() {
			return oil;
		}

		public void setOil(float oil) {
			this.oil = oil;
		}

		public float getSilver() {
			return silver;
		}

		public void setSilver(float silver) {
			this.silver = silver;
		}
	}

}
