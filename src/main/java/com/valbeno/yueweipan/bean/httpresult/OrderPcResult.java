/*
 * Single-order payload: a public result field holding one Data record of twenty-five private
 * fields, each with accessors. Five of them, bottomLimit, buyMoney, fee, plAmount and topLimit,
 * are floats, and the other twenty are Strings. Code that reads both this and OrderListResult gets
 * buyMoney and plAmount as numbers here but as text there.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class OrderPcResult extends BaseResult {

	public Data result;

	/**
	 * Non-static inner class, so constructing one requires an enclosing OrderPcResult.
	 */
	public class Data {
		private String addTime;
		/**
		 * Float fields default to 0.0f when unset, so a zero limit, fee or amount cannot be told
		 * apart from an absent one.
		 */
		private float bottomLimit;
		private String buyDirection;
		private float buyMoney;
		/**
		 * buyPrice, sellPrice and price stay Strings even though buyMoney beside them is a float,
		 * so parse them before comparing or computing.
		 */
		private String buyPrice;
		private String contract;// 合约单号
		private String count;
		private String couponFlag;// 优惠劵
		private float fee;// 交易手续费
		private String orderId;
		/**
		 * orderNum and orderId are separate String fields with separate accessors, and nothing in
		 * this class links them.
		 */
		private String orderNum;
		private String orderType;
		private float plAmount;
		private String plPercent;
		private String plRatio;
		private String price;
		private String proDesc;
		private String productId;
		private String sellPrice;
		private String sellTime;
		private String spec;
		/**
		 * topLimit and bottomLimit are plain stored floats; nothing here checks that one is above
		 * the other.
		 */
		private float topLimit;
		private String typeDesc;
		private String weight;
		private String wid;

		/**
		 * The accessors are not in field order, with fee, sellPrice and the sell time first, but
		 * order has no effect.
		 */
		public float getFee() {
			return fee;
		}

		public void setFee(float fee) {
			this.fee = fee;
		}

		public String getSellPrice() {
			return sellPrice;
		}

		public void setSellPrice(String sellPrice) {
			this.sellPrice = sellPrice;
		}

		/**
		 * The accessor names use Selltime with a lower-case t while the field is sellTime, so
		 * JavaBeans introspection reports a property named selltime, not sellTime.
		 */
		public String getSelltime() {
			return sellTime;
		}

		public void setSelltime(String selltime) {
			this.sellTime = selltime;
		}

		public float getBottomLimit() {
			return bottomLimit;
		}

		public void setBottomLimit(float bottomLimit) {
			this.bottomLimit = bottomLimit;
		}

		public float getTopLimit() {
			return topLimit;
		}

		public void setTopLimit(float topLimit) {
			this.topLimit = topLimit;
		}

		public float getBuyMoney() {
			return buyMoney;
		}

		public void setBuyMoney(float buyMoney) {
			this.buyMoney = buyMoney;
		}

		public float getPlAmount() {
			return plAmount;
		}

		public void setPlAmount(float plAmount) {
			this.plAmount = plAmount;
		}

		public String getPlPercent() {
			return plPercent;
		}

		public void setPlPercent(String plPercent) {
			this.plPercent = plPercent;
		}

		public String getContract() {
			return contract;
		}

		public void setContract(String contract) {
			this.contract = contract;
		}

		public String getSpec() {
			return spec;
		}

		public void setSpec(String spec) {
			this.spec = spec;
		}

		public String getAddTime() {
			return addTime;
		}

		public void setAddTime(String addTime) {
			this.addTime = addTime;
		}

		public String getBuyDirection() {
			return buyDirection;
		}

		public void setBuyDirection(String buyDirection) {
			this.buyDirection = buyDirection;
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

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getOrderNum() {
			return orderNum;
		}

		public void setOrderNum(String orderNum) {
			this.orderNum = orderNum;
		}

		public String getOrderType() {
			return orderType;
		}

		public void setOrderType(String orderType) {
			this.orderType = orderType;
		}

		public String getPlRatio() {
			return plRatio;
		}

		public void setPlRatio(String plRatio) {
			this.plRatio = plRatio;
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

		public String getTypeDesc() {
			return typeDesc;
		}

		public void setTypeDesc(String typeDesc) {
			this.typeDesc = typeDesc;
		}

		public String getWeight() {
			return weight;
		}

		public void setWeight(String weight) {
			this.weight = weight;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getWid() {
			return wid;
		}

		public void setWid(String wid) {
			this.wid = wid;
		}

	}
}
