/*
 * Holds one Data object carrying the int value vs_collection.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class IsShoucangResult extends BaseResult {

	public Data data;

	public class Data {
		/**
		 * An int defaults to 0, so an unset value reads as 0.
		 */
		private int vs_collection;

		public int getVs_collection() {
			return vs_collection;
		}

		public void setVs_collection(int vs_collection) {
			this.vs_collection = vs_collection;
		}

	}
}
