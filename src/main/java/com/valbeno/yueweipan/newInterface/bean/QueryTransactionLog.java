/*
 * Holds one row of trade or money-movement history as a mutable bean with no logic of its own:
 * fields are filled one by one through setters and read back through getters, and
 * QueryTransactionLogsData collects a page of these rows. The same shape serves several kinds of
 * row, so orderType decides which fields carry meaning, and fields such as buyPrice and sellPrice
 * are read as trade figures or as deposit and withdrawal figures depending on it. Nothing here
 * derives or checks any value, so related fields stay consistent only as far as the code that
 * fills the object keeps them so.
 */
package com.valbeno.yueweipan.newInterface.bean;

public class QueryTransactionLog{
    /**
     * Kept as a String, unlike the int ids below, so it can hold either kind of identifier the
     * comment names; compare it with equals rather than ==.
     */
    private String orderId;// 订单号 或者 付款记录
    private String orderNum;//帐号
    private String wid;//白贝唯一标识
    /**
     * Int ids default to 0 when never set, so a 0 here cannot be told apart from a missing id.
     */
    private int userId;
    /**
     * An unset object reads 0 here, which matches none of the listed types, so code that switches
     * on this value needs a default branch.
     */
    private int orderType;//订单类型 10普通 20代金券 30斤券 40入金 50赠送记录 60交易记录
    private int buyDirection;// 处理中    1多头    2空头
    private int productId;
    /**
     * Money and price fields are double, so sums of them carry binary rounding; for example 0.1
     * plus 0.2 gives 0.30000000000000004, so compare or total them with a tolerance, or round
     * before display.
     */
    private double buyPrice;// 成交/入金均价
    private double sellPrice;// 平仓/出金均价
    private double topPrice;// 止盈价
    private double bottomPrice;// 止损价
    /**
     * Because this holds a deposit amount on some rows and a trade amount on others, totals across
     * mixed rows must filter by orderType first.
     */
    private double buyMoney;// 成交/入金金额
    private double fee;// 平仓/手续费
    /**
     * Nothing in this class adds these counts into the sumHands total that
     * QueryTransactionLogsData carries.
     */
    private int count;// 手数
    private double topLimit;// 上限
    private double bottomLimit;// 下限
    private double plAmount;// 平仓盈亏
    /**
     * Times are plain Strings with no parsing here, so their format is whatever the producer
     * supplies, and ordering them compares text rather than instants.
     */
    private String addTime;//购买/出入金时间
    private String sellTime;//平仓时间
    private String updateTime;
    /**
     * The default 0 means an object whose flag was never set reads as carrying no coupon.
     */
    private int couponFlag;//优惠卷标志 0否  1是
    private String typeDesc;// 科目
    private String proDesc;//品种交易所名称
    private double weight;// 数量/克（G）重量
    private int juanno;// 优惠卷编号
    private int couponId;// 优惠券ID
    private double pay;// 支付金额
    private double jieyu;// 大合同结余
    private String remark;// 描述
    private double money;// 金额
    private double balance;// 余额
    /**
     * Stored, not computed: changing plAmount or buyMoney leaves this field as it was. By the
     * formula in the comment, plAmount 30 over buyMoney 300 would be 0.1.
     */
    private double plRatio;// 盈利比例 （plAmount/buyMoney）
    /**
     * Stored as a plain int, so the codes are 1, 2 and 3, and 0 is what an unset object reads.
     */
    private int reType; // 挂单类型 𝟷市价成交 𝟸降序成交(触及上线成交) 𝟹升序成交（触及下限成交）
    private String contract;// 大合同编号 判断小合同是哪个大合同的
    private double plMoney;// 结算金额
    /**
     * Not derived from plAmount, fee or any other field; it holds only what the caller set.
     */
    private double orderBalance;// 减掉手续费之前的盈亏金额+保证金
    /**
     * Kept as a String, so it is display text rather than a number, and no code here ties it to
     * plRatio.
     */
    private String plPercent;//涨跌
    private String spec;//商品规格
    private int bankId;//银行ID （入账）
    private int payType;//支付方式
    private String merSeqId;// 流水号
    private String merDate;//系统时间
    /**
     * Holds the status as text, so test it with "0".equals(sfjStat), which also copes with null,
     * instead of ==.
     */
    private String sfjStat;// 入账 0成功  1失败
    private String mobile; // 意义未知
    private String belongsid;// 用户归属
    /**
     * Because any value other than -1 counts as approved, an object whose approvalType was never
     * set reads 0 and so shows as approved.
     */
    private int approvalType;// 后台审核：审核状态：-1待审核 不等于-1则显示审核通过
    private String buyNum;
    /**
     * Likewise, the default 0 falls into the offline branch.
     */
    private int channel;//为3显示线上  否则为线下
    private String productName;//入金类型名称（非大投） 描述信息
    private int moneyLogId;
    private String couponName;//优惠券名
    /**
     * The default 0 matches none of the three states.
     */
    private int flag;// 1为开仓 2为持仓 3为平仓

