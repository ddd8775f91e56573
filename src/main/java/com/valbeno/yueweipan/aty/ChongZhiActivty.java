/*
 * Shows a recharge screen with the stored phone number, the account balance and up to seven preset
 * amounts that come from the app config. onCreate binds the views, starts the asynchronous config
 * request and then runs initView, so tv1 is highlighted before its label has text. The config
 * callback fills the amount labels and sets money to the first preset. Tapping an amount runs
 * rechose, highlights the tapped box and stores its parsed value in money, which the pay button
 * passes to UIHelp.toChongzhiMode. hgRechargeMoneys and money are the shared state, and both stay
 * null or 0.0 until the config response arrives.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.AppConfigData;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.bean.QueryBalances;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.List;

public class ChongZhiActivty extends BaseActivity {
    @Bind(R.id.et_cardno)
    EditText etCardno;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;
    @Bind(R.id.tv_7)
    TextView tv7;
    /**
     * Preset amounts as strings, filled only by a code 200 getAppCofig reply; chose reads it by
     * index only once it holds the seven presets, and initData depends on that reply having
     * arrived.
     */
    private List<String> hgRechargeMoneys;
    /**
     * Amount sent by the pay button; it is 0.0 until the config arrives and is afterwards always
     * parsed from an entry of hgRechargeMoneys.
     */
    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi);
        ButterKnife.bind(this);
        // The config request is asynchronous, so initView below runs before the labels get their
        // text.
        getAppCofig();
        initView();
    }

    @Override
    public void initView() {
        // Clears every box and then marks tv1, which matches getAppCofig setting money to the
        // first preset.
        rechose();
        tv1.setBackgroundColor(getResources().getColor(R.color.ckline));
        tv1.setTextColor(getResources().getColor(R.color.white));
        tvPhone.setText(PreferencesUtils.getString(this, PreferencesUtils.PHONE));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, so the balance is refreshed after
        // returning from another screen.
        getHaGuiBalances();
    }

    /**
     * Sends no request when no token is stored, and tvMoney then keeps its current text. Every
     * response code goes to UIHelp.dealWithFromCode first. Code 200 shows data.getMoney() and
     * hides the loading view, and any other code is routed to _onError, which only shows a toast.
     */
    private void getHaGuiBalances() {
        String token = PreferencesUtils.getString(this, PreferencesUtils.TOKEN);
        if (!TextUtils.isEmpty(token)) {
            RetrofitUtil.newObserver(JeApi.Wrapper.getQueryBalances(ServerUtil.getToken(token)), new NetReqObserver<QueryBalances>() {
                @Override
                public void onSuccess(QueryBalances queryBalances) {
                    UIHelp.dealWithFromCode(ChongZhiActivty.this, queryBalances.getCode());
                    if (queryBalances.getCode() == 200) {
                        tvMoney.setText(String.valueOf(queryBalances.getData().getMoney()));
                        dissLoadingView();
                    } else {
                        _onError(new Error("查询余额失败"));
                    }

                }

                @Override
                public void _onError(Throwable e) {
                    showToast("当前充值不可用,请检查网格");
                }
            });
        }
    }

    @Override
    public void initData() {
        if (hgRechargeMoneys.size() <= 0) {

        }

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg,int errInt) {
        // The message and error code are not used; the only effect is to hide the loading view.
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    /**
     * Fetches the app config, stores its preset list and sets money from the first entry; a reply
     * with another code or no presets leaves both as they were. The seven labels are written only
     * when the list has exactly seven items; for example, "50" as the first entry gives tv1 the
     * text "50元" and money the value 50.0. With any other size the labels keep their layout text,
     * and with fewer chose ignores taps on the preset boxes.
     */
    private void getAppCofig() {
        RetrofitUtil.newObserver(JeApi.Wrapper.getAppConfig(), new NetReqObserver<HttpResult<AppConfigData>>() {
            @Override
            public void onSuccess(HttpResult<AppConfigData> appConfigDataHttpResult) {
                if (appConfigDataHttpResult.getCode() != 200 || appConfigDataHttpResult.getData() == null
                        || appConfigDataHttpResult.getData().getHgRechargeMoneys() == null
                        || appConfigDataHttpResult.getData().getHgRechargeMoneys().isEmpty()) {
                    return;
                }
                hgRechargeMoneys = appConfigDataHttpResult.getData().getHgRechargeMoneys();
                money = Double.valueOf(hgRechargeMoneys.get(0));
                if (hgRechargeMoneys.size()==7){
                    tv1.setText(hgRechargeMoneys.get(0)+"元");
                    tv2.setText(hgRechargeMoneys.get(1)+"元");
                    tv3.setText(hgRechargeMoneys.get(2)+"元");
                    tv4.setText(hgRechargeMoneys.get(3)+"元");
                    tv5.setText(hgRechargeMoneys.get(4)+"元");
                    tv6.setText(hgRechargeMoneys.get(5)+"元");
                    tv7.setText(hgRechargeMoneys.get(6)+"元");
                }

            }
        });
    }

    /**
     * Only the back button is routed here; it closes the activity.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_yinlian})
    public void yinlianzhifu() {
        System.out.println("+++"+money);
        UIHelp.toChongzhiMode(this,money);

    }

    /**
     * rechose runs first so that only one box is highlighted at a time. tv_8 has no case below, so
     * tapping it clears every highlight and leaves money unchanged. Until the seven presets have
     * arrived, a tap on a preset box changes nothing.
     */
    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8})
    public void chose(View view) {
        if (view.getId() != R.id.tv_8 && (hgRechargeMoneys == null || hgRechargeMoneys.size() < 7)) {
            return;
        }
        rechose();
        switch (view.getId()) {
            case R.id.tv_1:
                tv1.setBackgroundColor(getResources().getColor(R.color.ckline));
                tv1.setTextColor(getResources().getColor(R.color.white));
                money = Double.valueOf(hgRechargeMoneys.get(0));
                break;
            case R.id.tv_2:
                tv2.setBackgroundColor(getResources().getColor(R.color.ckline));
                tv2.setTextColor(getResources().getColor(R.color.white));
                money = Double.valueOf(hgRechargeMoneys.get(1));
                break;
            case R.id.tv_3:
                tv3.setBackgroundColor(getResources().getColor(R.color.ckline));
                tv3.setTextColor(getResources().getColor(R.color.white));
                money = Double.valueOf(hgRechargeMoneys.get(2));
                break;
            case R.id.tv_4:
                tv4.setBackgroundColor(getResources().getColor(R.color.ckline));
                tv4.setTextColor(getResources().getColor(R.color.white));
                money = Double.valueOf(hgRechargeMoneys.get(3));
                break;
            case R.id.tv_5:
                tv5.setBackgroundColor(getResources().getColor(R.color.ckline));
                tv5.setTextColor(getResources().getColor(R.color.white));
                money = Double.valueOf(hgRechargeMoneys.get(4));
                break;
            case R.id.tv_6:
                tv6.setBackgroundColor(getResources().getColor(R.color.ckline));
                tv6.setTextColor(getResources().getColor(R.color.white));
                money = Double.valueOf(hgRechargeMoneys.get(5));
                break;
            case R.id.tv_7:
                tv7.setBackgroundColor(getResources().getColor(R.color.ckline));
                tv7.setTextColor(getResources().getColor(R.color.white));
                money = Double.valueOf(hgRechargeMoneys.get(6));
                break;


        }
    }

    /**
     * Puts the grey frame and the normal text colour back on tv1 to tv7; callers then highlight a
     * single box.
     */
    public void rechose() {
        tv1.setBackgroundResource(R.drawable.kuang_gary);
        tv1.setTextColor(getResources().getColor(R.color.text_normal_color));
        tv2.setBackgroundResource(R.drawable.kuang_gary);
        tv2.setTextColor(getResources().getColor(R.color.text_normal_color));
        tv3.setBackgroundResource(R.drawable.kuang_gary);
        tv3.setTextColor(getResources().getColor(R.color.text_normal_color));
        tv4.setBackgroundResource(R.drawable.kuang_gary);
        tv4.setTextColor(getResources().getColor(R.color.text_normal_color));
        tv5.setBackgroundResource(R.drawable.kuang_gary);
        tv5.setTextColor(getResources().getColor(R.color.text_normal_color));
        tv6.setBackgroundResource(R.drawable.kuang_gary);
        tv6.setTextColor(getResources().getColor(R.color.text_normal_color));
        tv7.setBackgroundResource(R.drawable.kuang_gary);
        tv7.setTextColor(getResources().getColor(R.color.text_normal_color));

    }
}
