/*
 * Order-history payload: a public result list of Result records plus three summary strings,
 * sumHands, sumOrder and sumProfit, kept private behind getters and setters. Each Result keeps
 * twenty-three private String fields with one getter and setter per field. Every numeric-looking
 * value, such as buyPrice or plAmount, is a String, so callers must parse it before doing
 * arithmetic.
 */
package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

public class OrderHisListResult extends BaseResult {

	/**
	 * Public and null until assigned, while the summary totals below are private and reached
	 * through their accessors.
	 */
	public List<Result> result;
	/**
	 * The totals are kept as Strings; an unset total is null rather than zero.
	 */
	private String sumHands;
	private String sumOrder;
	private String sumProfit;

	public String getSumHands() {
		return sumHands;
	}

	public void setSumHands(String sumHands) {
		this.sumHands = sumHands;
	}

	public String getSumOrder() {
		return sumOrder;
	}

	public void setSumOrder(String sumOrder) {
		this.sumOrder = sumOrder;
	}

	public String getSumProfit() {
		return sumProfit;
	}

	public void setSumProfit(String sumProfit) {
		this.sumProfit = sumProfit;
	}

	/**
	 * Result is a non-static inner class, so each instance holds a hidden reference to its
	 * enclosing OrderHisListResult and cannot be created without one.
	 */
	public class Result {
		/**
		 * Compared with OrderListResult.Result, this record adds addTime, balance, belongsid,
		 * money, orderType, payType, proDesc, remark, reType, sellTime and yue, and lacks
		 * orderBalance, plPercent, plRatio and price.
		 */
		private String addTime;
		private String balance;
		/**
		 * belongsid keeps this lower-case spelling in the field and in getBelongsid and
		 * setBelongsid alike.
		 */
		private String belongsid;
		private String buyDirection;
		private String buyMoney;
		private String buyPrice;
		private String count;
		private String couponFlag;
		private String mobile;
		private String money;
		private String orderId;
		private String orderType;
		private String payType;
		/**
		 * plAmount is a String here, whereas OrderPcResult.Data stores plAmount as a float, so
		 * code moving values between them must convert.
		 */
		private String plAmount;
		private String proDesc;
		private String productId;
		private String reType;
		private String remark;
		private String sellPrice;
		private String sellTime;
		private String spec;
		private String weight;
		/**
		 * The yue accessors come first in the class, ahead of addTime; declaration order does not
		 * affect behaviour.
		 */
		private String yue;

		public String getYue() {
			return yue;
		}

		public void setYue(String yue) {
			this.yue = yue;
		}

		public String getAddTime() {
			return addTime;
		}

		public void setAddTime(String addTime) {
			this.addTime = addTime;
		}

		public String getBalance() {
			return balance;
		}

		public void setBalance(String balance) {
			this.balance = balance;
		}

		public String getBelongsid() {
			return belongsid;
		}

		public void setBelongsid(String belongsid) {
			this.belongsid = belongsid;
		}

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

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getOrderType() {
			return orderType;
		}

		public void setOrderType(String orderType) {
			this.orderType = orderType;
		}

		public String getPayType() {
			return payType;
		}

		public void setPayType(String payType) {
			this.payType = payType;
		}

		public String getPlAmount() {
			return plAmount;
		}

		public void setPlAmount(String plAmount) {
			this.plAmount = plAmount;
		}

		public String getProDesc() {
			return proDesc;
		}

		public void setProDesc(String proDesc) {
			this.proDesc = proDesc;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getReType() {
			return reType;
		}

		public void setReType(String reType) {
			this.reType = reType;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		public String getSellTime() {
			return sellTime;
		}

		public void setSellTime(String sellTime) {
			this.sellTime = sellTime;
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
