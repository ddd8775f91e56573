/*
 * Implements a withdrawal screen. On start it shows a loader, requests the account balance with
 * the stored token, and parses a bundled province and city JSON asset into result. The bank,
 * province and city fields are filled by launching a chooser through UIHelp.toChoselist, and
 * onActivityResult writes the returned text into whichever view getText points at. The code button
 * sends a request and starts a Handler countdown. The submit button checks each field and the
 * loaded balance before it sends the withdrawal request, and the screen closes after the reply.
 */
package com.valbeno.yueweipan.aty;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.httpresult.CityResult;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.bean.QueryBalances;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;

public class TixianActivty extends BaseActivity {

    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.et_kaihuname)
    EditText etKaihuname;
    @Bind(R.id.et_cardno)
    EditText etCardno;
    @Bind(R.id.tv_yinhang)
    TextView tvYinhang;
    @Bind(R.id.tv_shengfen)
    TextView tvShengfen;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.et_zhihang)
    EditText etZhihang;
    @Bind(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @Bind(R.id.btn_yanzhengma)
    Button btnYanzhengma;
    /**
     * Parsed city.txt data; it stays null if the asset cannot be read, because the reader then
     * returns an empty string and Gson yields null for empty text.
     */
    private CityResult result;
    /**
     * Remembers which view opened the chooser, so onActivityResult knows where to write the chosen
     * text; it is null until a chooser has been opened.
     */
    private TextView getText;
    /**
     * Position of the chosen province in result.data, taken from the chooser's "i" extra and used
     * to build the city list.
     */
    int provinceIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    public void initView() {
        // The loader shown here is hidden only by the balance response or onFail, so it stays up
        // while the balance request is pending.
        showLoading();
        getHaGuiBalances();
        // The asset is read and parsed on the calling thread, after the balance request has
        // already been handed to RetrofitUtil.
        result = new Gson().fromJson(readAssertResource(this, "city.txt"), CityResult.class);
    }


    /**
     * Without a stored token no request is sent and tvAllmoney stays empty, which later blocks
     * submission at the balance check.
     */
    private void getHaGuiBalances () {
        String token = PreferencesUtils.getString(this, PreferencesUtils.TOKEN);
        if(!TextUtils.isEmpty(token)) {
            RetrofitUtil.newObserver(JeApi.Wrapper.getQueryBalances(ServerUtil.getToken(token)),
                    new NetReqObserver<QueryBalances>() {
                        @Override
                        public void onSuccess(QueryBalances httpResult) {
                            UIHelp.dealWithFromCode(TixianActivty.this, httpResult.getCode());
                            // A 200 code puts the balance into tvAllmoney, and submit later parses
                            // that text as a double; any other code closes the screen.
                            if (httpResult.getCode() == 200) {
                                dissLoadingView();
                                tvAllmoney.setText(String.valueOf(httpResult.getData().getMoney()));
                            } else {
                                dissLoadingView();
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Requests a verification code for the stored phone number, sending the key and value arrays
     * as one map built by ServerUtil.getTreeMapObject.
     */
    private void getBaiBeiCode() {
        String key[] = {"phone", "type"};
        String phone = PreferencesUtils.getString(this, PreferencesUtils.PHONE);
        int type = 10;
        // The arrays pair up by position: phone goes with "phone" and type with "type".
        Object value[] = {phone, type};
        RetrofitUtil.newObserver(JeApi.Wrapper.getBaiBeiCode(ServerUtil.getTreeMapObject(this, key, value)),
                new NetReqObserver<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        UIHelp.dealWithFromCode(TixianActivty.this, httpResult.getCode());
                        if(httpResult.getCode() == 200) {
                            showToast("获取验证码成功");
                            // Starting at 60 and sending one message right away makes the button
                            // show 59 at once, then one step lower each second.
                            remind_time = DOWNLAOD_COUNT;
                            mHandler.sendEmptyMessage(0);
                            dissLoadingView();
                        } else {
                            dissLoadingView();
                        }
                    }
                });
    }

    /**
     * The countdown is running while this is above zero; the code button sends a new request only
     * when it is exactly 0.
     */
    private volatile int remind_time = 0;
    private static final int DOWNLAOD_COUNT = 60;

    // Counts down once per second and updates the verification-code button text
    private Handler mHandler = new Handler() {

        // For example, with remind_time at 1 the decrement gives 0, the button shows its retry
        // text and no further message is queued, which ends the countdown.
        @Override
        public void handleMessage(Message msg) {
            remind_time--;
            if (remind_time <= 0) {
                btnYanzhengma.setText("重新获取");
            } else {
                String downcount_tip = String.format(getString(R.string.time_downcount), remind_time);
                btnYanzhengma.setText(downcount_tip);
                // Each tick queues the next one a second later, so the countdown keeps itself
                // going until the count reaches zero.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String str) {
    }

    /**
     * Hides the loader on a failed request, since the success handlers above are not called for
     * failures.
     */
    @Override
    public void onFail(String err, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    private String code = "-1";

    /**
     * Handles every click that the binder routes here. Chooser cases set getText before the
     * chooser opens, so the result is written into the right view.
     */
    @OnClick({R.id.back, R.id.tv_yinhang, R.id.tv_shengfen, R.id.tv_city, R.id.btn_yizhifu, R.id.btn_yanzhengma})
    public void onClick(View view) {
        // A fresh list for each click holds the options shown by the chooser.
        ArrayList<String> list = new ArrayList<String>();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yinhang:
                System.out.println("<==>选择银行");
                getText = tvYinhang;
                list.add("民生银行");
                list.add("工商银行");
                list.add("农业银行");
                list.add("中国银行");
                list.add("建设银行");
                list.add("交通银行");
                list.add("邮储银行");
                list.add("招商银行");
                list.add("中信银行");
                list.add("上海银行");
                list.add("光大银行");
                list.add("南京银行");
                list.add("华夏银行");
                list.add("浦发银行");
                list.add("广发银行");
                list.add("杭州银行");
                list.add("兴业银行");
                list.add("平安银行");
                list.add("北京银行");
                list.add("厦门银行");
                list.add("上海农商行");
                list.add("浙商银行");
                list.add("渤海银行");
                list.add("大连银行");
                list.add("江苏银行");
                list.add("恒丰银行");
                list.add("宁波银行");
                list.add("宁波通商银行");
                list.add("湖州银行");
                list.add("台州银行");
                list.add("民泰商行");
                list.add("重庆农商行");
                list.add("嘉兴银行");
                UIHelp.toChoselist(this, list, "选择银行");
                break;
            case R.id.tv_shengfen:
                getText = tvShengfen;
                // Province names are listed in the same order as result.data, so the chooser's
                // index matches provinceIndex.
                for (CityResult.Data data : result.data) {
                    list.add(data.getProvince_name());
                }
                UIHelp.toChoselist(this, list, "选择省份");
                break;
            case R.id.tv_city:
                getText = tvCity;
                // A city can only be chosen once a province is set, because the city list comes
                // from result.data at provinceIndex.
                if(tvShengfen.getText().toString().equals("")){
                    showToast("请先选择省份");
                    return;
                }
                for (CityResult.City city  : result.data.get(provinceIndex).getCity_ja())
                    list.add(city.getCity_name());
                UIHelp.toChoselist(this, list, "选择城市");
                break;
            case R.id.btn_yizhifu: {
                // Each field is checked in turn, with spaces removed first, so input made only of
                // spaces counts as empty; the first empty field shows its toast and stops the
                // submit.
                if (etMoney.getText().toString().replace(" ","").equals("")){
                    showToast("请输入提现金额");
                    return;
                }
                if (etKaihuname.getText().toString().replace(" ","").equals("")){
                    showToast("请输入开户名称");
                    return;
                }
                if (etCardno.getText().toString().replace(" ","").equals("")){
                    showToast("请输入借记卡号");
                    return;
                }
                if (tvYinhang.getText().toString().replace(" ","").equals("")){
                    showToast("请选择银行");
                    return;
                }
                if (tvShengfen.getText().toString().replace(" ","").equals("")){
                    showToast("请选择省份");
                    return;
                }
                if (tvCity.getText().toString().replace(" ","").equals("")){
                    showToast("请选择城市");
                    return;
                }
                if (etZhihang.getText().toString().replace(" ","").equals("")){
                    showToast("请输入银行支行名称");
                    return;
                }
                // The balance text stays empty until the balance request has answered.
                if (TextUtils.isEmpty(tvAllmoney.getText())) {
                    showToast("正在查询余额,请稍候");
                    return;
                }
                // tvAllmoney holds the String.valueOf of a number from the server, so it parses
                // back as a double.
                double balance = Double.valueOf(tvAllmoney.getText().toString());
                // Input that is not a number gets the same toast as the BigDecimal check below.
                double amount;
                try {
                    amount = Double.valueOf(etMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showToast("请输入正确的提现金额");
                    return;
                }
                // For example, a balance of 100.0 with an input of 120 stops here, while an input
                // of 100 is allowed through.
                if (amount > balance) {
                    showToast("请输入正确的提现金额");
                    return;
                }
                double fmoney;
                // Parsing as a BigDecimal and multiplying by one leaves the value unchanged; for
                // example "12.50" becomes 12.5, and jeMoney is then sent as "12.5".
                try {
                    BigDecimal b1 = new BigDecimal(etMoney.getText().toString().trim());
                    BigDecimal b2 = new BigDecimal("1");
                    fmoney = b1.multiply(b2).doubleValue();
                    System.out.println("<=======>" + fmoney);
                } catch (Exception e) {
                    showToast("请输入正确的提现金额");
                    return;
                }
                String jeMoney =  String.valueOf(fmoney);
                String jeProvince  = tvShengfen.getText().toString().trim();
                String jeCity = tvCity.getText().toString().trim();
                String jeBank = tvYinhang.getText().toString().trim();
                String jeSubBank = etZhihang.getText().toString().trim();
                String jeCardNo = etCardno.getText().toString().trim();
                String jeAccount = etKaihuname.getText().toString().trim();
                String jeCode = etYanzhengma.getText().toString().trim();
                // The loader shown here is hidden by the withdrawal response or by onFail.
                showLoading();
                System.out.println("<=========================>");
                getWithDraw(jeMoney, jeProvince, jeCity, jeBank, jeSubBank, jeCardNo, jeAccount, jeCode);
                System.out.println("<=========================>");
                break;
            }
            case R.id.btn_yanzhengma :
                // A tap during the countdown does nothing, because remind_time is still above
                // zero.
                if(remind_time == 0) {
                    showLoading();
                    getBaiBeiCode();
                }
                break;

        }
    }

    /**
     * Sends the withdrawal details; the key and value arrays pair up by position, so a change to
     * one array needs the same change to the other.
     */
    private void getWithDraw(String money, String province, String city, String bank, String subBank, String cardNo, String account, String code) {
        String key[] = {"txMoney", "province", "city", "bank", "subBank", "cardNo", "account", "code"};
        Object value[] = {money, province, city, bank, subBank, cardNo, account, code};
        RetrofitUtil.newObserver(JeApi.Wrapper.getWithDraw(ServerUtil.getTreeMapObject(this, key, value)),
                new NetReqObserver<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        UIHelp.dealWithFromCode(TixianActivty.this, httpResult.getCode());
                        // The screen closes after either reply; a non-200 reply first shows the
                        // server's message.
                        if (httpResult.getCode() == 200) {
                            showToast("提现成功");
                            dissLoadingView();
                            finish();
                        }else {
                            showToast(httpResult.getMsg());
                            dissLoadingView();
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ChoseListActivty.TEXT_REQUEST) {
            getText.setText(data.getStringExtra("text"));
            if (getText.getId() == tvShengfen.getId()) {
                provinceIndex = data.getIntExtra("i", 0);
                tvCity.setText("");
            }
        }
        // Results from the city and checkbox choosers also go to getText. No request code here is
        // started from this screen's own clicks.
        if (resultCode == RESULT_OK && requestCode == ChoseCityActivty.CITY_REQUEST) {
            getText.setText(data.getStringExtra("text"));
        }
        if (resultCode == RESULT_OK && requestCode == ChoseCheckBoxListActivty.TEXT_REQUEST) {
            getText.setText(data.getStringExtra("text"));
        }
    }

    /**
     * Returns the whole asset as one string, or an empty string if the asset cannot be opened.
     */
    public String readAssertResource(Context context, String strAssertFileName) {
        AssetManager assetManager = context.getAssets();
        String strResponse = "";
        try {
            InputStream ims = assetManager.open(strAssertFileName);
            strResponse = getStringFromInputStream(ims);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return strResponse;
    }
    /**
     * readLine removes line breaks and the lines are joined with no separator, so text split
     * across lines, such as JSON, is joined back into one line.
     */
    private String getStringFromInputStream(InputStream inputStream) {
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // read errors are ignored; whatever was read so far is returned
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }
}
