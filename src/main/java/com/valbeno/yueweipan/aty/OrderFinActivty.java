/*
 * Shows the details of one closed order. On creation the screen shows a loading indicator and
 * sends a signed query for the order id taken from the launching intent, then fills the bound text
 * views from the reply. The request map holds the order id under data, an MD5 sign over the JSON
 * of that data with the app secret appended, and the stored login token. On code 200 the callback
 * sets direction, size, prices, times and profit texts, choosing formulas and colours by coupon
 * use and by the sign of the profit amount. Any other code, or a failed request, hides the loader
 * and closes the screen.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.QueryOrderDetail;
import com.valbeno.yueweipan.newInterface.bean.QueryOrderDetailData;
import com.valbeno.yueweipan.newInterface.util.MD5Util;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;

import java.text.DecimalFormat;
import java.util.TreeMap;

public class OrderFinActivty extends BaseActivity{

    int type;
    QueryOrderDetailData data;
    private String productName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderfin);
        ButterKnife.bind(this);
        initView();
        productName = getIntent().getStringExtra("productName");
    }

    @Override
    public void initView() {
        showLoading();
        getOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        final String APP_SECRET = "YOUR_APP_SECRET";
        // Gson writes a map's entries in iteration order, and a TreeMap iterates keys sorted, so
        // the JSON that gets signed always has the same key order.
        TreeMap<String, Object> tree = new TreeMap<>();
        TreeMap<String, Object> values = new TreeMap<>();
        values.put("orderId", getIntent().getStringExtra("orderId"));
        String valuesJson = new Gson().toJson(values);
        // The sign must be computed from exactly the map sent under data; a field added to values
        // after this line would be sent but not covered by the sign.
        tree.put("sign", MD5Util.encode(valuesJson + APP_SECRET));
        tree.put("data", values);
        tree.put("token", PreferencesUtils.getString(this, PreferencesUtils.TOKEN));
        RetrofitUtil.newObserver(JeApi.Wrapper.getQueryOrderDetail(tree), new NetReqObserver<QueryOrderDetail>() {
            @Override
            public void onSuccess(QueryOrderDetail queryOrderDetail) {
                // Only code 200 counts as success; every other code goes to _onError, which also
                // closes the screen.
                if (queryOrderDetail.getCode() == 200) {
                    //获取详情成功
                    dissLoadingView();
                    // Pattern #0.00 keeps at least one integer digit and exactly two decimals, so
                    // 12.5 becomes 12.50 and 0.3 becomes 0.30.
                    DecimalFormat fnum = new DecimalFormat("#0.00");
                    data = queryOrderDetail.getData();

                    // Direction 1 is shown as 跌 in green; every other value, including 0, is shown
                    // as 涨 in red.
                    if (data.getBuyDirection() == 1) {
                        tvZhangdie.setText("跌");
                        tvZhangdie.setTextColor(getResources().getColor(R.color.green));
                    } else {
                        tvZhangdie.setText("涨");
                        tvZhangdie.setTextColor(getResources().getColor(R.color.red));
                    }
                    // String concatenation prints a null productName as the text null.
                    tvGuige.setText(data.getWeight() + data.getSpec() + productName + data.getCount() + "手");
                    tvOrderno.setText(data.getOrderNum());
                    tvTime.setText(data.getAddTime());
                    tvPctime.setText(data.getSellTime());
                    // Prices use the default number-to-string conversion, not the two-decimal
                    // format.
                    tvJcjia.setText(data.getBuyPrice() + "");
                    tvPcjia.setText(data.getSellPrice() + "");

                    //判断是否使用体验卷
                    if (String.valueOf(data.getCouponFlag()).equals("1")) {
                        // With a coupon the cost is shown as zero, and a profit of zero or below
                        // is shown as all zeros, never as a loss.
                        tvJiancangjia.setText("0.00");
                        if (data.getPlAmount() <= 0.00) {
                            tvYingyu.setText("0.00");
                            tvYingkui.setText("0.00元(+0.0%)");
                            tvSjyingyu.setText("0.00(手续费:0.00元)");
                        } else {
                            tvYingyu.setText(fnum.format(data.getPlAmount()) + "");
                            // The percentage is profit divided by buy money times 100; profit 15
                            // on buy money 200 shows 15.00元(+7.50%).
                            tvYingkui.setText(fnum.format(data.getPlAmount()) + "元" + "(+" + fnum.format(data.getPlAmount() / data.getBuyMoney() * 100) + "%)");
                            // In this branch the fee is printed but not subtracted from the shown
                            // amount.
                            tvSjyingyu.setText(fnum.format(data.getPlAmount()) + "(手续费:" + data.getFee() + "元)");
                            tvYingkui.setTextColor(getResources().getColor(R.color.red));
                        }
                    } else {
                        // Without a coupon the cost is buy money, and the returned amount is buy
                        // money plus profit.
                        tvJiancangjia.setText(data.getBuyMoney() + "");
                        if (data.getPlAmount() < 0.00) {
                            // Buy money minus the absolute loss equals buy money plus the negative
                            // profit. For buy 200, profit -30 and fee 2 this shows 170.00,
                            // -30.00元(-15.00%) and -32.00.
                            tvYingyu.setText(fnum.format(data.getBuyMoney() - Math.abs(data.getPlAmount())) + "");
                            tvYingkui.setText(fnum.format(data.getPlAmount()) + "元(" + fnum.format(data.getPlAmount() / data.getBuyMoney() * 100) + "%)");
                            tvSjyingyu.setText(fnum.format(data.getPlAmount() - data.getFee()) + "(手续费:" + data.getFee() + "元)");
                            tvYingkui.setTextColor(getResources().getColor(R.color.green));
                            System.out.println("<=Test=>" + "绿色");
                        } else if (data.getPlAmount() == 0) {
                            tvYingyu.setText(fnum.format(data.getBuyMoney() + data.getPlAmount()) + "");
                            tvYingkui.setText("0.00元(+0.0%)");
                            tvSjyingyu.setText("-" + data.getFee() + "(手续费:" + data.getFee() + "元)");
                            tvYingkui.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            // For buy 200, profit 30 and fee 2 this shows 230.00, 30.00元(+15.00%)
                            // and 28.00.
                            tvYingyu.setText(fnum.format(data.getBuyMoney() + data.getPlAmount()) + "");
                            tvYingkui.setText(fnum.format(data.getPlAmount()) + "元(+" + fnum.format(data.getPlAmount() / data.getBuyMoney() * 100) + "%)");
                            tvSjyingyu.setText(fnum.format(data.getPlAmount() - data.getFee()) + "(手续费:" + data.getFee() + "元)");
                            tvYingkui.setTextColor(getResources().getColor(R.color.red));
                            System.out.println("<=Test=>" + "红色");
                        }
                    }
                } else {
                    // A failed business code follows the same path as a failed request.
                    _onError(new Error("获取订单详情失败"));
                }
            }

            @Override
            public void _onError(Throwable e) {
                super._onError(e);
                dissLoadingView();
                finish();
            }
        });
    }


    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    /**
     * The fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    @Bind(R.id.sl_root)
    ScrollView slRoot;
    @Bind(R.id.tv_zhangdie)
    TextView tvZhangdie;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_jcjia)
    TextView tvJcjia;
    @Bind(R.id.tv_pcjia)
    TextView tvPcjia;
    @Bind(R.id.tv_orderno)
    TextView tvOrderno;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_pctime)
    TextView tvPctime;
    @Bind(R.id.tv_jiancangjia)
    TextView tvJiancangjia;
    @Bind(R.id.tv_yingyu)
    TextView tvYingyu;
    @Bind(R.id.tv_yingkui)
    TextView tvYingkui;
    @Bind(R.id.tv_sjyingyu)
    TextView tvSjyingyu;

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