    /**
     * Each getter returns its field as stored with nothing computed; String fields are null and
     * numeric ones 0 when never set.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getWid() {
        return wid;
    }

    public int getUserId() {
        return userId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getBuyDirection() {
        return buyDirection;
    }

    public int getProductId() {
        return productId;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public double getTopPrice() {
        return topPrice;
    }

    public double getBottomPrice() {
        return bottomPrice;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public double getFee() {
        return fee;
    }

    public int getCount() {
        return count;
    }

    public double getTopLimit() {
        return topLimit;
    }

    public double getBottomLimit() {
        return bottomLimit;
    }

    public double getPlAmount() {
        return plAmount;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getSellTime() {
        return sellTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public String getProDesc() {
        return proDesc;
    }

    public double getWeight() {
        return weight;
    }

    public int getJuanno() {
        return juanno;
    }

    public int getCouponId() {
        return couponId;
    }

    public double getPay() {
        return pay;
    }

    public double getJieyu() {
        return jieyu;
    }

    public String getRemark() {
        return remark;
    }

    public double getMoney() {
        return money;
    }

    public double getBalance() {
        return balance;
    }

    public double getPlRatio() {
        return plRatio;
    }

    public int getReType() {
        return reType;
    }

    public String getContract() {
        return contract;
    }

    public double getPlMoney() {
        return plMoney;
    }

    public double getOrderBalance() {
        return orderBalance;
    }

    public String getPlPercent() {
        return plPercent;
    }

    public String getSpec() {
        return spec;
    }

    public int getBankId() {
        return bankId;
    }

    public int getPayType() {
        return payType;
    }

    public String getMerSeqId() {
        return merSeqId;
    }

    public String getMerDate() {
        return merDate;
    }

    public String getSfjStat() {
        return sfjStat;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBelongsid() {
        return belongsid;
    }

    public int getApprovalType() {
        return approvalType;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public int getChannel() {
        return channel;
    }

    public String getProductName() {
        return productName;
    }

    public int getMoneyLogId() {
        return moneyLogId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Prints every field in declaration order under the label QueryOrderLog rather than the class
     * name, so log searches must use that label; String fields are quoted except sellTime and
     * updateTime, and a null String prints as null.
     */
    @Override
    public String toString() {
        return "QueryOrderLog{" +
                "orderId='" + orderId + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", wid='" + wid + '\'' +
                ", userId=" + userId +
                ", orderType=" + orderType +
                ", buyDirection=" + buyDirection +
                ", productId=" + productId +
                ", buyPrice=" + buyPrice +
                ", sellPrice=" + sellPrice +
                ", topPrice=" + topPrice +
                ", bottomPrice=" + bottomPrice +
                ", buyMoney=" + buyMoney +
                ", fee=" + fee +
                ", count=" + count +
                ", topLimit=" + topLimit +
                ", bottomLimit=" + bottomLimit +
                ", plAmount=" + plAmount +
                ", addTime='" + addTime + '\'' +
                ", sellTime=" + sellTime +
                ", updateTime=" + updateTime +
                ", couponFlag=" + couponFlag +
                ", typeDesc='" + typeDesc + '\'' +
                ", proDesc='" + proDesc + '\'' +
                ", weight=" + weight +
                ", juanno=" + juanno +
                ", couponId=" + couponId +
                ", pay=" + pay +
                ", jieyu=" + jieyu +
                ", remark='" + remark + '\'' +
                ", money=" + money +
                ", balance=" + balance +
                ", plRatio=" + plRatio +
                ", reType=" + reType +
                ", contract='" + contract + '\'' +
                ", plMoney=" + plMoney +
                ", orderBalance=" + orderBalance +
                ", plPercent='" + plPercent + '\'' +
                ", spec='" + spec + '\'' +
                ", bankId=" + bankId +
                ", payType=" + payType +
                ", merSeqId='" + merSeqId + '\'' +
                ", merDate='" + merDate + '\'' +
                ", sfjStat='" + sfjStat + '\'' +
                ", mobile='" + mobile + '\'' +
                ", belongsid='" + belongsid + '\'' +
                ", approvalType=" + approvalType +
                ", buyNum='" + buyNum + '\'' +
                ", channel=" + channel +
                ", productName='" + productName + '\'' +
                ", moneyLogId=" + moneyLogId +
                ", couponName='" + couponName + '\'' +
                ", flag=" + flag +
                '}';
    }

    /**
     * Setters assign the argument as given with no range or null checks, so values outside the
     * documented codes, such as approvalType 5, are kept.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setBuyDirection(int buyDirection) {
        this.buyDirection = buyDirection;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setTopPrice(double topPrice) {
        this.topPrice = topPrice;
    }

    public void setBottomPrice(double bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTopLimit(double topLimit) {
        this.topLimit = topLimit;
    }

    public void setBottomLimit(double bottomLimit) {
        this.bottomLimit = bottomLimit;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public void setProDesc(String proDesc) {
        this.proDesc = proDesc;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setJuanno(int juanno) {
        this.juanno = juanno;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public void setJieyu(double jieyu) {
        this.jieyu = jieyu;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setPlRatio(double plRatio) {
        this.plRatio = plRatio;
    }

    public void setReType(int reType) {
        this.reType = reType;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public void setPlMoney(double plMoney) {
        this.plMoney = plMoney;
    }

    public void setOrderBalance(double orderBalance) {
        this.orderBalance = orderBalance;
    }

    public void setPlPercent(String plPercent) {
        this.plPercent = plPercent;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setMerSeqId(String merSeqId) {
        this.merSeqId = merSeqId;
    }

    public void setMerDate(String merDate) {
        this.merDate = merDate;
    }

    public void setSfjStat(String sfjStat) {
        this.sfjStat = sfjStat;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBelongsid(String belongsid) {
        this.belongsid = belongsid;
    }

    public void setApprovalType(int approvalType) {
        this.approvalType = approvalType;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setMoneyLogId(int moneyLogId) {
        this.moneyLogId = moneyLogId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
