/*
 * Models a three-level tree. The data list holds Data entries, each with province_no,
 * province_name and a city_ja list of City. Each City holds city_no, city_name and a region_ja
 * list of Region, which has region_no and region_name. Walking the tree takes nested loops over
 * data, then getCity_ja(), then getRegion_ja().
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

public class CityResult extends BaseResult {

	/**
	 * Null, not empty, when never assigned, so check it before iterating; the inner lists behave
	 * the same way.
	 */
	public List<Data> data;

	/**
	 * City is declared before Data, but the nesting runs from Data to City to Region.
	 */
	public class City {
		private String city_name;
		private String city_no;
		private List<Region> region_ja;

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getCity_no() {
			return city_no;
		}

		public void setCity_no(String city_no) {
			this.city_no = city_no;
		}

		public List<Region> getRegion_ja() {
			return region_ja;
		}

		public void setRegion_ja(List<Region> region_ja) {
			this.region_ja = region_ja;
		}

	}

	public class Data {
		private String province_no;
		private String province_name;
		private List<City> city_ja;

		public String getProvince_no() {
			return province_no;
		}

		public void setProvince_no(String province_no) {
			this.province_no = province_no;
		}

		public String getProvince_name() {
			return province_name;
		}

		public void setProvince_name(String province_name) {
			this.province_name = province_name;
		}

		public List<City> getCity_ja() {
			return city_ja;
		}

		public void setCity_ja(List<City> city_ja) {
			this.city_ja = city_ja;
		}

	}

	public class Region {
		private String region_name;
		private String region_no;

		public String getRegion_name() {
			return region_name;
		}

		public void setRegion_name(String region_name) {
			this.region_name = region_name;
		}

		public String getRegion_no() {
			return region_no;
		}

		public void setRegion_no(String region_no) {
			this.region_no = region_no;
		}

	}

}
