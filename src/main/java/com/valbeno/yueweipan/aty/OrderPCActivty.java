/*
 * Displays one order's details, keeps its price and amount figures current from quote events, and
 * sends signed requests to change the order's top and bottom limits or to stop the transaction.
 * getOrderDetail fetches the order only once the static result holds a quote, then fills every
 * text view from the response combined with that quote. getQuote runs on the main thread for each
 * QueryQuote posted on EventBus while the activity is registered; it stores the quote, recomputes
 * the amount and fetches the detail again. Two popups share the popupWindow and showupdata fields:
 * showZhi builds the limit picker, whose save button calls setLimit, and showPc builds the
 * confirmation, whose button calls closeOrder. Every request signs the sorted values map and adds
 * the stored token.
 */
package com.valbeno.yueweipan.aty;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantouzi.wheelview.WheelView;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.Info;
import com.valbeno.yueweipan.newInterface.bean.QueryOrderDetail;
import com.valbeno.yueweipan.newInterface.bean.QueryOrderDetailData;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.bean.SetStopProfitStopLossLimit;
import com.valbeno.yueweipan.newInterface.bean.StopTransaction;
import com.valbeno.yueweipan.newInterface.util.MD5Util;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.VVEvents;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Depends on the intent extras desc, orderId and contract, and on TabJiaoyiFrag.GET_LIST_DATA
 * being filled before the limit picker opens.
 */
public class OrderPCActivty extends BaseActivity {

