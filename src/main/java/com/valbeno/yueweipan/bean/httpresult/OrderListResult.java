/*
 * Holds a public list of Result records, each made of sixteen private String fields with a getter
 * and setter apiece. Nothing is computed here, so the caller must parse every numeric-looking
 * value.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

public class OrderListResult extends BaseResult {

	/**
	 * Null until assigned, so an empty list and a missing list need separate checks.
	 */
	public List<Result> result;

	/**
	 * Non-static inner class: each Result is bound to an enclosing OrderListResult instance.
	 */
	public class Result {
		private String buyDirection;
		/**
		 * buyMoney and plAmount are Strings here but floats in OrderPcResult.Data.
		 */
		private String buyMoney;
		private String buyPrice;
		private String count;
		private String couponFlag;
		private String mobile;
		/**
		 * orderBalance, plPercent, plRatio and price appear here but not in
		 * OrderHisListResult.Result; the other twelve fields share names with that class.
		 */
		private String orderBalance;
		private String orderId;
		private String plAmount;
		/**
		 * plPercent and plRatio are separate Strings, and this class derives neither from the
		 * other.
		 */
		private String plPercent;
		private String plRatio;
		private String price;
		private String productId;
		private String sellPrice;
		private String spec;
		private String weight;

		public String getBuyDirection() {
			return buyDirection;
		}

		public void setBuyDirection(String buyDirection) {
			this.buyDirection = buyDirection;
		}

		public String getBuyMoney() {
			return buyMoney;
		}

		public void setBuyMoney(String buyMoney) {
			this.buyMoney = buyMoney;
		}

		public String getBuyPrice() {
			return buyPrice;
		}

		public void setBuyPrice(String buyPrice) {
			this.buyPrice = buyPrice;
		}

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public String getCouponFlag() {
			return couponFlag;
		}

		public void setCouponFlag(String couponFlag) {
			this.couponFlag = couponFlag;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getOrderBalance() {
			return orderBalance;
		}

		public void setOrderBalance(String orderBalance) {
			this.orderBalance = orderBalance;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getPlAmount() {
			return plAmount;
		}

		public void setPlAmount(String plAmount) {
			this.plAmount = plAmount;
		}

		public String getPlPercent() {
			return plPercent;
		}

		public void setPlPercent(String plPercent) {
			this.plPercent = plPercent;
		}

		public String getPlRatio() {
			return plRatio;
		}

		public void setPlRatio(String plRatio) {
			this.plRatio = plRatio;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getSpec() {
			return spec;
		}

		public void setSpec(String spec) {
			this.spec = spec;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

	}

}
