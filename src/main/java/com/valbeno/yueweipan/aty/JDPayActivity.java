/*
 * Collects bank-card details for a top-up of the amount passed in the Intent and submits them in
 * two network steps. Tapping the code button validates the form and asks getJDPaySign for an order
 * id. On code 200 the id is kept in jdpaySign, and mHandler runs a 60-second countdown on the
 * button. The submit button validates again and sends the same details to jdpay, together with
 * that order id and the typed code, then closes on code 200. Picking a bank opens a list screen,
 * and its result comes back through onActivityResult into getText.
 */
package com.valbeno.yueweipan.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.bean.JDPaySign;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 充值已填写界面
 */
public class JDPayActivity extends BaseActivity {

    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.et_kaihuname)
    EditText etKaihuname;
    @Bind(R.id.et_cardno)
    EditText etCardno;
    @Bind(R.id.tv_yinhang)
    TextView tvYinhang;
    @Bind(R.id.et_personNum)
    EditText etPersonNum;
    @Bind(R.id.et_phoneNum)
    EditText etPhoneNum;
    @Bind(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @Bind(R.id.btn_yanzhengma)
    Button btnYanzhengma;
    /**
     * Seconds left on the countdown. A value of 0 means no countdown is running, and the code
     * button sends a request only while it is 0.
     */
    private volatile int remind_time = 0;
    /**
     * Countdown length in seconds, loaded into remind_time when an order id arrives.
     */
    private static final int DOWNLAOD_COUNT = 60;
    /**
     * The view that receives the text picked on a list screen; it is set just before that screen
     * is opened.
     */
    private TextView getText;
    /**
     * Order id from getJDPaySign, sent as "orderId" on submit. Being static, it is shared by all
     * instances and stays null until a code request succeeds.
     */
    private static String jdpaySign;
    private double money = 0.00;
    private String cardNo = null,phone=null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_jdpay);
        ButterKnife.bind(this);
        // "#0.00" always shows two decimals and at least one integer digit, so 5.5 reads "5.50"
        // and 0.3 reads "0.30".
        DecimalFormat fnum = new DecimalFormat("#0.00");//保留两位小数
        cardNo = getIntent().getStringExtra("cardNo");
        money = getIntent().getDoubleExtra("money", 0.00);
        // This stored phone, not the edit field, is what gotoJDpay submits; the field's value is
        // sent only by getJDPaySign.
        phone = PreferencesUtils.getString(this, PreferencesUtils.PHONE);
        tvAllmoney.setText(String.valueOf(fnum.format(money)));
        if (!TextUtils.isEmpty(cardNo)) {
            etCardno.setText(cardNo);
        }
        etPhoneNum.setText(PreferencesUtils.getString(this,PreferencesUtils.PHONE));
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_yizhifu, R.id.tv_yinhang, R.id.btn_yanzhengma, R.id.back})
    public void onClick(View view) {
        // Filled only by the bank-choice branch.
        ArrayList<String> list = new ArrayList<>();
        switch (view.getId()) {
            //提交订单
            case R.id.btn_yizhifu: {
                // Each check strips spaces before testing for emptiness, so a field of only spaces
                // counts as empty. The first empty field shows a prompt and stops the submit. The
                // verification code is not part of these checks.
                if (etKaihuname.getText().toString().replace(" ", "").equals("")) {
                    showToast("请输入开户名称");
                    return;
                }
                if (etCardno.getText().toString().replace(" ", "").equals("")) {
                    showToast("请输入借记卡号");
                    return;
                }
                if (tvYinhang.getText().toString().replace(" ", "").equals("")) {
                    showToast("请选择银行");
                    return;
                }
                if (etPersonNum.getText().toString().trim().replace(" ", "").equals("")) {
                    showToast("请输入身份证号码");
                    return;
                }
                if (etPhoneNum.getText().toString().trim().replace(" ", "").equals("")) {
                    showToast("请输入手机号码");
                    return;
                }
                // Values are trimmed before sending, and the phone is not read from the field
                // here.
                String jeAccount = etKaihuname.getText().toString().trim();
                String jeCardNo = etCardno.getText().toString().trim();
                String jeBank = tvYinhang.getText().toString().trim();
                String jePersonNum = etPersonNum.getText().toString().trim();
                String jeCode = etYanzhengma.getText().toString().trim();
                // jdpaySign goes along as the order id; it is still null if no code request has
                // succeeded.
                gotoJDpay(jeBank, jeCardNo, jeAccount, jePersonNum, jeCode);


                break;
            }
            //返回
            case R.id.back:
                finish();
                break;
            //选择银行
            case R.id.tv_yinhang:
                System.out.println("<==>选择银行");
                // Recorded before the list opens so that onActivityResult knows which view gets
                // the chosen name.
                getText = tvYinhang;

                // Shown in this order on the list screen; the chosen name lands in tvYinhang and
                // is later sent as "bank".
                list.add("中国工商银行");
                list.add("中国建设银行");
                list.add("中国银行");
                list.add("中国农业银行");
                list.add("交通银行");
                list.add("中国邮政储蓄银行");
                list.add("招商银行");
                list.add("中信银行");
                list.add("浦发银行");
                list.add("兴业银行");
                list.add("中国民生银行");
                list.add("中国光大银行");
                list.add("平安银行");
                list.add("华夏银行");
                list.add("北京银行");
                list.add("广发银行");
                list.add("广发银行");
                list.add("上海银行");
                list.add("江苏银行");
                list.add("恒丰银行");
                list.add("北京农商银行");
                list.add("重庆农村商业银行");
                list.add("渤海银行");
                list.add("南京银行");
                list.add("宁波银行");
                list.add("徽商银行");
                list.add("杭州银行");
                list.add("成都银行");
                list.add("龙江银行");
                list.add("天津农商银行");
                list.add("东莞农村商业银行");
                list.add("汉口银行");
                list.add("重庆银行");
                list.add("浙江泰隆商行");
                list.add("青岛银行");
                list.add("长安银行");
                list.add("泰安市商业银行");
                list.add("日照银行");
                list.add("潍坊银行");
                list.add("临商银行");
                list.add("莱商银行");
                list.add("德州银行");
                list.add("齐商银行");
                list.add("东营莱商村镇银行");
                list.add("江苏长江商业银行");
                list.add("洛阳银行");
                list.add("广东南粤银行");
                list.add("晋中银行");
                list.add("鄂尔多斯银行");
                list.add("厦门银行");
                list.add("贵阳银行");
                list.add("江西银行");
                list.add("攀枝花市商业银行");
                list.add("江苏▪农村商业银行");
                list.add("桂林银行");
                list.add("东营银行");
                list.add("九江银行");
                list.add("吉林省农村信用社");
                list.add("营口银行");
                list.add("西安银行");
                list.add("河北省农村信用社");
                list.add("湖北省农村信用社");
                list.add("锦州银行");
                list.add("四川省农村信用社");
                list.add("兰州银行");
                list.add("广西农村信用社");
                list.add("威海市商业银行");
                list.add("济宁银行");
                list.add("湖南农村信用社");
                list.add("甘肃省农村信用社");
                list.add("张家口银行");
                list.add("河南省农村信用社");
                list.add("武汉农村商业银行");
                list.add("陕西省农村信用社");
                list.add("新韩银行（中国）");
                list.add("天津滨海农村商业银行");
                list.add("枣庄银行");
                // The chosen name comes back through onActivityResult.
                UIHelp.toChoselist(this, list, "选择银行");


                break;

            case R.id.btn_yanzhengma:
                // Taps are ignored while a countdown is running (remind_time > 0).
                if (remind_time == 0) {
                    if (etKaihuname.getText().toString().replace(" ", "").equals("")) {
                        showToast("请输入开户名称");
                        return;
                    }
                    if (etCardno.getText().toString().replace(" ", "").equals("")) {
                        showToast("请输入借记卡号");
                        return;
                    }
                    if (tvYinhang.getText().toString().replace(" ", "").equals("")) {
                        showToast("请选择银行");
                        return;
                    }
                    if (etPersonNum.getText().toString().trim().replace(" ", "").equals("")) {
                        showToast("请输入身份证号码");
                        return;
                    }
                    if (etPhoneNum.getText().toString().trim().replace(" ", "").equals("")) {
                        showToast("请输入手机号码");
                        return;
                    }
                    String jeAccount = etKaihuname.getText().toString().trim();//开户名称
                    String jeCardNo = etCardno.getText().toString().trim();//卡号
                    String jeBank = tvYinhang.getText().toString().trim();//银行
                    String jePersonNum = etPersonNum.getText().toString().trim();//身份证号码
                    String jePhone = etPhoneNum.getText().toString().trim();//手机号码
                    // The countdown starts only when this request returns code 200.
                    getJDPaySign(jeAccount, jeCardNo, jeBank, jePersonNum, jePhone);
                }
                break;
        }
    }

    /**
     * 根据用户填写获取订单号并开始验证码倒计时
     *
     * @param jeAccount 开户名称
     * @param jeCardNo  卡号
     * @param jeBank    银行
     * @param jePersonNum   身份证号码
     * @param jePhone   手机号码
     */
    private void getJDPaySign(String jeAccount, String jeCardNo, String jeBank, String jePersonNum, String jePhone) {
        // The two arrays line up by position, so "money" and the money value both sit at index 5.
        // Adding a parameter means adding it at the same index in both arrays.
        String[] keys = new String[]{"bank", "cardNo", "account", "idCard", "phone", "money"};
        Object[] values = new Object[]{jeBank, jeCardNo, jeAccount, jePersonNum, jePhone, money};
        RetrofitUtil.newObserver(JeApi.Wrapper.getJDPaySign(ServerUtil.getTreeMapObject(this, keys, values)), new NetReqObserver<HttpResult<JDPaySign>>() {
            @Override
            public void onSuccess(HttpResult<JDPaySign> jdPaySignHttpResult) {
                // Any code other than 200 shows the server message and leaves remind_time at 0, so
                // the button can be tapped again.
                if (jdPaySignHttpResult.getCode() == 200) {
                    jdpaySign = jdPaySignHttpResult.getData().getOrderld();
                    // remind_time is set before message 0 is sent, and the handler decrements
                    // first. The button therefore reads 59 down to 1 and then shows the retry
                    // text.
                    remind_time = DOWNLAOD_COUNT;
                    mHandler.sendEmptyMessage(0);
                    dissLoadingView();
                } else {
                    showToast(jdPaySignHttpResult.getMsg());
                    dissLoadingView();
                }
            }

            @Override
            public void _onError(Throwable e) {
                // On a failed request no countdown starts, so a retry is possible at once.
                super._onError(e);
                dissLoadingView();
            }
        });
    }

    //提交已填写信息
    private void gotoJDpay(String jeBank, String jeCardNo, String jeAccount, String jePersonNum, String jeCode) {
        // Eight key/value pairs matched by index; "phone" comes from the stored preference read in
        // onCreate.
        String[] keys = new String[]{"bank", "cardNo", "account", "idCard", "phone", "money", "orderId", "code"};
        Object[] values = new Object[]{jeBank, jeCardNo, jeAccount, jePersonNum, phone, money, jdpaySign, jeCode};
        System.out.println("===" + jdpaySign);
        RetrofitUtil.newObserver(JeApi.Wrapper.jdpay(ServerUtil.getTreeMapObject(this, keys, values)), new NetReqObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.getCode() == 200) {
                    showToast("充值成功");
                    dissLoadingView();
                    // The screen closes only after a successful top-up.
                    finish();

                } else {
                    showToast(httpResult.getMsg());
                }
            }

            @Override
            public void _onError(Throwable e) {
                super._onError(e);
                showToast("充值失败");
                dissLoadingView();
            }
        });
    }

    /**
     * Each message is one tick. A tick re-sends itself after 1000 ms while time remains, so the
     * countdown advances once per second.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Tracing from 60: the first tick gives 59 and schedules another, and the tick that
            // reaches 0 sets the retry text and schedules nothing more.
            remind_time--;
            if (remind_time <= 0) {
                btnYanzhengma.setText("重新获取");
            } else {
                // time_downcount is a format string that takes the remaining seconds as its
                // argument.
                String downcount_tip = String.format(getString(R.string.time_downcount), remind_time);
                System.out.println();
                btnYanzhengma.setText(downcount_tip);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both list screens return the chosen text under "text". getText must already point at the
        // target view when either result arrives.
        if (resultCode == RESULT_OK && requestCode == ChoseListActivty.TEXT_REQUEST) {
            getText.setText(data.getStringExtra("text"));
        }
        if (resultCode == RESULT_OK && requestCode == ChoseCheckBoxListActivty.TEXT_REQUEST) {
            getText.setText(data.getStringExtra("text"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * These supertype callbacks are left empty; the network results of this screen arrive through
     * the NetReqObserver callbacks instead.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }
}
