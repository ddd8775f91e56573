/*
 * Holds the server base address and the relative endpoint paths that JeApi's Retrofit annotations
 * name; being compile-time string constants is what lets them appear inside those annotations.
 */
package com.valbeno.yueweipan.newInterface.Config;

public class Config {
    /**
     * Retrofit requires a base URL ending in a slash, and every path below is resolved against it.
     */
    public static final String BASE_URL="http://api.quotes.example/";
    /**
     * With no leading slash this path is appended to the base URL's path, while the slash-led
     * paths replace that path; with a base whose path is only the root, both forms give the same
     * address.
     */
    public static final String QUERY_QUOTE = "app/forward/queryQuote";//实时行情
    public static final String TODAY_KLINE = "/app/forward/getTodayKLine";//今日分时
    /**
     * Used by both getKLine and getTimeSharingPlan in JeApi, which read the same response into
     * different types, so changing it moves both calls.
     */
    public static final String GET_KLINE= "/app/forward/getKLine";//K线
    public static final String GET_LIST= "/app/product/getList";//product
    public static final String QUERY_BALANCES= "/app/customer/queryBalances";//customerBalances
    public static final String QUERY_MYBUYLIST= "/app/customer/queryMyBuyList";//查询购买列表
    public static final String STOP_TRANSACTION= "/app/transaction/stopTransaction";//停止交易
    public static final String SET_STOP_PROFITSTOPLOSSLIMIT= "/app/transaction/setStopProfitStopLossLimit";//止盈止损设置
    public static final String TRANSACTION= "/app/transaction/transaction";//主动购买
    public static final String QUERY_ORDERDETAIL= "/app/customer/queryOrderDetail";//订单购买详情
    public static final String COUPONS_COUNTS= "/app/customer/couponsCount";//优惠券总计
    public static final String COUPONS= "/app/customer/coupons";//优惠券详情
    public static final String QUERY_TRANSACTIONLOG= "/app/transaction/queryTransactionLogList";//记录
    public static final String UPDATE_TOKEN= "/app/user/updateToken";//token
    public static final String RECHARGE= "/app/account/recharge";//充值
    public static final String IS_CARDBINDED= "/app/account/isCardBinded";//判断是否绑定银行卡
    public static final String GET_BAIBEICODE= "/app/customer/getBaibeiCode";//可用白贝数
    public static final String WITH_DRAW= "/app/account/withdraw";//提现
    public static final String QUERY_CARDBIND= "/app/account/queryCardBind";//查询绑定银行卡信息
    public static final String QUERY_RECHARGEWITHDRAWALLOGLIST = "/app/account/queryRechargeWithdrawalLogList";//充值记录
    /**
     * Requested with a body through reqQuotePush, while QUERY_QUOTE is fetched by a GET with no
     * parameters.
     */
    public static final String QUOTE_PUSH= "/app/component/quotePush";//行情
    public static final String QUOTE_PAY = "/app/support/getPayList";//支付方式
    public static final String JD_Pay = "/app/account/jdPay";//京东支付
    public static final String JD_PAY_SIGN = "/app/account/jdPaySign";//获取京东Sign
    public static final String APP_LOGING = "/app/user/login";//登录
    public static final String APP_REGISTER = "/app/user/register";//注册
    public static final String APP_CHANGEPWD = "/app/user/changePassword";//修改密码
    public static final String APP_CONFIG = "/app/support/getAppConfig";//获取APP配置
    public static final String APP_REGISTERMSG = "/app/component/sendRegMsg";//发送注册短信验证码
    public static final String APP_FORGETPWD = "/app/user/forgetPassword";//忘记密码
    public static final String APP_FORGERMSG = "/app/component/sendFPMsg";//发送忘记密码的短信验证码

}
