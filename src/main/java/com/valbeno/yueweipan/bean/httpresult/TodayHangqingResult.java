/*
 * Holds three Info records, HGNI, OIL and XAG1, as public top-level fields, each giving OPEN, LOW,
 * HIGH and PRECLOSE as floats.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class TodayHangqingResult extends BaseResult {

	public Info HGNI;
	public Info OIL;
	public Info XAG1;

	public class Info {
		/**
		 * Unset floats stay 0.0f, and nothing here enforces LOW ≤ OPEN ≤ HIGH.
		 */
		private float OPEN;
		private float LOW;
		private float HIGH;
		private float PRECLOSE;

		public float getOPEN() {
			return OPEN;
		}

		public void setOPEN(float OPEN) {
			this.OPEN = OPEN;
		}

		public float getLOW() {
			return LOW;
		}

		public void setLOW(float LOW) {
			this.LOW = LOW;
		}

		public float getHIGH() {
			return HIGH;
		}

		public void setHIGH(float HIGH) {
			this.HIGH = HIGH;
		}

		public float getPRECLOSE() {
			return PRECLOSE;
		}

		public void setPRECLOSE(float PRECLOSE) {
			this.PRECLOSE = PRECLOSE;
		}

	}
}