    @Bind(R.id.tv_zhangdie)
    TextView tvZhangdie;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_orderno)
    TextView tvOrderno;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_mairujia)
    TextView tvMairujia;
    @Bind(R.id.tv_xianjia)
    TextView tvXianjia;
    @Bind(R.id.iv_jiantou)
    ImageView ivJiantou;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_zhiying)
    TextView tvZhiying;
    @Bind(R.id.tv_zhisun)
    TextView tvZhisun;
    @Bind(R.id.tv_jiancangjia)
    TextView tvJiancangjia;
    @Bind(R.id.tv_yingyu)
    TextView tvYingyu;
    @Bind(R.id.tv_yingkui)
    TextView tvYingkui;
    @Bind(R.id.tv_tiyanjuan)
    TextView tvTiyanjuan;
    @Bind(R.id.setyingshun)
    LinearLayout mLl;

    /**
     * Last order detail returned by the server; it is null until the first successful response,
     * and getQuote checks that to decide whether to only load the detail.
     */
    QueryOrderDetailData data;

    @Bind(R.id.tv_set)
    TextView tvSet;
    @Bind(R.id.tv_xianjiades)
    TextView tvXianjiaDes;
    @Bind(R.id.tv_pingcang)
    TextView tvPingCang;

    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;

    @Bind(R.id.sl_root)
    ScrollView slRoot;

    /**
     * Shared by both popups: whichever of showZhi or showPc ran last owns these fields, and the
     * save, confirm and dismiss handlers act on that current instance.
     */
    private PopupWindow popupWindow;
    private View showupdata;
    private WheelView topLimitWheel;
    private WheelView bottomLimitWheel;
    private String productName;
    /**
     * Buy price copied from the detail; getQuote compares each new quote against it to choose the
     * arrow.
     */
    double mairujia;
    /**
     * Current quote for the order's product. It is reset to 0 at each detail response and stays 0
     * when the product name matches neither character checked.
     */
    private double xianjia;
    /**
     * Amount shown on screen, set to 0 when it formats as -0.00; showPc reads it to fill the
     * popup.
     */
    private double yingkui;
    /**
     * Static, so a quote stored by getQuote outlives this activity instance; getOrderDetail
     * refuses to run while it is null.
     */
    public static QueryQuote result;
    /**
     * 0 when the last quote was at or above the buy price and 1 when below; showPc uses it to
     * choose red with an up arrow or green with a down arrow.
     */
    int atype;
    /**
     * Product code set by the detail response: 0 for names containing 银 and 2 for 镍. getQuote also
     * handles 1 with the OIL quote. The field starts at 0.
     */
    int type;
    public boolean isOpen = false;
    public boolean isShowPC = false;

    double amoney, bmoney;
    double nieMoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderpc);
        ButterKnife.bind(this);
        showLoading();
        // initView starts the detail request before productName is assigned; productName is read
        // only inside the response callback and in later click handlers.
        initView();
        productName = getIntent().getStringExtra("desc");
    }

    /**
     * Registration happens in both onStart and onResume, and onPause unregisters, so quote events
     * arrive only while the activity is in the foreground. The isRegistered check avoids
     * registering twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clears the bound views before unregistering from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        getOrderDetail();
    }

    /**
     * Builds a signed request for the order in the orderId extra. On code 200 it fills every view
     * from the response combined with the stored quote; any other code, or a network error, closes
     * the activity.
     */
    private void getOrderDetail() {
        // Without a stored quote the current price is unknown, so this shows a toast and returns
        // with the loading view still up; the first getQuote call runs it again.
        if (result == null) {
            ToastUtils.show(this, "还没有获取到情行数据");
            return;
        }

        String APP_SECRET = "YOUR_APP_SECRET";
        // values is a TreeMap, so Gson writes its keys in sorted order and the same content always
        // yields the same JSON, and therefore the same signature.
        TreeMap<String, Object> tree = new TreeMap<>();
        TreeMap<String, Object> values = new TreeMap<>();
        values.put("orderId", getIntent().getStringExtra("orderId"));

        String valuesJson = new Gson().toJson(values);
        // The signature is the MD5 of the values JSON followed by APP_SECRET; the outer tree
        // carries it together with the raw values and the saved login token.
        tree.put("sign", MD5Util.encode(valuesJson + APP_SECRET));
        tree.put("data", values);
        tree.put("token", PreferencesUtils.getString(this, PreferencesUtils.TOKEN));

        RetrofitUtil.newObserver(JeApi.Wrapper.getQueryOrderDetail(tree),
                new NetReqObserver<QueryOrderDetail>() {
                    @Override
                    public void onSuccess(QueryOrderDetail queryOrderDetail) {
                        UIHelp.dealWithFromCode(OrderPCActivty.this, queryOrderDetail.getCode());
                        System.out.println("<===>" + queryOrderDetail.toString());
                        // Reset here, so a product matching neither name check computes its amount
                        // from a price of 0.
                        xianjia = 0;
                        DecimalFormat fnum = new DecimalFormat("#0.00");
                        if (queryOrderDetail.getCode() == 200) {
                            dissLoadingView();
                            //赋值相关
                            data = queryOrderDetail.getData();

                            // Picks the quote by the product name from the intent. The nickel
                            // branch scales plRatio by 100 on the freshly fetched data, so the
                            // scaling applies once per response.
                            if (productName.contains("银")) {
                                type = 0;
                                xianjia = result.getData().getHGAG().getQuote();
                                System.out.println("<==OrderPCActivty==>" + xianjia);
                                tvXianjia.setText(String.valueOf(fnum.format(xianjia)));
                            } else if (productName.contains("镍")) {
                                type = 2;
                                xianjia = result.getData().getHGNI().getQuote();
                                System.out.println("<==OrderPCActivty==>" + xianjia + "   " + data.getPlRatio());
                                data.setPlRatio(data.getPlRatio()*100);
                                tvXianjia.setText(String.valueOf(fnum.format(xianjia)));
                            }
                            mairujia = data.getBuyPrice();
                            // The amount here is always quote minus buy price, whatever the
                            // direction; the display code below flips the sign for direction 1.
                            // Example: quote 4.10, buy 4.00, count 2 and ratio 100 give 0.10 × 2 ×
                            // 100 = 20.
                            double plamount = (xianjia - mairujia) * data.getCount()*data.getPlRatio();
                            System.out.println("<==OrderPCActivty==>" +xianjia + "   " + data.getPlRatio() + "   " + plamount );
                            data.setPlAmount(plamount);
                            tvMairujia.setText(String.valueOf(fnum.format(mairujia)));
                            System.out.println("订单类型" + data.getOrderType());
                            // Direction 1 shows the fall label in green; every other value shows
                            // the rise label in red.
                            if (data.getBuyDirection() == 1) {
                                tvZhangdie.setText("跌");
                                tvZhangdie.setTextColor(getResources().getColor(R.color.green));
                            } else {

                                tvZhangdie.setText("涨");
                                tvZhangdie.setTextColor(getResources().getColor(R.color.red));
                            }

                            tvGuige.setText(data.getWeight()
                                    + data.getSpec()
                                    + data.getProDesc()
                                    + productName
                                    + data.getCount() + "手");
                            tvOrderno.setText(data.getOrderNum());
                            tvTime.setText(data.getAddTime());

                            tvNum.setText(String.valueOf(data.getCount()));
                            // Building each BigDecimal from the double's string keeps its short
                            // decimal form, so a limit of 0.1 times 100 prints as 10.0% rather
                            // than a long binary expansion.
                            BigDecimal topLimit = new BigDecimal("" + data.getTopLimit());
                            BigDecimal bottomLimit = new BigDecimal("" + data.getBottomLimit());
                            BigDecimal hundred = new BigDecimal("100");
                            tvZhiying.setText(topLimit.multiply(hundred).doubleValue() + "%");
                            tvZhisun.setText(bottomLimit.multiply(hundred).doubleValue() + "%");
                            // A limit of 0 means none is set, so the percentage just written is
                            // replaced with 不设.
                            if (data.getTopLimit() == 0) {
                                tvZhiying.setText("不设");
                            }
                            if (data.getBottomLimit() == 0) {
                                tvZhisun.setText("不设");
                            }

                            // With coupon flag 1 this view shows 0.00 instead of buyMoney.
                            if (String.valueOf(data.getCouponFlag()).equals("1")) {
                                tvJiancangjia.setText("0.00");
                            } else {
                                tvJiancangjia.setText(String.valueOf(fnum.format(data.getBuyMoney())));
                            }
                            yingkui = data.getPlAmount();
                            // A small negative amount such as -0.001 formats as -0.00; it is set
                            // to 0 so the later sign checks and the 0.00 case treat it as zero.
                            if (fnum.format(yingkui).equals("-0.00")) {
                                yingkui = 0;
                            }
                            // With the coupon flag, a result against the position (direction 2 at
                            // or below zero, or direction 1 above zero) shows 0.00元; otherwise the
                            // absolute amount is shown.
                            if (String.valueOf(data.getCouponFlag()).equals("1")) {
                                if ((yingkui <= 0 && data.getBuyDirection() == 2) || (yingkui > 0 && data.getBuyDirection() == 1)) {
                                    tvYingyu.setText("0.00元");
                                } else
                                    tvYingyu.setText(fnum.format(Math.abs(yingkui)) + "元");

                            } else {
                                // Without the coupon, direction 2 shows buyMoney plus the amount
                                // in both of its branches. Direction 1 subtracts a positive amount
                                // and adds the size of a negative one: buyMoney 200 with amount 20
                                // gives 180.00. With direction 1 and an amount of exactly 0, no
                                // branch matches and the text stays as it was.
                                if (yingkui <= 0 && data.getBuyDirection() == 2) {
                                    tvYingyu.setText(String.valueOf(fnum.format(yingkui + data.getBuyMoney())));
                                } else if (yingkui > 0 && data.getBuyDirection() == 2) {
                                    tvYingyu.setText(String.valueOf(fnum.format(yingkui + data.getBuyMoney())));
                                } else if (yingkui > 0 && data.getBuyDirection() == 1) {
                                    tvYingyu.setText(String.valueOf(fnum.format(data.getBuyMoney() - yingkui)));
                                } else if (yingkui < 0 && data.getBuyDirection() == 1) {
                                    tvYingyu.setText(String.valueOf(fnum.format(data.getBuyMoney() + Math.abs(yingkui))));
                                }
                            }
                            // The arrow follows quote versus buy price only, not the direction.
                            if (xianjia - mairujia >= 0) {
                                ivJiantou.setImageResource(R.mipmap.icon_jtup);
                            } else {
                                ivJiantou.setImageResource(R.mipmap.icon_jtdown);
                            }
                            // An amount that formats as 0.00 shows zero with no sign and keeps the
                            // view's current colour.
                            if (fnum.format(yingkui).equals("0.00")) {
                                tvYingkui.setText("0.00元" + "(0.00%)");
                            } else {
                                // The percentage is the amount's size divided by buyMoney, times
                                // 100. Amount 20 on buyMoney 200 with direction 2 prints
                                // +20.00元(+10.00%) in red. The same amount with direction 1 prints
                                // -20.00元(-10.00%) in green, because the amount was computed as
                                // quote minus buy price.
                                if (Double.valueOf(fnum.format(yingkui)) > 0 && data.getBuyDirection() == 2) {
                                    tvYingkui.setText("+" + fnum.format(Math.abs(yingkui)) + "元(+" + fnum.format((Math.abs(yingkui) / data.getBuyMoney()) * 100) + "%)");
                                    tvYingkui.setTextColor(getResources().getColor(R.color.red));
                                } else if (Double.valueOf(fnum.format(yingkui)) > 0 && data.getBuyDirection() == 1) {
                                    tvYingkui.setText("-" + fnum.format(yingkui) + "元(-" + fnum.format((Math.abs(yingkui) / data.getBuyMoney()) * 100) + "%)");
                                    tvYingkui.setTextColor(getResources().getColor(R.color.green));
                                } else if (Double.valueOf(fnum.format(yingkui)) < 0 && data.getBuyDirection() == 2) {
                                    tvYingkui.setText(fnum.format(yingkui) + "元(-" + fnum.format((Math.abs(yingkui) / data.getBuyMoney()) * 100) + "%)");
                                    tvYingkui.setTextColor(getResources().getColor(R.color.green));
                                } else if (Double.valueOf(fnum.format(yingkui)) < 0 && data.getBuyDirection() == 1) {
                                    tvYingkui.setText("+" + fnum.format(Math.abs(yingkui)) + "元(+" + fnum.format((Math.abs(yingkui) / data.getBuyMoney()) * 100) + "%)");
                                    tvYingkui.setTextColor(getResources().getColor(R.color.red));
                                }
                            }
                            // Coupon orders show a coupon-count label whose number is the order's
                            // lot count.
                            if (String.valueOf(data.getCouponFlag()).equals("1")) {
                                tvTiyanjuan.setVisibility(View.VISIBLE);
                                tvTiyanjuan.setText("(已使用" + data.getCount() + "张体验劵)");
                            } else {
                                tvTiyanjuan.setVisibility(View.GONE);
                            }
                        } else {
                            // Routing through _onError dismisses the loading view and finishes the
                            // activity, so a failed detail load leaves the screen.
                            _onError(new Error("获取订单详情失败"));
                        }
                    }



                    // Finishing here means the screen never stays open without detail data.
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
     * Only back is bound to this handler, and it closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds a full-screen limit picker from the product's allowed limits in
     * TabJiaoyiFrag.GET_LIST_DATA, using the first HGNI entry for nickel names and the first HGAG
     * entry otherwise.
     */
    public void showZhi() {
        showupdata = getLayoutInflater()
                .inflate(R.layout.layout_setzhi, null, false);
        popupWindow = new PopupWindow(showupdata, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        topLimitWheel = (WheelView) showupdata.findViewById(R.id.wv_zy);
        bottomLimitWheel = (WheelView) showupdata.findViewById(R.id.wv_zk);

        // Limits arrive as fraction strings. "0" becomes 不设 and every other value is
        // percent-formatted, so "0.15" becomes 15%; setLimit reverses this conversion.
        DecimalFormat fnum = new DecimalFormat("#0%");

        List<String> mTopLimits = new ArrayList<>();
        List<String> mBottomLimits = new ArrayList<>();

        if (productName.contains("镍")) {
            for (String limits : TabJiaoyiFrag.GET_LIST_DATA.getHGNI().get(0).getTopLimits()) {
                if ("0".equals(limits)) {
                    mTopLimits.add("不设");
                } else {
                    mTopLimits.add(fnum.format(Double.valueOf(limits)));
                }

            }

            for (String limits : TabJiaoyiFrag.GET_LIST_DATA.getHGNI().get(0).getBottomLimits()) {
                if ("0".equals(limits)) {
                    mBottomLimits.add("不设");
                } else {
                    mBottomLimits.add(fnum.format(Double.valueOf(limits)));
                }
            }
        } else {
            for (String limits : TabJiaoyiFrag.GET_LIST_DATA.getHGAG().get(0).getTopLimits()) {
                if ("0".equals(limits)) {
                    mTopLimits.add("不设");
                } else {
                    mTopLimits.add(fnum.format(Double.valueOf(limits)));
                }

            }

            for (String limits : TabJiaoyiFrag.GET_LIST_DATA.getHGAG().get(0).getBottomLimits()) {
                if ("0".equals(limits)) {
                    mBottomLimits.add("不设");
                } else {
                    mBottomLimits.add(fnum.format(Double.valueOf(limits)));
                }
            }
        }

        List<String> topItems = new ArrayList<>();
        topItems.addAll(mTopLimits);

        List<String> bottomItems = new ArrayList<>();
        bottomItems.addAll(mBottomLimits);

        // The wheels hold the display strings, and setLimit reads the chosen entry back through
        // getItems.
        topLimitWheel.setItems(topItems);
        bottomLimitWheel.setItems(bottomItems);
        showupdata.findViewById(R.id.v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        showupdata.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Save keeps the popup open behind the loading view; setLimit dismisses it only on
        // success.
        showupdata.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                setLimit();
            }
        });

        // Anchored at the bottom of the scroll view; with MATCH_PARENT size it covers the screen.
        popupWindow.showAtLocation(slRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the chosen limits for the orderId and contract extras, signed the same way as the
     * detail request.
     */
    private void setLimit() {
        String APP_SECRET = "YOUR_APP_SECRET";
        TreeMap<String, Object> values = new TreeMap<>();
        TreeMap<String, Object> tree = new TreeMap<>();

        values.put("orderId", getIntent().getStringExtra("orderId"));
        values.put("contract", getIntent().getStringExtra("contract"));

        // Converts a wheel label back to a fraction string: 15% becomes 15, then 15.0/100 = 0.15,
        // which is sent as "0.15". 不设 is sent as "0".
        if (!topLimitWheel.getItems().get(topLimitWheel.getSelectedPosition()).equals("不设")) {
            values.put("toplimit", "" + Double.valueOf(topLimitWheel.getItems().get(topLimitWheel.getSelectedPosition()).replace("%", "")) / 100);

        } else {
            values.put("toplimit", "0");
        }

        if (!bottomLimitWheel.getItems().get(bottomLimitWheel.getSelectedPosition()).equals("不设")) {
            values.put("bottomlimit", "" + Double.valueOf(bottomLimitWheel.getItems().get(bottomLimitWheel.getSelectedPosition()).replace("%", "")) / 100);

        } else {
            values.put("bottomlimit", "0");
        }

        Gson gson = new Gson();

        String valesJson = gson.toJson(values);
        tree.put("sign", MD5Util.encode(valesJson + APP_SECRET));
        tree.put("data", values);
        tree.put("token", PreferencesUtils.getString(this, PreferencesUtils.TOKEN));
        System.out.println("<==>" + new Gson().toJson(values));

        RetrofitUtil.newObserver(JeApi.Wrapper.getStopProfitStopLossLimit(tree),
                new NetReqObserver<SetStopProfitStopLossLimit>() {
                    @Override
                    public void onSuccess(SetStopProfitStopLossLimit setStopProfitStopLossLimit) {
                        UIHelp.dealWithFromCode(OrderPCActivty.this, setStopProfitStopLossLimit.getCode());
                        System.out.println("<===>" + setStopProfitStopLossLimit.toString());
                        // On 200 the popup closes and initView reloads the detail, so the new
                        // limits appear; any other code goes to _onError.
                        if (setStopProfitStopLossLimit.getCode() == 200) {
                            ToastUtils.show(OrderPCActivty.this, "操作成功");
                            popupWindow.dismiss();
                            dissLoadingView();
                            initView();
                        } else {
                            _onError(new Error("设置止赢止损失败"));
                        }
                    }

                    // Unlike the detail request, a failure here only shows the message and hides
                    // the loading view; the popup stays open for another try.
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        ToastUtils.show(OrderPCActivty.this, e.getMessage());
                        dissLoadingView();
                    }
                });
    }

    /**
     * Handles the two action buttons. isShowPC is set before showPc is called, so a fresh
     * confirmation popup is built.
     */
    @OnClick({R.id.tv_set, R.id.tv_pingcang})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                showZhi();
                break;
            case R.id.tv_pingcang:
                // Both popup buttons clear isOpen again.
                isOpen = true;
                isShowPC = true;
                showPc();
                break;

        }
    }

    /**
     * Fills the confirmation from the current fields, so it reflects the last quote event: type
     * picks the branch, atype the colour and yingkui the amount. When isShowPC is false, it reuses
     * the showupdata and popupWindow already present.
     */
    public void showPc() {
        if (isShowPC) {
            showupdata = getLayoutInflater()
                    .inflate(R.layout.layout_pingcang, null, false);
            popupWindow = new PopupWindow(showupdata, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        DecimalFormat fnum = new DecimalFormat("#0.00");


        // Both handled product codes set the same price and colours; for any other type value the
        // price and colours stay as the layout defines them.
        if (type == 0) {
            ((TextView) showupdata.findViewById(R.id.tv_nowmoney)).setText(String.valueOf(fnum.format(xianjia)));
            if (atype == 0) {
                ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setTextColor(getResources().getColor(R.color.red));
                ((TextView) showupdata.findViewById(R.id.tv_nowmoney)).setTextColor(getResources().getColor(R.color.red));
                ((ImageView) showupdata.findViewById(R.id.iv_jt)).setImageResource(R.mipmap.icon_jtup);
            } else {
                ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setTextColor(getResources().getColor(R.color.green));
                ((TextView) showupdata.findViewById(R.id.tv_nowmoney)).setTextColor(getResources().getColor(R.color.green));
                ((ImageView) showupdata.findViewById(R.id.iv_jt)).setImageResource(R.mipmap.icon_jtdown);
            }
        } else if (type == 2) {
            ((TextView) showupdata.findViewById(R.id.tv_nowmoney)).setText(String.valueOf(fnum.format(xianjia)));
            if (atype == 0) {
                ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setTextColor(getResources().getColor(R.color.red));
                ((TextView) showupdata.findViewById(R.id.tv_nowmoney)).setTextColor(getResources().getColor(R.color.red));
                ((ImageView) showupdata.findViewById(R.id.iv_jt)).setImageResource(R.mipmap.icon_jtup);
            } else {
                ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setTextColor(getResources().getColor(R.color.green));
                ((TextView) showupdata.findViewById(R.id.tv_nowmoney)).setTextColor(getResources().getColor(R.color.green));
                ((ImageView) showupdata.findViewById(R.id.iv_jt)).setImageResource(R.mipmap.icon_jtdown);
            }
        }


        // Uses the same sign scheme as the main amount view. An amount that formats as 0.00
        // matches no branch and leaves tv_yk unchanged.
        if (Double.valueOf(fnum.format(yingkui)) > 0 && data.getBuyDirection() == 2) {
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setText("+" + fnum.format(yingkui));
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setTextColor(getResources().getColor(R.color.red));
        } else if (Double.valueOf(fnum.format(yingkui)) > 0 && data.getBuyDirection() == 1) {
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setText("-" + fnum.format(yingkui));
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setTextColor(getResources().getColor(R.color.green));
        } else if (Double.valueOf(fnum.format(yingkui)) < 0 && data.getBuyDirection() == 2) {
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setText(String.valueOf(fnum.format(yingkui)));
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setTextColor(getResources().getColor(R.color.green));
        } else if (Double.valueOf(fnum.format(yingkui)) < 0 && data.getBuyDirection() == 1) {
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setText(String.valueOf(fnum.format(Math.abs(yingkui))));
            ((TextView) showupdata.findViewById(R.id.tv_yk)).setTextColor(getResources().getColor(R.color.red));
        }


        // This direction label runs after the atype colouring and overrides tv_zhangdie's colour
        // with the direction's colour.
        if (data.getBuyDirection() == 1) {
            ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setText("跌");
            ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setTextColor(getResources().getColor(R.color.green));
        } else {

            ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setText("涨");
            ((TextView) showupdata.findViewById(R.id.tv_zhangdie)).setTextColor(getResources().getColor(R.color.red));
        }
        ((TextView) showupdata.findViewById(R.id.tv_des)).setText(tvGuige.getText().toString());
        ((TextView) showupdata.findViewById(R.id.tv_money)).setText("" + data.getBuyMoney());
        // Confirm shows the loading view and starts closeOrder; the popup is dismissed only when
        // the close succeeds.
        TextView checkin = (TextView) showupdata.findViewById(R.id.check_in_bt);
        checkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                closeOrder();
                isOpen = false;
            }
        });
        // Cancel only hides the popup; no request is sent.
        showupdata.findViewById(R.id.del_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = false;
                popupWindow.dismiss();
            }
        });
        // Shown below the title bar, rather than at the screen bottom like the limit picker.
        popupWindow.showAsDropDown(rvTitle);
    }

    /**
     * Sends the stop-transaction request for the orderId and contract extras, signed over those
     * two values.
     */
    private void closeOrder() {
        String APP_SECRET = "YOUR_APP_SECRET";
        TreeMap<String, Object> values = new TreeMap<>();
        TreeMap<String, Object> tree = new TreeMap<>();

        values.put("orderId", getIntent().getStringExtra("orderId"));
        values.put("contract", getIntent().getStringExtra("contract"));

        Gson gson = new Gson();

        String valesJson = gson.toJson(values);
        tree.put("sign", MD5Util.encode(valesJson + APP_SECRET));
        tree.put("data", values);
        tree.put("token", PreferencesUtils.getString(this, PreferencesUtils.TOKEN));
        System.out.println("<==>" + new Gson().toJson(values));

        RetrofitUtil.newObserver(JeApi.Wrapper.getStopTransaction(tree),
                new NetReqObserver<StopTransaction>() {
                    @Override
                    public void onSuccess(StopTransaction stopTransaction) {
                        UIHelp.dealWithFromCode(OrderPCActivty.this, stopTransaction.getCode());
                        // Success dismisses the popup and finishes the activity; any other code is
                        // reported through _onError.
                        if (stopTransaction.getCode() == 200) {
                            showToast("操作成功");
                            popupWindow.dismiss();
                            dissLoadingView();
                            finish();
                        } else {
                            _onError(new Error("平仓失败"));
                        }
                    }

                    // Failure hides the loading view but leaves the popup open.
                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        dissLoadingView();
                    }
                });
    }

    /**
     * Registers as early as onStart; the isRegistered check keeps the later onResume from
     * registering a second time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here stops quote updates while the screen is paused; onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted QueryQuote, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuote(QueryQuote result) {

        // Stored first, so getOrderDetail, which requires a quote, can proceed.
        OrderPCActivty.result = result;

        // order detail not loaded yet: load it now that a quote is available
        if (data == null) {
            getOrderDetail();
            return;
        }

        // xag1, oil and hgni feed only the price text and arrow update at the end.
        Info xag1 = result.getData().getHGAG();
        Info oil = result.getData().getOIL();
        Info hgni = result.getData().getHGNI();

        double baojia = 0;

        // The product is chosen from the detail's proDesc; a name matching neither character
        // leaves the quote at 0.
        if (data.getProDesc().contains("银")) {
            baojia = result.getData().getHGAG().getQuote();
            amoney = baojia;
        } else if (data.getProDesc().contains("镍")) {
            baojia = result.getData().getHGNI().getQuote();
            nieMoney = baojia;
        }

        // Direction 2 uses quote minus buy price, and direction 1 uses buy price minus quote. Each
        // pair of branches computes the same formula, so the price comparison does not change the
        // result. Example: buy 4.00, quote 3.90, count 2, ratio 100 and direction 1 give 0.10 × 2
        // × 100 = 20.
        if (data.getBuyDirection() == 2 && baojia >= data.getBuyPrice()) {
            double plamount = (baojia - data.getBuyPrice()) * data.getCount()*data.getPlRatio();
            data.setPlAmount(plamount);
        } else if (data.getBuyDirection() == 2 && baojia < data.getBuyPrice()) {
            double plamount = (baojia - data.getBuyPrice())* data.getCount()*data.getPlRatio();
            data.setPlAmount(plamount);
        } else if (data.getBuyDirection() == 1 && baojia >= data.getBuyPrice()) {
            double plamount = (data.getBuyPrice() - baojia) * data.getCount()*data.getPlRatio();
            data.setPlAmount(plamount);
        } else if (data.getBuyDirection() == 1 && baojia < data.getBuyPrice()) {
            double plamount = (data.getBuyPrice() - baojia) * data.getCount() *data.getPlRatio();
            data.setPlAmount(plamount);
        }
        // Starts a fresh detail request whose callback later replaces data and redraws the views;
        // the lines below still use the amount computed above.
        getOrderDetail();
        DecimalFormat fnum = new DecimalFormat("#0.00");
        VVEvents.ShowListPingCang showListPingCang = new VVEvents.ShowListPingCang();
        // zhangdie is 2 for a positive amount, 0 when the amount formats as 0.00 or -0.00, and 1
        // otherwise. type is 0 for 银, 1 for 化 and 2 for anything else. The event is then posted on
        // EventBus for other subscribers.
        if (data.getPlAmount() > 0) {
            showListPingCang.zhangdie = 2;
        } else if (fnum.format(data.getPlAmount()).equals("-0.00") || fnum.format(data.getPlAmount()).equals("0.00")) {
            showListPingCang.zhangdie = 0;
        } else {
            showListPingCang.zhangdie = 1;
        }
        if (data.getProDesc().contains("银")) {
            showListPingCang.type = 0;
        } else if (data.getProDesc().contains("化")) {
            showListPingCang.type = 1;
        } else {
            showListPingCang.type = 2;
        }

        EventBus.getDefault().post(showListPingCang);
        // When the message equals 休市时间, the price view shows HGAG's previous close; otherwise it
        // shows the quote matching the current type.
        if ("休市时间".equals(result.getMsg())) {
            tvXianjia.setText(String.valueOf(xag1.getPreClose()));
        } else {
            if (type == 0) {
                tvXianjia.setText(String.valueOf(fnum.format(xag1.getQuote())));
                // atype is updated here for showPc: 0 at or above the buy price, 1 below it.
                if (xag1.getQuote() >= mairujia) {
                    ivJiantou.setImageResource(R.mipmap.icon_jtup);
                    atype = 0;
                } else {
                    ivJiantou.setImageResource(R.mipmap.icon_jtdown);
                    atype = 1;
                }

            } else if (type == 1) {
                tvXianjia.setText(String.valueOf(fnum.format(oil.getQuote())));
                if (oil.getQuote() >= mairujia) {
                    ivJiantou.setImageResource(R.mipmap.icon_jtup);
                    atype = 0;
                } else {
                    ivJiantou.setImageResource(R.mipmap.icon_jtdown);
                    atype = 1;
                }

            } else {
                tvXianjia.setText(String.valueOf(fnum.format(hgni.getQuote())));
                if (hgni.getQuote() >= mairujia) {
                    ivJiantou.setImageResource(R.mipmap.icon_jtup);
                    atype = 0;
                } else {
                    ivJiantou.setImageResource(R.mipmap.icon_jtdown);
                    atype = 1;
                }
            }
        }


    }

}
