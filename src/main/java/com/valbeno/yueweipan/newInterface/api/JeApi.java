/*
 * Declares the HTTP calls to the app's server for login, registration, SMS codes, quotes, K-line
 * data, products, balances, orders, coupons, card binding, deposits, withdrawals and payment. Each
 * call returns an RxJava 1 Observable of the parsed response. Retrofit builds the implementation
 * from this interface and takes every path from Config. The nested Wrapper repeats the calls as
 * static methods that fetch the service from RetrofitUtil and pass their arguments straight
 * through, so callers never hold a service instance. Responses come either wrapped in HttpResult,
 * typed or raw, or as a bean class on its own.
 */
package com.valbeno.yueweipan.newInterface.api;

import com.valbeno.yueweipan.newInterface.Config.Config;
import com.valbeno.yueweipan.newInterface.bean.AppConfigData;
import com.valbeno.yueweipan.newInterface.bean.AppLoginData;
import com.valbeno.yueweipan.newInterface.bean.AppRegisterData;
import com.valbeno.yueweipan.newInterface.bean.Coupons;
import com.valbeno.yueweipan.newInterface.bean.CouponsCount;
import com.valbeno.yueweipan.newInterface.bean.GetList;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.bean.IsCardBindData;
import com.valbeno.yueweipan.newInterface.bean.JDPaySign;
import com.valbeno.yueweipan.newInterface.bean.KLine;
import com.valbeno.yueweipan.newInterface.bean.PayListData;
import com.valbeno.yueweipan.newInterface.bean.QueryBalances;
import com.valbeno.yueweipan.newInterface.bean.QueryCardBindData;
import com.valbeno.yueweipan.newInterface.bean.QueryMyBuy;
import com.valbeno.yueweipan.newInterface.bean.QueryOrderDetail;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.bean.QueryTransactionLogs;
import com.valbeno.yueweipan.newInterface.bean.ReChargeData;
import com.valbeno.yueweipan.newInterface.bean.ReChargeLogData;
import com.valbeno.yueweipan.newInterface.bean.SetStopProfitStopLossLimit;
import com.valbeno.yueweipan.newInterface.bean.StopTransaction;
import com.valbeno.yueweipan.newInterface.bean.TimeSharingPlan;
import com.valbeno.yueweipan.newInterface.bean.TodayKLine;
import com.valbeno.yueweipan.newInterface.bean.Transaction;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface JeApi {
    /*忘记密码*/
    @FormUrlEncoded
    @POST(Config.APP_FORGETPWD)
    Observable<HttpResult> appForgetPwd(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);

    /*获取APP配置*/
    @GET(Config.APP_CONFIG)
    Observable<HttpResult<AppConfigData>> getAppConfig();


    /*发送忘记密码的短信验证码*/
    @POST(Config.APP_FORGERMSG)
    Observable<HttpResult> appSendForgetMsg(@Query("phone") String phone);


    /*发送注册短信验证码*/
    @POST(Config.APP_REGISTERMSG)
    Observable<HttpResult> appSendRegisterMsg(@Query("phone") String phone);

    /*修改密码*/
    @FormUrlEncoded
    @POST(Config.APP_CHANGEPWD)
    Observable<HttpResult> appChangePwd(@Field("phone") String phone, @Field("password") String password, @Field("newPassword") String newpassword);

    /*修改密码*/
    @POST(Config.APP_CHANGEPWD)
    Observable<HttpResult> appChangePwd(@Body Object obj);

    /*登录*/
    @FormUrlEncoded
    @POST(Config.APP_LOGING)
    Observable<HttpResult<AppLoginData>> appLogin(@Field("phone") String phone, @Field("password") String password);

    /*注册*/
    @FormUrlEncoded
    @POST(Config.APP_REGISTER)
    Observable<HttpResult<AppRegisterData>> appRegister(@Field("code") String code, @Field("phone") String phone, @Field("password") String password);

    /*注册*/
    @POST(Config.APP_REGISTER)
    Observable<HttpResult<AppRegisterData>> appRegister(@Body Object obj);

    /*获取支付方式*/
    @POST(Config.QUOTE_PAY)
    Observable<HttpResult<PayListData>> getPayMode(@Body Object obj);

    /*获取京东Sign*/
    @POST(Config.JD_PAY_SIGN)
    Observable<HttpResult<JDPaySign>> getJDPaySign(@Body Object obj);

    /* 充值记录*/
    @POST(Config.QUERY_RECHARGEWITHDRAWALLOGLIST)
    Observable<HttpResult<ReChargeLogData>> getReChargeLog(@Body Object obj);

    /*京东支付*/
    @POST(Config.JD_Pay)
    Observable<HttpResult> jdpay(@Body Object obj);

    /*实时行情*/
    @POST(Config.QUOTE_PUSH)
    Observable<HttpResult> reqQuotePush(@Body Object obj);
    /*查询绑定银行卡信息*/
    @POST(Config.QUERY_CARDBIND)
    Observable<HttpResult<QueryCardBindData>> getQueryCardBind(@Body Object obj);
    /*提现*/
    @POST(Config.WITH_DRAW)
    Observable<HttpResult>getWithDraw(@Body Object obj);
    /*判断是否绑定银行卡*/
    @POST(Config.IS_CARDBINDED)
    Observable<HttpResult<IsCardBindData>>getIsCradBind(@Body Object obj);

    /*可用白贝数*/
    @POST(Config.GET_BAIBEICODE)
    Observable<HttpResult>getBaiBeiCode(@Body Object obj);

    /*充值*/
    @POST(Config.RECHARGE)
    Observable<HttpResult<ReChargeData>>getRecharge(@Body Object obj);

    /*更新token*/
    @POST(Config.UPDATE_TOKEN)
    Observable<HttpResult>getUpdateToken(@Body Object obj);


    /*查询交易流水记录*/
    @POST(Config.QUERY_TRANSACTIONLOG)
    Observable<QueryTransactionLogs>getQueryTransactionLogList(@Body Object obj);

    /*优惠券详情*/
    @POST(Config.COUPONS)
    Observable<Coupons> getCoupons(@Body Object obj);


    /*优惠券总计*/
    @POST(Config.COUPONS_COUNTS)
    Observable<CouponsCount> getCouponsCounts(@Body Object obj);


    /*订单购买详情*/
    @POST(Config.QUERY_ORDERDETAIL)
    Observable<QueryOrderDetail> getQueryOrderDetail(@Body Object obj);


    /*主动购买*/
    @POST(Config.TRANSACTION)
    Observable<Transaction> getTransaction(@Body Object obj);


    /*设置止盈止损*/
    @POST(Config.SET_STOP_PROFITSTOPLOSSLIMIT)
    Observable<SetStopProfitStopLossLimit> getStopProfitStopLossLimit(@Body Object obj);


    /*停止交易*/
    @POST(Config.STOP_TRANSACTION)
    Observable<StopTransaction> getStopTransaction(@Body Object obj);


    /*购买列表*/
    @POST(Config.QUERY_MYBUYLIST)
    Observable<QueryMyBuy> getQueryMyBuyList(@Body Object obj);

    /*查询用户资金信息*/
    @POST(Config.QUERY_BALANCES)
    Observable<QueryBalances> getQueryBalances(@Body Object obj);

    /*商品列表*/
    @POST(Config.GET_LIST)
    Observable<GetList> getList(@Body Object obj);

    /*实时K线*/
    @POST(Config.GET_KLINE)
    Observable<KLine> getKLine(@Body Object obj);

    /*分时图*/
    @POST(Config.GET_KLINE)
    Observable<TimeSharingPlan> getTimeSharingPlan(@Body Object obj);

    /*今日分时*/
    @GET(Config.TODAY_KLINE)
    Observable<TodayKLine> getTodayKLine();

    /*实时行情*/
    @GET(Config.QUERY_QUOTE)
    Observable<QueryQuote> getQueryQuote();

    class Wrapper {
        /*实时行情*/
        public static Observable<QueryQuote> getQueryQuote() {
            // A GET with no parameters, whose whole response is read as the QueryQuote bean with
            // no HttpResult wrapper.
            return RetrofitUtil.getService().getQueryQuote();
        }

        /*今日分时*/
        public static Observable<TodayKLine> getTodayKLine() {
            // Parameterless GET read straight into TodayKLine.
            return RetrofitUtil.getService().getTodayKLine();
        }

        /*分时图*/
        public static Observable<TimeSharingPlan> getTimeSharingPlan(@Body Object obj) {
            // Posts to the same path as getKLine; whatever the body asks for, the reply is read as
            // TimeSharingPlan here and as KLine there.
            return RetrofitUtil.getService().getTimeSharingPlan(obj);
        }

        /*实时K线*/
        public static Observable<KLine> getKLine(@Body Object obj) {
            // Same endpoint as getTimeSharingPlan, with the reply read into KLine.
            return RetrofitUtil.getService().getKLine(obj);
        }

        /*商品列表*/
        public static Observable<GetList> getList(@Body Object obj) {
            // Like the other body calls, obj is passed through untouched and serialized by the
            // converter configured on the Retrofit instance, so its fields decide what the request
            // carries.
            return RetrofitUtil.getService().getList(obj);
        }

        /*查询用户资金信息*/
        public static Observable<QueryBalances> getQueryBalances(@Body Object obj) {
            return RetrofitUtil.getService().getQueryBalances(obj);
        }

        /*购买列表*/
        public static Observable<QueryMyBuy> getQueryMyBuyList(@Body Object obj) {
            return RetrofitUtil.getService().getQueryMyBuyList(obj);
        }

        /*停止交易*/
        public static Observable<StopTransaction> getStopTransaction(@Body Object obj) {
            return RetrofitUtil.getService().getStopTransaction(obj);
        }

        /*设置止盈止损*/
        public static Observable<SetStopProfitStopLossLimit> getStopProfitStopLossLimit(@Body Object obj) {
            return RetrofitUtil.getService().getStopProfitStopLossLimit(obj);
        }

        /*主动购买*/
        public static Observable<Transaction> getTransaction(@Body Object obj) {
            // Returns the Transaction bean directly rather than an HttpResult, as do the trading,
            // order and coupon calls around it.
            return RetrofitUtil.getService().getTransaction(obj);
        }

        /*订单购买详情*/
        public static Observable<QueryOrderDetail> getQueryOrderDetail(@Body Object obj) {
            return RetrofitUtil.getService().getQueryOrderDetail(obj);
        }

        /*优惠券总计*/
        public static Observable<CouponsCount> getCouponsCounts(@Body Object obj) {
            return RetrofitUtil.getService().getCouponsCounts(obj);
        }

        /*优惠券详情*/
        public static Observable<Coupons> getCoupons(@Body Object obj){
            return RetrofitUtil.getService().getCoupons(obj);
        }

        /*查询交易流水记录*/
        public static Observable<QueryTransactionLogs>getQueryTransactionLogList(@Body Object obj){
            return RetrofitUtil.getService().getQueryTransactionLogList(obj);
        }

        /*更新token*/
        public static Observable<HttpResult>getUpdateToken(@Body Object obj){
            // Raw HttpResult, so the response's data part has no declared type here.
            return RetrofitUtil.getService().getUpdateToken(obj);
        }

        /*充值*/
        public static Observable<HttpResult<ReChargeData>>getRecharge(@Body Object obj){
            // Typed HttpResult, so the data part is read as ReChargeData.
            return RetrofitUtil.getService().getRecharge(obj);
        }

        /*判断是否绑定银行卡*/
        public static Observable<HttpResult<IsCardBindData>>getIsCradBind(@Body Object obj){
            return RetrofitUtil.getService().getIsCradBind(obj);
        }

        /*可用白贝数*/
        public static Observable<HttpResult>getBaiBeiCode(@Body Object obj){
            return RetrofitUtil.getService().getBaiBeiCode(obj);
        }

        /*提现*/
        public static Observable<HttpResult>getWithDraw(@Body Object obj){
            return RetrofitUtil.getService().getWithDraw(obj);
        }

        /*查询绑定银行卡信息*/
        public static Observable<HttpResult<QueryCardBindData>> getQueryCardBind(@Body Object obj){
            return RetrofitUtil.getService().getQueryCardBind(obj);
        }

        /*充值记录*/
        public static Observable<HttpResult<ReChargeLogData>> getReChargeLog(@Body Object obj){
            return RetrofitUtil.getService().getReChargeLog(obj);
        }

        /*实时行情*/
        public static Observable<HttpResult> reqQuotePush(@Body Object obj) {
            // Posts a body to the quote-push path, separate from the parameterless GET in
            // getQueryQuote.
            return RetrofitUtil.getService().reqQuotePush(obj);
        }

        /*获取支付方式*/
        public static Observable<HttpResult<PayListData>> getPayMode(@Body Object obj) {
            return RetrofitUtil.getService().getPayMode(obj);
        }

        /*京东支付*/
        public static Observable<HttpResult> jdpay(@Body Object obj) {
            // Returns a raw HttpResult, while the sign request below is typed as JDPaySign.
            return RetrofitUtil.getService().jdpay(obj);
        }
        /*获取京东Sign*/
        public static Observable<HttpResult<JDPaySign>> getJDPaySign(@Body Object obj) {
            return RetrofitUtil.getService().getJDPaySign(obj);
        }

        /*注册*/
        public static Observable<HttpResult<AppRegisterData>> appRegister(@Field("code") String code, @Field("phone") String phone, @Field("password") String password) {
            // The @Field names on the interface's form overload, not the argument order, decide
            // how each value is labelled in the posted form.
            return RetrofitUtil.getService().appRegister(code, phone, password);
        }

        /*登录*/
        public static Observable<HttpResult<AppLoginData>> appLogin(@Field("phone") String phone, @Field("password") String password) {
            // Sent as the form fields phone and password, with the reply data read as
            // AppLoginData.
            return RetrofitUtil.getService().appLogin(phone, password);
        }

        /*修改密码*/
        public static Observable<HttpResult> appChangePwd(@Field("phone") String phone, @Field("password") String password, @Field("newPassword") String newpassword) {
            // Calls the form overload, posting phone, password and newPassword as fields.
            return RetrofitUtil.getService().appChangePwd(phone, password, newpassword);
        }

        /*获取app配置*/
        public static Observable<HttpResult<AppConfigData>> getAppConfig() {
            // Parameterless GET; the configuration comes back as HttpResult data of type
            // AppConfigData.
            return RetrofitUtil.getService().getAppConfig();
        }

        /*忘记密码*/
        public static Observable<HttpResult> appForgetPwd(@Field("phone") String phone, @Field("password") String password, @Field("code") String code){
            // Form post of the phone, password and code fields.
            return  RetrofitUtil.getService().appForgetPwd(phone, password, code);
        }

        /*发送注册的验证码*/
        public static Observable<HttpResult> appSendRegisterMsg(@Query("phone") String phone){
            // POST with the phone in the query string and no form fields.
            return  RetrofitUtil.getService().appSendRegisterMsg(phone);
        }

        /*发送忘记密码的验证码*/
        public static Observable<HttpResult> appSendForgetMsg(@Query("phone") String phone){
            // Same shape as appSendRegisterMsg, aimed at the forget-password SMS path.
            return  RetrofitUtil.getService().appSendForgetMsg(phone);
        }
    }
}
