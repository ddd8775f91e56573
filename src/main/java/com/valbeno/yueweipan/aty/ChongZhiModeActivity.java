/*
 * Lets the user choose how to pay for a top-up of the amount passed in the starting Intent, then
 * starts that payment. onCreate fires two asynchronous requests: getPayMode reveals and pre-checks
 * the offered payment rows, and isBindCard fetches the card id. tonglianCheckBox makes the three
 * boxes mutually exclusive. When the confirm button is pressed, sure() picks a path from whichever
 * box is checked: a recharge request whose HTML opens in a web view, a hand-off to JDPayActivity
 * with the stored card id and amount, or (银联) BindCardActivity with the amount, which the fetched
 * card id reaches as a sticky Event.ChongZhiData.
 */
package com.valbeno.yueweipan.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.bean.IsCardBindData;
import com.valbeno.yueweipan.newInterface.bean.PayListData;
import com.valbeno.yueweipan.newInterface.bean.PayMode;
import com.valbeno.yueweipan.newInterface.bean.ReChargeData;
import com.valbeno.yueweipan.newInterface.event.Event;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class ChongZhiModeActivity extends BaseActivity {

    @Bind(R.id.yinlian_chBox)
    CheckBox mYinLianChBox;
    @Bind(R.id.tonglian_chBox)
    CheckBox mTongLianChBox;
    @Bind(R.id.jd_chBox)
    CheckBox mJDChBox;
    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.yl_rl)
    RelativeLayout yl_rl;
    @Bind(R.id.tonglian_rl)
    RelativeLayout tl_rl;
    @Bind(R.id.jd_rl)
    RelativeLayout jd_rl;
    /**
     * Amount from the "money" extra, or 100.00 if the extra is absent; it is sent unchanged to
     * both payment paths.
     */
    double money;
    /**
     * Stays null until isBindCard's callback stores the server's card id, so toJDPay forwards null
     * if no token is saved or the reply has not yet arrived.
     */
    private String cardNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_paymode);
        ButterKnife.bind(this);

        // Both calls return at once; their callbacks update the views and fields later, so the
        // lines below run before any server data is present.
        getPayMode();
        isBindCard();

        DecimalFormat fnum = new DecimalFormat("#0.00");
        // With "#0.00" an amount of 12.5 is shown as "12.50", and a missing extra is shown as
        // "100.00".
        money = getIntent().getDoubleExtra("money", 100.00);
        mTvMoney.setText(String.valueOf(fnum.format(money)));
        tonglianCheckBox();
    }


    /**
     * Makes the three boxes act like a radio group: checking one clears the other two. Unchecking
     * a box changes nothing else, so all three can end up clear, which sure() reports with a
     * toast.
     */
    private void tonglianCheckBox() {
        mYinLianChBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    mTongLianChBox.setChecked(false);
                    mJDChBox.setChecked(false);
                }
            }
        });
        mTongLianChBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mYinLianChBox.setChecked(false);
                    mJDChBox.setChecked(false);
                }

            }
        });
        mJDChBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mYinLianChBox.setChecked(false);
                    mTongLianChBox.setChecked(false);
                }

            }
        });
    }

    /**
     * Only a reply with code 200 is used. Each entry is matched by its exact label, any other
     * label is ignored, and a matching entry makes its row visible and copies isSelected into its
     * box. Nothing here hides a row. Because setChecked fires the exclusion listeners, if several
     * entries are marked selected, the last one processed stays checked.
     */
    private void getPayMode() {

        RetrofitUtil.newObserver(JeApi.Wrapper.getPayMode(ServerUtil.getTreeMapObject(this, null, null)), new NetReqObserver<HttpResult<PayListData>>() {
            @Override
            public void onSuccess(HttpResult<PayListData> httpResult) {
                if (httpResult.getCode() == 200) {
                    List<PayMode> list = httpResult.getData().getList();

                    for (PayMode m : list) {
                        if ("银联支付".equals(m.getPay())) {
                            yl_rl.setVisibility(View.VISIBLE);
                            if (m.isSelected()) {
                                mYinLianChBox.setChecked(true);
                            } else {
                                mYinLianChBox.setChecked(false);
                            }
                        } else if ("通联支付".equals(m.getPay())) {
                            tl_rl.setVisibility(View.VISIBLE);
                            if (m.isSelected()) {
                                mTongLianChBox.setChecked(true);
                            } else {
                                mTongLianChBox.setChecked(false);
                            }

                        }else if ("京东支付".equals(m.getPay())) {
                            jd_rl.setVisibility(View.VISIBLE);
                            if (m.isSelected()) {
                                mJDChBox.setChecked(true);
                            } else {
                                mJDChBox.setChecked(false);
                            }
                        }

                    }


                }
            }
        });
    }


    /**
     * Skipped when no token is stored. On success it hides the loading view, keeps the card id
     * for toJDPay and posts it with the amount as the sticky Event.ChongZhiData for BindCardActivity.
     */
    private void isBindCard() {
        String token = PreferencesUtils.getString(this, PreferencesUtils.TOKEN);
        if (!TextUtils.isEmpty(token)) {
            RetrofitUtil.newObserverHttp(JeApi.Wrapper.getIsCradBind(ServerUtil.getToken(token)), new NetReqObserver<IsCardBindData>() {
                @Override
                public void onSuccess(IsCardBindData httpEntity) {
                    dissLoadingView();
                    cardNo = httpEntity.getCarId();
                    EventBus.getDefault().postSticky(new Event.ChongZhiData(cardNo, (int) money));
                }
            });

        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Dispatches on the checked box. The mYinLianChBox branch repeats isBindCard, whose reply
     * reaches BindCardActivity, and opens that screen with the amount.
     */
    @OnClick(R.id.button_mode)
    public void sure() {
        if ((mYinLianChBox.isChecked() && mTongLianChBox.isChecked()) || (mYinLianChBox.isChecked() && mJDChBox.isChecked())
                || (mTongLianChBox.isChecked() && mJDChBox.isChecked())) {
            showToast("只能选择一种支付方式");

        } else if (mYinLianChBox.isChecked()) {
            isBindCard();
            UIHelp.toBindCardActivity(this, (int) money);
        } else if (mTongLianChBox.isChecked()) {
            toTiaoZhuangTongLianPay();
        } else if (mJDChBox.isChecked()) {
            toJDPay();
        } else {
            showToast("请选择支付方式");
        }
    }

    /**
     * Posts a recharge request, opens the HTML it returns in a web view, and closes this screen so
     * the back button does not return here.
     */
    private void toTiaoZhuangTongLianPay() {
        System.out.println("通联支付");
        // Keys and values are paired by index: "money" goes with the amount and "channel" goes
        // with 40.
        String[] params = {"money", "channel"};
        Object[] values = {money, 40};

        RetrofitUtil.newObserverHttp(JeApi.Wrapper.getRecharge(ServerUtil.getTreeMapObject(this, params, values)), new NetReqObserver<ReChargeData>() {
            @Override
            public void onSuccess(ReChargeData reChargeData) {
                System.out.println("<==银联充值==>" + reChargeData);
                UIHelp.toJeWebView(ChongZhiModeActivity.this, reChargeData.getHtml());
                finish();
            }
        });
    }

    /**
     * No request is made here. The stored card id and the amount travel as extras, and finish()
     * removes this screen from the back stack.
     */
    private void toJDPay() {
        Intent intent = new Intent(this, JDPayActivity.class);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("money", money);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccess(String info) {

    }

    @Override
    public void onFail(String e, int code) {

    }

    @Override
    public void onProcess(long total, long current) {

    }


    @Override
    protected void onDestroy() {
        // Unbinding clears the view fields set by the generated binder.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
