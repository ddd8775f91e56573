/*
 * Shows a live quote screen for the product named by the "symbol" extra: header price figures, a
 * minute price line for the current session, and candlestick charts in four periods with MA, EMA
 * or Bollinger overlays and MACD, KDJ or RSI panes. Retrofit requests fill one shared DataParse
 * from which the charts are built. QueryQuote events from EventBus refresh the header and add or
 * overwrite the current minute's point. The session's open and close hours decide how many minute
 * slots the line has and where its labels fall. The six candlestick-related charts mirror each
 * other's selection and write the selected bar's indicator values into seventeen labels.
 */
package com.valbeno.yueweipan.aty;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.stockbean.BollBean;
import com.valbeno.yueweipan.bean.stockbean.DataParse;
import com.valbeno.yueweipan.bean.stockbean.EMABean;
import com.valbeno.yueweipan.bean.stockbean.KDJBean;
import com.valbeno.yueweipan.bean.stockbean.KLineBean;
import com.valbeno.yueweipan.bean.stockbean.MABean;
import com.valbeno.yueweipan.bean.stockbean.MacdBean;
import com.valbeno.yueweipan.bean.stockbean.MinutesBean;
import com.valbeno.yueweipan.bean.stockbean.RSIBean;
import com.valbeno.yueweipan.mystockchart.CoupleChartGestureListener;
import com.valbeno.yueweipan.mystockchart.MyCombinedChart;
import com.valbeno.yueweipan.mystockchart.MyCombinedMarkerView;
import com.valbeno.yueweipan.mystockchart.MyLeftMarkerView;
import com.valbeno.yueweipan.mystockchart.MyLineChart;
import com.valbeno.yueweipan.mystockchart.MyRightMarkerView;
import com.valbeno.yueweipan.mystockchart.MyTopMarkerView;
import com.valbeno.yueweipan.mystockchart.MyXAxis;
import com.valbeno.yueweipan.mystockchart.MyYAxis;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.GetList;
import com.valbeno.yueweipan.newInterface.bean.GetListProduct;
import com.valbeno.yueweipan.newInterface.bean.KLine;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.bean.TimeSharingPlan;
import com.valbeno.yueweipan.newInterface.util.LogUtil;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds all chart and label state for one product; onCreate fixes the product and session times,
 * later events and clicks mutate the same fields. Minute-line work and candlestick work share
 * mData, so any path that rebuilds one kind of data leaves the other kind's entries in place
 * inside it.
 */
public class QuoteHangqingActivity extends BaseActivity {
    @Bind(R.id.combinedchart)
    MyCombinedChart combinedchart;
    @Bind(R.id.combinedchart_boll)
    MyCombinedChart combinedchartboll;
    @Bind(R.id.combinedchart_ema)
    MyCombinedChart combinedchartema;
    /**
     * Data of the minute line; pollingMinute reloads it from the chart (null after a clear),
     * setData replaces it, and addMinute and getQuote add entries to it at data set index 0.
     */
    LineData lineData;
    /**
     * Latest quote minus previous close; its sign picks red, green or white in the header and
     * decides whether a "+" prefix is added.
     */
    private float productZhangdie;
    private float productLow;
    private float productHigh;
    /**
     * Previous close from the "preClose" extra; every change, percentage and the minute beans' cha
     * and percent fields are measured against it.
     */
    private float productClose;
    private float productQuote;
    private float productOpen;
    /**
     * Product code that selects every symbol-specific branch; only "HGAG", "HGNI" and "OIL" are
     * handled, and only the first two get live minute points.
     */
    private String mSymbol;
    /**
     * "HH:mm" part (characters 11 to 16) of openDate; setXLabels parses it to place the axis
     * labels.
     */
    String openTime;
    String closeTime;
    @Bind(R.id.tv_zuoshou)
    TextView tvZuoshou;
    @Bind(R.id.tv_xianjia)
    TextView tvXianjia;
    @Bind(R.id.tv_kaipan)
    TextView tvKaipan;
    @Bind(R.id.tv_zuigao)
    TextView tvZuigao;
    @Bind(R.id.tv_zhangdie)
    TextView tvZhangdie;
    @Bind(R.id.tv_zhangdieper)
    TextView tvZhangdieper;
    @Bind(R.id.tv_zuidi)
    TextView tvZuidi;
    @Bind(R.id.v_1hk)
    View v1hk;
    @Bind(R.id.v_30k)
    View v30k;
    @Bind(R.id.v_15k)
    View v15k;
    @Bind(R.id.v_fmk)
    View vFmk;
    @Bind(R.id.v_fenshi)
    View vFenshi;
    @Bind(R.id.tv_1hk)
    TextView tv1hk;
    @Bind(R.id.tv_30k)
    TextView tv30k;
    @Bind(R.id.tv_15k)
    TextView tv15k;
    @Bind(R.id.tv_fmk)
    TextView tvFmk;
    @Bind(R.id.tv_fenshi)
    TextView tvFenshi;
    @Bind(R.id.v_ma)
    View vma;
    @Bind(R.id.v_ema)
    View vema;
    @Bind(R.id.v_boll)
    View vboll;
    @Bind(R.id.v_macd)
    View vmacd;
    @Bind(R.id.v_kdj)
    View vkdj;
    @Bind(R.id.v_rsi)
    View vrsi;
    @Bind(R.id.rl_ma)
    RelativeLayout rlma;
    @Bind(R.id.rl_ema)
    RelativeLayout rlema;
    @Bind(R.id.rl_boll)
    RelativeLayout rlboll;
    @Bind(R.id.rl_macd)
    RelativeLayout rlmacd;
    @Bind(R.id.rl_kdj)
    RelativeLayout rlkdj;
    @Bind(R.id.rl_rsi)
    RelativeLayout rlrsi;
    @Bind(R.id.kdjCombinedChart)
    CombinedChart kdjCombinedChart;
    @Bind(R.id.macdCombinedChart)
    CombinedChart macdCombinedChart;
    @Bind(R.id.rsiCombinedChart)
    CombinedChart rsiCombinedChart;
    @Bind(R.id.combined_ma5)
    TextView combinedma5;
    @Bind(R.id.combined_ma10)
    TextView combinedma10;
    @Bind(R.id.combined_ma20)
    TextView combinedma20;
    @Bind(R.id.combined_ema1)
    TextView combinedema1;
    @Bind(R.id.combined_ema2)
    TextView combinedema2;
    @Bind(R.id.combined_up)
    TextView combinedup;
    @Bind(R.id.combined_mb)
    TextView combinedmb;
    @Bind(R.id.combined_dn)
    TextView combineddn;
    @Bind(R.id.combined_dif)
    TextView combineddif;
    @Bind(R.id.combined_dea)
    TextView combineddea;
    @Bind(R.id.combined_macd)
    TextView combinedmacd;
    @Bind(R.id.combined_k)
    TextView combinedk;
    @Bind(R.id.combined_d)
    TextView combinedd;
    @Bind(R.id.combined_j)
    TextView combinedj;
    @Bind(R.id.combined_rsi1)
    TextView combinedrsi1;
    @Bind(R.id.combined_rsi2)
    TextView combinedrsi2;
    @Bind(R.id.combined_rsi3)
    TextView combinedrsi3;
    @Bind(R.id.combined_ll)
    LinearLayout combinedll;
    /**
     * Single DataParse shared by the minute line, the candlestick charts, the marker views and the
     * gesture listeners; it is created once, so later parseMinutes and calculate calls are seen by
     * everything holding it.
     */
    private DataParse mData;
    @Bind(R.id.line_chart)
    MyLineChart lineChart;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Header change formatters: "###.##" prints at most two decimals, so 50.456 shows as 50.46 and
     * 50 shows as 50; the percent pattern multiplies by 100 first, so 0.0142857 shows as 1.43%.
     */
    DecimalFormat productZhangdieformat;
    DecimalFormat productZhangdieperformat;
    /**
     * Used for every indicator label, giving at most two decimals with no forced trailing zeros.
     */
    DecimalFormat indicatorformat;
    /**
     * Axes of the minute line; axisLeftLine carries prices, axisRightLine carries the change
     * ratio, xAxisLine carries the session labels.
     */
    MyYAxis axisLeftLine;
    MyYAxis axisRightLine;
    MyXAxis xAxisLine;
    /**
     * Axes of the six candlestick-related charts, kept so initKline can style them; none of them
     * draws labels on the Y side.
     */
    YAxis axisLeftMacd;
    YAxis axisRightMacd;
    YAxis axisLeftKdj;
    YAxis axisRightKdj;
    YAxis axisLeftRsi;
    YAxis axisRightRsi;
    YAxis axisLeftEma;
    YAxis axisRightEma;
    YAxis axisLeftBoll;
    YAxis axisRightBoll;
    YAxis axisLeftK;
    YAxis axisRightK;
    XAxis xAxisEma;
    XAxis xAxisBoll;
    XAxis xAxisK;
    /**
     * Day of month of the session's open date, taken from characters 8 to 10; a quote stamped on
     * any other day is treated as belonging after midnight of the session.
     */
    int DTime;
    private String productNewDate;
    String openDate;
    String closeDate;
    /**
     * Hour numbers (text between the first space and first colon) of the open and close dates.
     */
    int oTime;
    int cTime;
    /**
     * Session length in whole hours, assuming the close is on the next calendar day: open 06:xx
     * and close 05:xx give 5 − 6 + 24 = 23. It sizes the minute axis to mTime * 60 slots.
     */
    int mTime;
    /**
     * Data set behind the minute line, recreated in each setData call.
     */
    LineDataSet set;
    /**
     * Minute-index to "HH:mm" label map handed to the X axis; rebuilt whenever the session times
     * change.
     */
    SparseArray<String> stringSparseArray;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // openDate and closeDate must be present and in "yyyy-MM-dd HH:mm:ss" form; a missing
        // extra or shorter string makes the substring calls below throw before the screen is
        // shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotehangqing);
        ButterKnife.bind(this);
        productZhangdieperformat = new DecimalFormat("###.##%");
        productZhangdieformat = new DecimalFormat("###.##");
        indicatorformat = new DecimalFormat("#####.##");
        // Numeric extras default to 0 when absent; a 0 preClose makes the later change ratios
        // infinite or NaN rather than throwing, because the division is done in float.
        mSymbol = getIntent().getStringExtra("symbol");
        productQuote = (float) getIntent().getDoubleExtra("quote", 0);
        productOpen = (float) getIntent().getDoubleExtra("open", 0);
        productClose = (float) getIntent().getDoubleExtra("preClose", 0);
        productHigh = (float) getIntent().getDoubleExtra("high", 0);
        productLow = (float) getIntent().getDoubleExtra("low", 0);
        // Change computed once here so initData can colour the header before the first event
        // arrives.
        productZhangdie = productQuote - productClose;
        openDate = getIntent().getStringExtra("openDate");
        closeDate = getIntent().getStringExtra("closeDate");
        productNewDate = getIntent().getStringExtra("newDate");
        // Characters 8 to 10 of "yyyy-MM-dd HH:mm:ss" are the day of month; with an open date on
        // the 10th DTime becomes 10.
        DTime = Integer.parseInt(openDate.substring(8, 10));
        // Characters 11 to 16 keep only "HH:mm", for example "06:00" from "2000-01-10 06:00:00".
        openTime = openDate.substring(11,
                16);
        closeTime = closeDate.substring(11,
                16);
        // The hour is read between the space and the first colon, so "… 05:00:00" gives 5; this
        // must run before setXLabels because mTime feeds the label positions.
        cTime = Integer.parseInt(closeDate.substring((closeDate.indexOf(" ") + 1), closeDate.indexOf(":")));
        oTime = Integer.parseInt(openDate.substring((openDate.indexOf(" ") + 1), openDate.indexOf(":")));
        mTime = cTime - oTime + 24;
        // The DataParse is created before the listeners below capture it, so all of them share
        // this one instance.
        mData = new DataParse();
        // Needs openTime and mTime set above; the resulting map is applied to the X axis only once
        // setData runs.
        stringSparseArray = setXLabels();
        // initData fills the header, initChart styles the minute line and initKline styles the
        // candlestick charts; initChart must run before pollingMinute's response reaches setData,
        // which writes to axisLeftLine and xAxisLine.
        initData();
        initChart();
        initKline();
        // All period tabs are first set to the idle colour and their underlines hidden, then the
        // minute tab is marked as selected, matching the minute line shown on entry.
        tvFenshi.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
        tvFmk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
        tv15k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
        tv30k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
        tv1hk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
        vFenshi.setVisibility(View.INVISIBLE);
        vFmk.setVisibility(View.INVISIBLE);
        v15k.setVisibility(View.INVISIBLE);
        v30k.setVisibility(View.INVISIBLE);
        v1hk.setVisibility(View.INVISIBLE);
        tvFenshi.setTextColor(ContextCompat.getColor(this, R.color.ckline));
        vFenshi.setVisibility(View.VISIBLE);
        // The loading view is dismissed in pollingMinute's success callback; if the request never
        // succeeds it stays visible.
        showLoading();
        //首次加载折线图（分时图）
        pollingMinute();
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated call from throwing; from here getQuote receives QueryQuote events on the main
        // thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Selecting a bar on the MA chart highlights the same X index on the three lower panes and
        // rewrites every indicator label for that index; every indicator list in mData is indexed
        // by the same X index as the candles.
        combinedchart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Lower panes are highlighted at data set index 0, which is the line set built
                // with highlighting enabled in each of them (DIF, K and RSI1).
                macdCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                kdjCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                rsiCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                // Looks up the selected index directly in each list; an index beyond a list's size
                // throws IndexOutOfBoundsException.
                combinedma5.setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma5));
                combinedma10.setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma10));
                combinedma20.setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma20));
                combinedema1.setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema1));
                combinedema2.setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema2));
                combinedup.setText("UP:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).up));
                combinedmb.setText("MB:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).mb));
                combineddn.setText("DN:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).dn));
                combineddif.setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DIFs));
                combineddea.setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DEAs));
                combinedmacd.setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).MACDs));
                combinedk.setText("K:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ks));
                combinedd.setText("D:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ds));
                combinedj.setText("J:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Js));
                combinedrsi1.setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi1));
                combinedrsi2.setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi2));
                combinedrsi3.setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi3));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Same mirroring as the MA chart, starting from the EMA chart.
        combinedchartema.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                macdCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                kdjCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                rsiCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                combinedma5.setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma5));
                combinedma10.setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma10));
                combinedma20.setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma20));
                combinedema1.setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema1));
                combinedema2.setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema2));
                combinedup.setText("UP:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).up));
                combinedmb.setText("MB:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).mb));
                combineddn.setText("DN:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).dn));
                combineddif.setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DIFs));
                combineddea.setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DEAs));
                combinedmacd.setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).MACDs));
                combinedk.setText("K:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ks));
                combinedd.setText("D:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ds));
                combinedj.setText("J:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Js));
                combinedrsi1.setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi1));
                combinedrsi2.setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi2));
                combinedrsi3.setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi3));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Same mirroring as the MA chart, starting from the Bollinger chart.
        combinedchartboll.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                macdCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                kdjCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                rsiCombinedChart.highlightValue(new Highlight(h.getXIndex(), 0));
                combinedma5.setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma5));
                combinedma10.setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma10));
                combinedma20.setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma20));
                combinedema1.setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema1));
                combinedema2.setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema2));
                combinedup.setText("UP:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).up));
                combinedmb.setText("MB:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).mb));
                combineddn.setText("DN:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).dn));
                combineddif.setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DIFs));
                combineddea.setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DEAs));
                combinedmacd.setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).MACDs));
                combinedk.setText("K:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ks));
                combinedd.setText("D:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ds));
                combinedj.setText("J:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Js));
                combinedrsi1.setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi1));
                combinedrsi2.setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi2));
                combinedrsi3.setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi3));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Selecting on the MACD pane highlights the three upper charts at the same X index and
        // refreshes all indicator labels.
        macdCombinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                combinedchart.highlightValue(new Highlight(h.getXIndex(), 0));
                combinedchartema.highlightValue(new Highlight(h.getXIndex(), 0));
                // The Bollinger chart uses data set index 1, the position of mbDataSet, the only
                // Bollinger line built with highlighting enabled; the other two upper charts use
                // index 0 for MA5 and EMA1.
                combinedchartboll.highlightValue(new Highlight(h.getXIndex(), 1));
                combinedma5.setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma5));
                combinedma10.setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma10));
                combinedma20.setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma20));
                combinedema1.setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema1));
                combinedema2.setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema2));
                combinedup.setText("UP:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).up));
                combinedmb.setText("MB:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).mb));
                combineddn.setText("DN:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).dn));
                combineddif.setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DIFs));
                combineddea.setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DEAs));
                combinedmacd.setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).MACDs));
                combinedk.setText("K:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ks));
                combinedd.setText("D:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ds));
                combinedj.setText("J:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Js));
                combinedrsi1.setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi1));
                combinedrsi2.setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi2));
                combinedrsi3.setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi3));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Same upward mirroring as the MACD pane, starting from the KDJ pane.
        kdjCombinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                combinedchart.highlightValue(new Highlight(h.getXIndex(), 0));
                combinedchartema.highlightValue(new Highlight(h.getXIndex(), 0));
                combinedchartboll.highlightValue(new Highlight(h.getXIndex(), 1));
                combinedma5.setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma5));
                combinedma10.setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma10));
                combinedma20.setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma20));
                combinedema1.setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema1));
                combinedema2.setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema2));
                combinedup.setText("UP:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).up));
                combinedmb.setText("MB:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).mb));
                combineddn.setText("DN:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).dn));
                combineddif.setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DIFs));
                combineddea.setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DEAs));
                combinedmacd.setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).MACDs));
                combinedk.setText("K:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ks));
                combinedd.setText("D:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ds));
                combinedj.setText("J:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Js));
                combinedrsi1.setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi1));
                combinedrsi2.setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi2));
                combinedrsi3.setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi3));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Same upward mirroring as the MACD pane, starting from the RSI pane.
        rsiCombinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                combinedchart.highlightValue(new Highlight(h.getXIndex(), 0));
                combinedchartema.highlightValue(new Highlight(h.getXIndex(), 0));
                combinedchartboll.highlightValue(new Highlight(h.getXIndex(), 1));
                combinedma5.setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma5));
                combinedma10.setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma10));
                combinedma20.setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(h.getXIndex()).ma20));
                combinedema1.setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema1));
                combinedema2.setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(h.getXIndex()).ema2));
                combinedup.setText("UP:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).up));
                combinedmb.setText("MB:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).mb));
                combineddn.setText("DN:" + indicatorformat.format(mData.getBollDatas().get(h.getXIndex()).dn));
                combineddif.setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DIFs));
                combineddea.setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).DEAs));
                combinedmacd.setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(h.getXIndex()).MACDs));
                combinedk.setText("K:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ks));
                combinedd.setText("D:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Ds));
                combinedj.setText("J:" + indicatorformat.format(mData.getKdjDatas().get(h.getXIndex()).Js));
                combinedrsi1.setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi1));
                combinedrsi2.setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi2));
                combinedrsi3.setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(h.getXIndex()).rsi3));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Each of the six charts gets a CoupleChartGestureListener with itself first, the other
        // five as the target array, the seventeen indicator labels in one fixed order and the
        // shared mData; the label order is identical in all six calls and must stay so.
        combinedchart.setOnChartGestureListener(new CoupleChartGestureListener(combinedchart, new Chart[]{combinedchartema, combinedchartboll, macdCombinedChart, kdjCombinedChart, rsiCombinedChart}, new TextView[]{combinedma5, combinedma10, combinedma20, combinedema1, combinedema2, combinedup, combinedmb, combineddn, combineddif, combineddea, combinedmacd, combinedk, combinedd, combinedj, combinedrsi1, combinedrsi2, combinedrsi3}, mData));
        combinedchartema.setOnChartGestureListener(new CoupleChartGestureListener(combinedchartema, new Chart[]{combinedchart, combinedchartboll, macdCombinedChart, kdjCombinedChart, rsiCombinedChart}, new TextView[]{combinedma5, combinedma10, combinedma20, combinedema1, combinedema2, combinedup, combinedmb, combineddn, combineddif, combineddea, combinedmacd, combinedk, combinedd, combinedj, combinedrsi1, combinedrsi2, combinedrsi3}, mData));
        combinedchartboll.setOnChartGestureListener(new CoupleChartGestureListener(combinedchartboll, new Chart[]{combinedchart, combinedchartema, macdCombinedChart, kdjCombinedChart, rsiCombinedChart}, new TextView[]{combinedma5, combinedma10, combinedma20, combinedema1, combinedema2, combinedup, combinedmb, combineddn, combineddif, combineddea, combinedmacd, combinedk, combinedd, combinedj, combinedrsi1, combinedrsi2, combinedrsi3}, mData));
        macdCombinedChart.setOnChartGestureListener(new CoupleChartGestureListener(macdCombinedChart, new Chart[]{combinedchart, combinedchartema, combinedchartboll, kdjCombinedChart, rsiCombinedChart}, new TextView[]{combinedma5, combinedma10, combinedma20, combinedema1, combinedema2, combinedup, combinedmb, combineddn, combineddif, combineddea, combinedmacd, combinedk, combinedd, combinedj, combinedrsi1, combinedrsi2, combinedrsi3}, mData));
        kdjCombinedChart.setOnChartGestureListener(new CoupleChartGestureListener(kdjCombinedChart, new Chart[]{combinedchart, combinedchartema, combinedchartboll, macdCombinedChart, rsiCombinedChart}, new TextView[]{combinedma5, combinedma10, combinedma20, combinedema1, combinedema2, combinedup, combinedmb, combineddn, combineddif, combineddea, combinedmacd, combinedk, combinedd, combinedj, combinedrsi1, combinedrsi2, combinedrsi3}, mData));
        rsiCombinedChart.setOnChartGestureListener(new CoupleChartGestureListener(rsiCombinedChart, new Chart[]{combinedchart, combinedchartema, combinedchartboll, macdCombinedChart, kdjCombinedChart}, new TextView[]{combinedma5, combinedma10, combinedma20, combinedema1, combinedema2, combinedup, combinedmb, combineddn, combineddif, combineddea, combinedmacd, combinedk, combinedd, combinedj, combinedrsi1, combinedrsi2, combinedrsi3}, mData));

    }

    /**
     * Plots the quote passed in the intent (productQuote at productNewDate) as a minute point once
     * the minute line has data; setData calls it last so the latest price appears even if the
     * history ends earlier.
     */
    private void addMinute() {
        if (lineChart.getLineData() != null) {
            MinutesBean minutesBean = new MinutesBean();
            // Only HGAG and HGNI produce a point; for any other symbol the method only redraws.
            if (mSymbol.equals("HGAG")) {
                String mSTime = productNewDate;
                float mCurrentQuote = productQuote;

                // Same-day quotes count hours from the open hour directly; a quote on any other
                // day adds 24 hours, which also covers a session crossing a month end.
                int mDifferDay = Integer.parseInt(mSTime.substring(8, 10)) - DTime;
                int mCurrentHour = Integer.parseInt(mSTime.substring((mSTime.indexOf(" ") + 1), mSTime.indexOf(":")));
                // Characters 14 to 16 of "yyyy-MM-dd HH:mm:ss" are the minutes.
                int mCurrentMinute = Integer.parseInt(mSTime.substring(14, 16));
                int mDifferHour = 0;
                if (mDifferDay == 0) {
                    mDifferHour = mCurrentHour - oTime;
                } else {
                    mDifferHour = mCurrentHour - oTime + 24;
                }
                // Minute index from the open: with oTime 6, a same-day 07:15 quote gives hour
                // offset 1 and key 1 * 60 + 15 − 1 = 74; a next-day 02:30 quote gives offset 2 − 6
                // + 24 = 20 and key 1229.
                int key = mDifferHour * 60 + mCurrentMinute - 1;
                minutesBean.time = mSTime.substring(11,
                        16);
                minutesBean.price = mCurrentQuote;
                // cha is the change from the previous close and percent is that change over the
                // close, for example 3550 against 3500 gives 50 and about 0.0143.
                minutesBean.cha = minutesBean.price - productClose;
                minutesBean.percent = minutesBean.cha / productClose;
                // A new minute gets a new point; an existing minute is overwritten so each key
                // holds one point and one bean.
                if (lineData.getDataSetByIndex(0).getEntryForXIndex(key) == null) {
                    mData.getmDatas().put(key, minutesBean);
                    lineData.addEntry(new Entry(minutesBean.price, key), 0);
                } else {
                    // The chart entry and the bean are both removed before re-adding, keeping the
                    // line and mData's minute map in step, since the markers read from mData.
                    lineData.removeEntry(key, 0);
                    mData.getmDatas().remove(key);
                    mData.getmDatas().put(key, minutesBean);
                    lineData.addEntry(new Entry(minutesBean.price, key), 0);
                }
            } else if (mSymbol.equals("HGNI")) {
                // Same key computation and upsert as the HGAG branch.
                String mSTime = productNewDate;
                float mCurrentQuote = productQuote;
                int mDifferDay = Integer.parseInt(mSTime.substring(8, 10)) - DTime;
                int mCurrentHour = Integer.parseInt(mSTime.substring((mSTime.indexOf(" ") + 1), mSTime.indexOf(":")));
                int mCurrentMinute = Integer.parseInt(mSTime.substring(14, 16));
                int mDifferHour = 0;
                if (mDifferDay == 0) {
                    mDifferHour = mCurrentHour - oTime;
                } else {
                    mDifferHour = mCurrentHour - oTime + 24;
                }
                int key = mDifferHour * 60 + mCurrentMinute - 1;
                minutesBean.time = mSTime.substring(11,
                        16);
                minutesBean.price = mCurrentQuote;
                minutesBean.cha = minutesBean.price - productClose;
                minutesBean.percent = minutesBean.cha / productClose;
                if (lineData.getDataSetByIndex(0).getEntryForXIndex(key) == null) {
                    mData.getmDatas().put(key, minutesBean);
                    lineData.addEntry(new Entry(minutesBean.price, key), 0);
                } else {
                    lineData.removeEntry(key, 0);
                    mData.getmDatas().remove(key);
                    mData.getmDatas().put(key, minutesBean);
                    lineData.addEntry(new Entry(minutesBean.price, key), 0);
                }
            }
            // Both calls are needed for the added entry to be rescaled and drawn.
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }
    }

    //行情数据更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuote(final QueryQuote result) {
        // The header is refreshed first, so it updates even when the chart work below returns
        // early or is skipped.
        pollingQuote(result);
        if (mSymbol.equals("HGAG")) {
            // Checks whether the newest quote time lies past the current session's close; the date
            // strings must match "yyyy-MM-dd HH:mm:ss", or ParseException is logged and handling
            // falls through to the plotting code.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date beginTime = null;
            Date endTime = null;
            try {
                endTime = mSimpleDateFormat.parse(closeDate);
                beginTime = mSimpleDateFormat.parse(result.getData().getHGAG().getNewDate());
                // When the quote is later than the close, a new session has begun: fresh session
                // dates are requested instead of plotting this quote.
                if (beginTime.getTime() - endTime.getTime() > 0) {
                    // Requests the product list with no extra parameters and, on success, rebuilds
                    // the session from the HGAG entry at index 0.
                    RetrofitUtil.newObserver(JeApi.Wrapper.getList(ServerUtil.getTreeMapObject(this, null, null)), new NetReqObserver<GetList>() {
                        @Override
                        public void onSuccess(GetList getList) {
                            openDate = getList.getData().getHGAG().get(0).getOpenDate();
                            closeDate = getList.getData().getHGAG().get(0).getCloseDate();
                            DTime = Integer.parseInt(openDate.substring(8, 10));
                            openTime = openDate.substring(11,
                                    16);
                            closeTime = closeDate.substring(11,
                                    16);
                            // Recomputes the open day, hours and length for the new session exactly
                            // as onCreate does, then rebuilds the label map before the line is
                            // refetched.
                            cTime = Integer.parseInt(closeDate.substring((closeDate.indexOf(" ") + 1), closeDate.indexOf(":")));
                            oTime = Integer.parseInt(openDate.substring((openDate.indexOf(" ") + 1), openDate.indexOf(":")));
                            mTime = cTime - oTime + 24;
                            stringSparseArray.clear();
                            stringSparseArray = setXLabels();
                            // Clearing both the data and the chart makes lineChart.getLineData()
                            // null, which pollingMinute requires before it sends a request.
                            lineData.clearValues();
                            lineChart.clear();
                            pollingMinute();
                        }
                    });
                    // Returns before plotting because the new session's minute data will replace
                    // the whole line.
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (mSymbol.equals("HGNI")) {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date beginTime = null;
            Date endTime = null;
            try {
                endTime = mSimpleDateFormat.parse(closeDate);
                beginTime = mSimpleDateFormat.parse(result.getData().getHGNI().getNewDate());
                if (beginTime.getTime() - endTime.getTime() > 0) {
                    RetrofitUtil.newObserver(JeApi.Wrapper.getList(ServerUtil.getTreeMapObject(this, null, null)), new NetReqObserver<GetList>() {
                        @Override
                        public void onSuccess(GetList getList) {
                            openDate = getList.getData().getHGNI().get(0).getOpenDate();
                            closeDate = getList.getData().getHGNI().get(0).getCloseDate();
                            DTime = Integer.parseInt(openDate.substring(8, 10));
                            openTime = openDate.substring(11,
                                    16);
                            closeTime = closeDate.substring(11,
                                    16);
                            cTime = Integer.parseInt(closeDate.substring((closeDate.indexOf(" ") + 1), closeDate.indexOf(":")));
                            oTime = Integer.parseInt(openDate.substring((openDate.indexOf(" ") + 1), openDate.indexOf(":")));
                            mTime = cTime - oTime + 24;
                            stringSparseArray.clear();
                            stringSparseArray = setXLabels();
                            lineData.clearValues();
                            lineChart.clear();
                            pollingMinute();
                        }
                    });
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The minute map is a SparseArray sorted by key, so keyAt(size − 1) is the latest minute;
        // once it reaches the last slot (1379 of 1380 when mTime is 23) the line is cleared and
        // reloaded.
        if (lineChart.getLineData() != null
                && mData.getmDatas().keyAt(mData.getmDatas().size() - 1) + 1 >= lineChart.getLineData().getXValCount()) {
            lineData.clearValues();
            lineChart.clear();
            pollingMinute();
        } else {
            // Otherwise the event's own time and quote are turned into a point, as in addMinute
            // but reading from the event.
            if (lineChart.getLineData() != null) {
                MinutesBean minutesBean = new MinutesBean();
                if (mSymbol.equals("HGAG")) {
                    String mSTime = result.getData().getHGAG().getNewDate();
                    float mCurrentQuote = (float) result.getData().getHGAG().getQuote();
                    int mDifferDay = Integer.parseInt(mSTime.substring(8, 10)) - DTime;
                    int mCurrentHour = Integer.parseInt(mSTime.substring((mSTime.indexOf(" ") + 1), mSTime.indexOf(":")));
                    int mCurrentMinute = Integer.parseInt(mSTime.substring(14, 16));
                    int mDifferHour = 0;
                    if (mDifferDay == 0) {
                        mDifferHour = mCurrentHour - oTime;
                    } else {
                        mDifferHour = mCurrentHour - oTime + 24;
                    }
                    // Same formula as addMinute: a next-day 00:05 quote with oTime 6 gives offset
                    // 18 and key 18 * 60 + 5 − 1 = 1084.
                    int key = mDifferHour * 60 + mCurrentMinute - 1;

                    minutesBean.time = mSTime.substring(11,
                            16);
                    minutesBean.price = mCurrentQuote;
                    minutesBean.cha = minutesBean.price - productClose;
                    minutesBean.percent = minutesBean.cha / productClose;
                    // Insert for a new minute, replace for a repeated minute, so several events in
                    // one minute leave only the last price.
                    if (lineData.getDataSetByIndex(0).getEntryForXIndex(key) == null) {
                        mData.getmDatas().put(key, minutesBean);
                        lineData.addEntry(new Entry(minutesBean.price, key), 0);
                    } else {
                        lineData.removeEntry(key, 0);
                        mData.getmDatas().remove(key);
                        mData.getmDatas().put(key, minutesBean);
                        lineData.addEntry(new Entry(minutesBean.price, key), 0);
                    }
                } else if (mSymbol.equals("HGNI")) {
                    String mSTime = result.getData().getHGNI().getNewDate();
                    float mCurrentQuote = (float) result.getData().getHGNI().getQuote();
                    int mDifferDay = Integer.parseInt(mSTime.substring(8, 10)) - DTime;
                    int mCurrentHour = Integer.parseInt(mSTime.substring((mSTime.indexOf(" ") + 1), mSTime.indexOf(":")));
                    int mCurrentMinute = Integer.parseInt(mSTime.substring(14, 16));
                    int mDifferHour = 0;
                    if (mDifferDay == 0) {
                        mDifferHour = mCurrentHour - oTime;
                    } else {
                        mDifferHour = mCurrentHour - oTime + 24;
                    }
                    int key = mDifferHour * 60 + mCurrentMinute - 1;
                    minutesBean.time = mSTime.substring(11,
                            16);
                    minutesBean.price = mCurrentQuote;
                    minutesBean.cha = minutesBean.price - productClose;
                    minutesBean.percent = minutesBean.cha / productClose;
                    if (lineData.getDataSetByIndex(0).getEntryForXIndex(key) == null) {
                        mData.getmDatas().put(key, minutesBean);
                        lineData.addEntry(new Entry(minutesBean.price, key), 0);
                    } else {
                        lineData.removeEntry(key, 0);
                        mData.getmDatas().remove(key);
                        mData.getmDatas().put(key, minutesBean);
                        lineData.addEntry(new Entry(minutesBean.price, key), 0);
                    }
                }
                // Redraws after every event; for OIL no point is added but the call still runs.
                lineChart.notifyDataSetChanged();
                lineChart.invalidate();
            }
        }
    }


    private void pollingQuote(QueryQuote result) {
        // Copies the event's quote, high and low into the fields and re-renders the header; the
        // open and previous close shown by initData are not touched.
        if (mSymbol.equals("HGAG")) {
            productQuote = (float) result.getData().getHGAG().getQuote();
            productHigh = (float) result.getData().getHGAG().getHigh();
            productLow = (float) result.getData().getHGAG().getLow();
            productZhangdie = productQuote - productClose;
            // Float concatenation prints the plain float text, so 3550 appears as "3550.0".
            tvXianjia.setText(productQuote + "");
            tvZuigao.setText("最高\n" + productHigh);
            tvZuidi.setText("最低\n" + productLow);
            // Rising prices show in red with an explicit "+", falling in green with the
            // formatter's own minus sign, unchanged in white.
            if (productZhangdie > 0) {
                tvZhangdie.setText("+" + productZhangdieformat.format(productQuote - productClose));
                // Example: quote 3550 and close 3500 give 50 and a ratio of about 0.0143,
                // displayed as "+50" and "+1.43%".
                tvZhangdieper.setText("+" + productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else if (productZhangdie < 0) {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.green));
            } else {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(Color.WHITE);
                tvZhangdieper.setTextColor(Color.WHITE);
                tvXianjia.setTextColor(Color.WHITE);
            }
        } else if (mSymbol.equals("OIL")) {
            // OIL branch mirrors HGAG, reading the OIL part of the event.
            productQuote = (float) result.getData().getOIL().getQuote();
            productHigh = (float) result.getData().getOIL().getHigh();
            productLow = (float) result.getData().getOIL().getLow();
            productZhangdie = productQuote - productClose;
            tvXianjia.setText(productQuote + "");
            tvZuigao.setText("最高\n" + productHigh);
            tvZuidi.setText("最低\n" + productLow);
            if (productZhangdie > 0) {
                tvZhangdie.setText("+" + productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText("+" + productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else if (productZhangdie < 0) {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.green));
            } else {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(Color.WHITE);
                tvZhangdieper.setTextColor(Color.WHITE);
                tvXianjia.setTextColor(Color.WHITE);
            }
        } else if (mSymbol.equals("HGNI")) {
            // HGNI branch mirrors HGAG, reading the HGNI part of the event.
            productQuote = (float) result.getData().getHGNI().getQuote();
            productHigh = (float) result.getData().getHGNI().getHigh();
            productLow = (float) result.getData().getHGNI().getLow();
            productZhangdie = productQuote - productClose;
            tvXianjia.setText(productQuote + "");
            tvZuigao.setText("最高\n" + productHigh);
            tvZuidi.setText("最低\n" + productLow);
            if (productZhangdie > 0) {
                tvZhangdie.setText("+" + productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText("+" + productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else if (productZhangdie < 0) {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.green));
            } else {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(Color.WHITE);
                tvZhangdieper.setTextColor(Color.WHITE);
                tvXianjia.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * 分时图获取数据(折线)
     */

    private void pollingMinute() {
        // Fetches minute history only when the line chart holds no data; callers clear the chart
        // first, so a second call while data is shown does nothing.
        lineData = lineChart.getLineData();
        if (lineData == null) {
            // The request passes type 1 and the product code; on success the response is parsed
            // into mData and drawn, and the loading view is dismissed.
            RetrofitUtil.newObserver(JeApi.Wrapper.getTimeSharingPlan(ServerUtil.getTreeMapObject(this, new String[]{"type", "contract"}, new Object[]{1, mSymbol})), new NetReqObserver<TimeSharingPlan>() {
                @Override
                public void onSuccess(TimeSharingPlan timeSharingPlan) {
                    createLineDataSet(timeSharingPlan, productClose);
                    dissLoadingView();
                }
            });
        }
    }

    /**
     * K线图相关设置
     */
    private void initKline() {
        // The indicator panel stays hidden until setKlineData has data to show.
        combinedll.setVisibility(View.GONE);
        combinedchart.setDrawBorders(true);
        combinedchart.setBorderWidth(1f);
        combinedchart.setBorderColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        combinedchart.setDescription("");
        combinedchart.setNoDataText("");
        combinedchart.setDragEnabled(true);
        combinedchart.setDoubleTapToZoomEnabled(false);
        combinedchart.setScaleYEnabled(false);
        // Y ranges follow the visible bars, and Y scaling and double-tap zoom are off, so only
        // horizontal zoom and drag change the view.
        combinedchart.setAutoScaleMinMaxEnabled(true);
        Legend combinedchartLegend = combinedchart.getLegend();
        combinedchartLegend.setEnabled(false);
        // Upper charts show date labels under the plot with a dashed vertical grid.
        xAxisK = combinedchart.getXAxis();
        xAxisK.setDrawLabels(true);
        xAxisK.enableGridDashedLine(10f, 5f, 0f);
        xAxisK.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        xAxisK.setPosition(XAxis.XAxisPosition.BOTTOM);
        axisLeftK = combinedchart.getAxisLeft();
        axisLeftK.setDrawGridLines(false);
        axisLeftK.setDrawAxisLine(false);
        axisLeftK.setDrawLabels(false);
        axisLeftK.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        axisLeftK.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisLeftK.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Five forced label positions on the upper charts, three on the lower panes.
        axisLeftK.setLabelCount(5, true);
        axisRightK = combinedchart.getAxisRight();
        axisRightK.setDrawLabels(false);
        axisRightK.setDrawGridLines(false);
        axisRightK.setDrawAxisLine(false);
        axisRightK.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisRightK.setLabelCount(5, true);
        // Drag deceleration is turned off so a chart stops when the finger lifts.
        combinedchart.setDragDecelerationEnabled(false);

        macdCombinedChart.setDrawBorders(true);
        macdCombinedChart.setBorderWidth(1f);
        macdCombinedChart.setBorderColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        macdCombinedChart.setDescription("");
        macdCombinedChart.setNoDataText("");
        macdCombinedChart.setDragEnabled(true);
        macdCombinedChart.setDoubleTapToZoomEnabled(false);
        macdCombinedChart.setScaleYEnabled(false);
        macdCombinedChart.setAutoScaleMinMaxEnabled(true);
        Legend macdcombinedchartLegend = macdCombinedChart.getLegend();
        macdcombinedchartLegend.setEnabled(false);
        // Lower panes put their X axis on top with no grid, unlike the three upper charts.
        macdCombinedChart.getXAxis().setDrawGridLines(false);
        macdCombinedChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        axisLeftMacd = macdCombinedChart.getAxisLeft();
        axisLeftMacd.setDrawGridLines(false);
        axisLeftMacd.setDrawAxisLine(false);
        axisLeftMacd.setDrawLabels(false);
        axisLeftMacd.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        axisLeftMacd.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisLeftMacd.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeftMacd.setLabelCount(3, true);
        axisRightMacd = macdCombinedChart.getAxisRight();
        axisRightMacd.setDrawLabels(false);
        axisRightMacd.setDrawGridLines(false);
        axisRightMacd.setDrawAxisLine(false);
        axisRightMacd.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisRightMacd.setLabelCount(3, true);
        macdCombinedChart.setDragDecelerationEnabled(false);

        combinedchartema.setDrawBorders(true);
        combinedchartema.setBorderWidth(1f);
        combinedchartema.setBorderColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        combinedchartema.setDescription("");
        combinedchartema.setNoDataText("");
        combinedchartema.setDragEnabled(true);
        combinedchartema.setDoubleTapToZoomEnabled(false);
        combinedchartema.setScaleYEnabled(false);
        combinedchartema.setAutoScaleMinMaxEnabled(true);
        Legend combinedchartemaLegend = combinedchartema.getLegend();
        combinedchartemaLegend.setEnabled(false);
        xAxisEma = combinedchartema.getXAxis();
        xAxisEma.setDrawLabels(true);
        xAxisEma.enableGridDashedLine(10f, 5f, 0f);
        xAxisEma.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        xAxisEma.setPosition(XAxis.XAxisPosition.BOTTOM);
        axisLeftEma = combinedchartema.getAxisLeft();
        axisLeftEma.setDrawGridLines(false);
        axisLeftEma.setDrawAxisLine(false);
        axisLeftEma.setDrawLabels(false);
        axisLeftEma.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        axisLeftEma.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisLeftEma.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeftEma.setLabelCount(5, true);
        axisRightEma = combinedchartema.getAxisRight();
        axisRightEma.setDrawLabels(false);
        axisRightEma.setDrawGridLines(false);
        axisRightEma.setDrawAxisLine(false);
        axisRightEma.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisRightEma.setLabelCount(5, true);
        combinedchartema.setDragDecelerationEnabled(false);

        combinedchartboll.setDrawBorders(true);
        combinedchartboll.setBorderWidth(1f);
        combinedchartboll.setBorderColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        combinedchartboll.setDescription("");
        combinedchartboll.setNoDataText("");
        combinedchartboll.setDragEnabled(true);
        combinedchartboll.setDoubleTapToZoomEnabled(false);
        combinedchartboll.setScaleYEnabled(false);
        combinedchartboll.setAutoScaleMinMaxEnabled(true);
        Legend combinedchartbollLegend = combinedchartboll.getLegend();
        combinedchartbollLegend.setEnabled(false);
        xAxisBoll = combinedchartboll.getXAxis();
        xAxisBoll.setDrawLabels(true);
        xAxisBoll.enableGridDashedLine(10f, 5f, 0f);
        xAxisBoll.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        xAxisBoll.setPosition(XAxis.XAxisPosition.BOTTOM);
        axisLeftBoll = combinedchartboll.getAxisLeft();
        axisLeftBoll.setDrawGridLines(false);
        axisLeftBoll.setDrawAxisLine(false);
        axisLeftBoll.setDrawLabels(false);
        axisLeftBoll.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        axisLeftBoll.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisLeftBoll.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeftBoll.setLabelCount(5, true);
        axisRightBoll = combinedchartboll.getAxisRight();
        axisRightBoll.setDrawLabels(false);
        axisRightBoll.setDrawGridLines(false);
        axisRightBoll.setDrawAxisLine(false);
        axisRightBoll.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisRightBoll.setLabelCount(5, true);
        combinedchartboll.setDragDecelerationEnabled(false);

        kdjCombinedChart.setDrawBorders(true);
        kdjCombinedChart.setBorderWidth(1f);
        kdjCombinedChart.setBorderColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        kdjCombinedChart.setDescription("");
        kdjCombinedChart.setNoDataText("");
        kdjCombinedChart.setDragEnabled(true);
        kdjCombinedChart.setDoubleTapToZoomEnabled(false);
        kdjCombinedChart.setScaleYEnabled(false);
        kdjCombinedChart.setAutoScaleMinMaxEnabled(true);
        Legend kdjcombinedchartLegend = kdjCombinedChart.getLegend();
        kdjcombinedchartLegend.setEnabled(false);
        kdjCombinedChart.getXAxis().setDrawGridLines(false);
        kdjCombinedChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        axisLeftKdj = kdjCombinedChart.getAxisLeft();
        axisLeftKdj.setDrawGridLines(false);
        axisLeftKdj.setDrawAxisLine(false);
        axisLeftKdj.setDrawLabels(false);
        axisLeftKdj.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        axisLeftKdj.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisLeftKdj.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeftKdj.setLabelCount(3, true);
        axisRightKdj = kdjCombinedChart.getAxisRight();
        axisRightKdj.setDrawLabels(false);
        axisRightKdj.setDrawGridLines(false);
        axisRightKdj.setDrawAxisLine(false);
        axisRightKdj.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisRightKdj.setLabelCount(3, true);
        kdjCombinedChart.setDragDecelerationEnabled(false);

        rsiCombinedChart.setDrawBorders(true);
        rsiCombinedChart.setBorderWidth(1f);
        rsiCombinedChart.setBorderColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        rsiCombinedChart.setDescription("");
        rsiCombinedChart.setNoDataText("");
        rsiCombinedChart.setDragEnabled(true);
        rsiCombinedChart.setDoubleTapToZoomEnabled(false);
        rsiCombinedChart.setScaleYEnabled(false);
        rsiCombinedChart.setAutoScaleMinMaxEnabled(true);
        Legend rsicombinedchartLegend = rsiCombinedChart.getLegend();
        rsicombinedchartLegend.setEnabled(false);
        rsiCombinedChart.getXAxis().setDrawGridLines(false);
        rsiCombinedChart.getXAxis().setPosition(XAxis.XAxisPosition.TOP);
        axisLeftRsi = rsiCombinedChart.getAxisLeft();
        axisLeftRsi.setDrawGridLines(false);
        axisLeftRsi.setDrawAxisLine(false);
        axisLeftRsi.setDrawLabels(false);
        axisLeftRsi.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));
        axisLeftRsi.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisLeftRsi.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeftRsi.setLabelCount(3, true);
        axisRightRsi = rsiCombinedChart.getAxisRight();
        axisRightRsi.setDrawLabels(false);
        axisRightRsi.setDrawGridLines(false);
        axisRightRsi.setDrawAxisLine(false);
        axisRightRsi.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisRightRsi.setLabelCount(3, true);
        rsiCombinedChart.setDragDecelerationEnabled(false);
    }

    /**
     * k线图获取数据
     *
     * @param type k线数据分类 3：15分k 4：30分k 5：1小时k
     */
    private void pollingKline(final int type) {
        // Requests candlestick data only when the MA chart is empty; every tab handler in KLine
        // clears it first so a request always goes out after a tab click.
        if (combinedchart.getData() == null) {
            // type selects the period (2, 3, 4 and 5 come from the one-minute, 15-minute,
            // 30-minute and one-hour tabs); the loading view is dismissed before the data is
            // built.
            RetrofitUtil.newObserver(JeApi.Wrapper.getKLine(ServerUtil.getTreeMapObject(this, new String[]{"type", "contract"}, new Object[]{type, mSymbol})), new NetReqObserver<KLine>() {
                @Override
                public void onSuccess(KLine kLine) {
                    dissLoadingView();
                    createKlineDataSet(kLine);
                }
            });
        }
    }

    private void createKlineDataSet(KLine kLine) {
        // calculate fills mData's candles and every indicator list from the response; setKlineData
        // then reads all of them by the same keys.
        mData.calculate(kLine);
        setKlineData(mData);

    }

    private void setKlineData(DataParse mData) {
        // Marker views are attached before data is set so the first highlight already has them.
        setKlineMarkerView(mData);
        // xVals carries candle dates for the three upper charts; NullxVals has one empty string
        // per candle so the lower panes get the same X count without labels.
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<String> NullxVals = new ArrayList<String>();
        ArrayList<CandleEntry> candleEntries = new ArrayList<>();
        ArrayList<Entry> line5Entries = new ArrayList<Entry>();
        ArrayList<Entry> line10Entries = new ArrayList<Entry>();
        ArrayList<Entry> line20Entries = new ArrayList<Entry>();
        ArrayList<Entry> difEntries = new ArrayList<Entry>();
        ArrayList<Entry> deaEntries = new ArrayList<Entry>();
        ArrayList<BarEntry> macdEntries = new ArrayList<>();
        ArrayList<Entry> ema1Entries = new ArrayList<Entry>();
        ArrayList<Entry> ema2Entries = new ArrayList<Entry>();
        ArrayList<Entry> upEntries = new ArrayList<Entry>();
        ArrayList<Entry> mbEntries = new ArrayList<Entry>();
        ArrayList<Entry> dnEntries = new ArrayList<Entry>();
        ArrayList<Entry> ksEntries = new ArrayList<Entry>();
        ArrayList<Entry> dsEntries = new ArrayList<Entry>();
        ArrayList<Entry> jsEntries = new ArrayList<Entry>();
        ArrayList<Entry> rsi1Entries = new ArrayList<Entry>();
        ArrayList<Entry> rsi2Entries = new ArrayList<Entry>();
        ArrayList<Entry> rsi3Entries = new ArrayList<Entry>();
        ArrayList<CandleEntry> kdjcandleEntries = new ArrayList<>();
        ArrayList<CandleEntry> rsicandleEntries = new ArrayList<>();
        ArrayList<String> kdjxVals = new ArrayList<String>();
        // Iterates candles in key order; each indicator list is read with the candle's key, so
        // every list must hold an element at each key or get throws.
        for (int i = 0; i < mData.getmKdatas().size(); i++) {
            int key = mData.getmKdatas().keyAt(i);
            xVals.add(mData.getmKdatas().get(key).date);
            NullxVals.add("");
            difEntries.add(new Entry(mData.getMacdDatas().get(key).DIFs, key));
            deaEntries.add(new Entry(mData.getMacdDatas().get(key).DEAs, key));
            macdEntries.add(new BarEntry(mData.getMacdDatas().get(key).MACDs, key));
            line5Entries.add(new Entry(mData.getmaDatas().get(key).ma5, key));
            line10Entries.add(new Entry(mData.getmaDatas().get(key).ma10, key));
            line20Entries.add(new Entry(mData.getmaDatas().get(key).ma20, key));
            ema1Entries.add(new Entry(mData.getemaDatas().get(key).ema1, key));
            ema2Entries.add(new Entry(mData.getemaDatas().get(key).ema2, key));
            upEntries.add(new Entry(mData.getBollDatas().get(key).up, key));
            mbEntries.add(new Entry(mData.getBollDatas().get(key).mb, key));
            dnEntries.add(new Entry(mData.getBollDatas().get(key).dn, key));
            ksEntries.add(new Entry(mData.getKdjDatas().get(key).Ks, key));
            dsEntries.add(new Entry(mData.getKdjDatas().get(key).Ds, key));
            jsEntries.add(new Entry(mData.getKdjDatas().get(key).Js, key));
            rsi1Entries.add(new Entry(mData.getRsiDatas().get(key).rsi1, key));
            rsi2Entries.add(new Entry(mData.getRsiDatas().get(key).rsi2, key));
            rsi3Entries.add(new Entry(mData.getRsiDatas().get(key).rsi3, key));
            // CandleEntry takes index, high, low, open and close in that order.
            candleEntries.add(new CandleEntry(key, mData.getmKdatas().get(key).high, mData.getmKdatas().get(key).low, mData.getmKdatas().get(key).open, mData.getmKdatas().get(key).close));
        }
        // KDJ and RSI panes each get a single candle at index 0 whose four prices all equal the
        // first K or RSI1 value, drawn white; it needs at least one element in each list.
        kdjcandleEntries.add(new CandleEntry(0, mData.getKdjDatas().get(0).Ks, mData.getKdjDatas().get(0).Ks, mData.getKdjDatas().get(0).Ks, mData.getKdjDatas().get(0).Ks));
        rsicandleEntries.add(new CandleEntry(0, mData.getRsiDatas().get(0).rsi1, mData.getRsiDatas().get(0).rsi1, mData.getRsiDatas().get(0).rsi1, mData.getRsiDatas().get(0).rsi1));
        kdjxVals.add("");
        // Down candles green and up candles red, matching the header colours; shadows follow the
        // body colour.
        CandleDataSet candleDataSet = new CandleDataSet(candleEntries, "KLINE");
        candleDataSet.setDecreasingColor(ContextCompat.getColor(this, R.color.green));
        candleDataSet.setIncreasingColor(ContextCompat.getColor(this, R.color.red));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
        candleDataSet.setHighlightEnabled(true);
        candleDataSet.setShadowColorSameAsCandle(true);
        candleDataSet.setNeutralColor(ContextCompat.getColor(this, R.color.gray));
        candleDataSet.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        candleDataSet.setDrawValues(false);
        candleDataSet.setShadowWidth(1f);
        candleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // This one CandleData object is set on all three upper charts.
        CandleData candleData = new CandleData(xVals, candleDataSet);

        // Only MA5 allows highlighting, so selection on this chart lands on its data set 0.
        LineDataSet ma5DataSet = new LineDataSet(line5Entries, "MA5");
        ma5DataSet.setHighlightEnabled(true);
        ma5DataSet.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        ma5DataSet.setDrawValues(false);
        ma5DataSet.setColor(ContextCompat.getColor(this, R.color.ma5));
        ma5DataSet.setLineWidth(1f);
        ma5DataSet.setDrawCircles(false);
        ma5DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet ma10DataSet = new LineDataSet(line10Entries, "MA10");
        ma10DataSet.setHighlightEnabled(false);
        ma10DataSet.setDrawValues(false);
        ma10DataSet.setColor(ContextCompat.getColor(this, R.color.ma10));
        ma10DataSet.setLineWidth(1f);
        ma10DataSet.setDrawCircles(false);
        ma10DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet ma20DataSet = new LineDataSet(line20Entries, "MA20");
        ma20DataSet.setHighlightEnabled(false);
        ma20DataSet.setDrawValues(false);
        ma20DataSet.setColor(ContextCompat.getColor(this, R.color.ma20));
        ma20DataSet.setLineWidth(1f);
        ma20DataSet.setDrawCircles(false);
        ma20DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(ma5DataSet);
        sets.add(ma10DataSet);
        sets.add(ma20DataSet);
        LineData linemaData = new LineData(xVals, sets);
        // The MA chart combines the candles with the three moving averages on the same X values.
        CombinedData combinedData = new CombinedData(xVals);
        combinedData.setData(candleData);
        combinedData.setData(linemaData);
        combinedchart.setData(combinedData);

        ViewPortHandler viewPortHandlerCombin = combinedchart.getViewPortHandler();
        // Zoom limits apply per chart; each chart gets the same bounds so mirrored zooms stay
        // comparable.
        viewPortHandlerCombin.setMaximumScaleX(culcMaxscale(xVals.size()));
        viewPortHandlerCombin.setMinimumScaleX(culcMinscale(xVals.size()));

        BarDataSet macdDataSet = new BarDataSet(macdEntries, "MACD");
        macdDataSet.setHighlightEnabled(false);
        macdDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        macdDataSet.setDrawValues(false);
        // MACD bars and the DIF/DEA lines share NullxVals, so the pane has as many slots as there
        // are candles.
        BarData macdData = new BarData(NullxVals, macdDataSet);
        LineDataSet difDataSet = new LineDataSet(difEntries, "DIF");
        difDataSet.setLineWidth(1f);
        // DIF is the highlightable line on the MACD pane, with only its vertical highlight drawn.
        difDataSet.setHighlightEnabled(true);
        difDataSet.setDrawHorizontalHighlightIndicator(false);
        difDataSet.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        difDataSet.setDrawCircles(false);
        difDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        difDataSet.setDrawValues(false);
        difDataSet.setColor(ContextCompat.getColor(this, R.color.dif));
        LineDataSet deaDataSet = new LineDataSet(deaEntries, "DEA");
        deaDataSet.setLineWidth(1f);
        deaDataSet.setHighlightEnabled(false);
        deaDataSet.setDrawCircles(false);
        deaDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        deaDataSet.setDrawValues(false);
        deaDataSet.setColor(ContextCompat.getColor(this, R.color.dea));
        ArrayList<ILineDataSet> macdsets = new ArrayList<ILineDataSet>();
        macdsets.add(difDataSet);
        macdsets.add(deaDataSet);
        LineData macdlineData = new LineData(NullxVals, macdsets);
        CombinedData macdcombinedData = new CombinedData(NullxVals);
        macdcombinedData.setData(macdData);
        macdcombinedData.setData(macdlineData);
        macdCombinedChart.setData(macdcombinedData);

        ViewPortHandler viewPortHandlerMacdCombin = macdCombinedChart.getViewPortHandler();
        viewPortHandlerMacdCombin.setMaximumScaleX(culcMaxscale(NullxVals.size()));
        viewPortHandlerMacdCombin.setMinimumScaleX(culcMinscale(NullxVals.size()));

        LineDataSet ema1DataSet = new LineDataSet(ema1Entries, "EMA1");
        ema1DataSet.setHighlightEnabled(true);
        ema1DataSet.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        ema1DataSet.setDrawValues(false);
        ema1DataSet.setColor(ContextCompat.getColor(this, R.color.ma5));
        ema1DataSet.setLineWidth(1f);
        ema1DataSet.setDrawCircles(false);
        ema1DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet ema2DataSet = new LineDataSet(ema2Entries, "EMA2");
        ema2DataSet.setHighlightEnabled(false);
        ema2DataSet.setDrawValues(false);
        ema2DataSet.setColor(ContextCompat.getColor(this, R.color.ma10));
        ema2DataSet.setLineWidth(1f);
        ema2DataSet.setDrawCircles(false);
        ema2DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ArrayList<ILineDataSet> Emasets = new ArrayList<ILineDataSet>();
        Emasets.add(ema1DataSet);
        Emasets.add(ema2DataSet);
        LineData lineemaData = new LineData(xVals, Emasets);
        CombinedData combinedemaData = new CombinedData(xVals);
        // Reuses candleData so the EMA chart draws the same candles under its two lines.
        combinedemaData.setData(candleData);
        combinedemaData.setData(lineemaData);
        combinedchartema.setData(combinedemaData);

        ViewPortHandler viewPortHandlerEmaCombin = combinedchartema.getViewPortHandler();
        viewPortHandlerEmaCombin.setMaximumScaleX(culcMaxscale(xVals.size()));
        viewPortHandlerEmaCombin.setMinimumScaleX(culcMinscale(xVals.size()));

        LineDataSet upDataSet = new LineDataSet(upEntries, "UP");
        upDataSet.setHighlightEnabled(false);
        upDataSet.setDrawValues(false);
        upDataSet.setColor(ContextCompat.getColor(this, R.color.ma5));
        upDataSet.setLineWidth(1f);
        upDataSet.setDrawCircles(false);
        upDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet mbDataSet = new LineDataSet(mbEntries, "MB");
        // MB is the highlightable Bollinger line, which is why lower panes highlight this chart at
        // index 1.
        mbDataSet.setHighlightEnabled(true);
        mbDataSet.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        mbDataSet.setDrawValues(false);
        mbDataSet.setColor(ContextCompat.getColor(this, R.color.ma10));
        mbDataSet.setLineWidth(1f);
        mbDataSet.setDrawCircles(false);
        mbDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet dnDataSet = new LineDataSet(dnEntries, "DN");
        dnDataSet.setHighlightEnabled(false);
        dnDataSet.setDrawValues(false);
        dnDataSet.setColor(ContextCompat.getColor(this, R.color.ma20));
        dnDataSet.setLineWidth(1f);
        dnDataSet.setDrawCircles(false);
        dnDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ArrayList<ILineDataSet> Bollsets = new ArrayList<ILineDataSet>();
        Bollsets.add(upDataSet);
        Bollsets.add(mbDataSet);
        Bollsets.add(dnDataSet);
        LineData linebollData = new LineData(xVals, Bollsets);
        CombinedData combinedbollData = new CombinedData(xVals);
        combinedbollData.setData(candleData);
        combinedbollData.setData(linebollData);
        combinedchartboll.setData(combinedbollData);

        ViewPortHandler viewPortHandlerBollCombin = combinedchartboll.getViewPortHandler();
        viewPortHandlerBollCombin.setMaximumScaleX(culcMaxscale(xVals.size()));
        viewPortHandlerBollCombin.setMinimumScaleX(culcMinscale(xVals.size()));


        CandleDataSet kdjcandleDataSet = new CandleDataSet(kdjcandleEntries, "KDJLINE");
        kdjcandleDataSet.setDecreasingColor(Color.WHITE);
        kdjcandleDataSet.setIncreasingColor(Color.WHITE);
        kdjcandleDataSet.setHighlightEnabled(false);
        kdjcandleDataSet.setShadowColorSameAsCandle(true);
        kdjcandleDataSet.setNeutralColor(Color.WHITE);
        kdjcandleDataSet.setDrawValues(false);
        kdjcandleDataSet.setBarSpace(0.1f);
        kdjcandleDataSet.setShadowWidth(1f);
        kdjcandleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        CandleData kdjcandleData = new CandleData(kdjxVals, kdjcandleDataSet);
        LineDataSet kDataSet = new LineDataSet(ksEntries, "K");
        kDataSet.setHighlightEnabled(true);
        kDataSet.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        kDataSet.setDrawHorizontalHighlightIndicator(false);
        kDataSet.setDrawValues(false);
        kDataSet.setColor(ContextCompat.getColor(this, R.color.ma5));
        kDataSet.setLineWidth(1f);
        kDataSet.setDrawCircles(false);
        kDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet dDataSet = new LineDataSet(dsEntries, "D");
        dDataSet.setHighlightEnabled(false);
        dDataSet.setDrawValues(false);
        dDataSet.setColor(ContextCompat.getColor(this, R.color.ma10));
        dDataSet.setLineWidth(1f);
        dDataSet.setDrawCircles(false);
        dDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet jDataSet = new LineDataSet(jsEntries, "J");
        jDataSet.setHighlightEnabled(false);
        jDataSet.setDrawValues(false);
        jDataSet.setColor(ContextCompat.getColor(this, R.color.ma20));
        jDataSet.setLineWidth(1f);
        jDataSet.setDrawCircles(false);
        jDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ArrayList<ILineDataSet> Kdjsets = new ArrayList<ILineDataSet>();
        Kdjsets.add(kDataSet);
        Kdjsets.add(dDataSet);
        Kdjsets.add(jDataSet);
        // K, D and J lines share NullxVals with the placeholder candle, which has its own
        // single-item labels.
        LineData linekdjData = new LineData(NullxVals, Kdjsets);
        CombinedData combinedkdjData = new CombinedData(NullxVals);
        combinedkdjData.setData(linekdjData);
        combinedkdjData.setData(kdjcandleData);
        kdjCombinedChart.setData(combinedkdjData);

        ViewPortHandler viewPortHandlerKdjCombin = kdjCombinedChart.getViewPortHandler();
        viewPortHandlerKdjCombin.setMaximumScaleX(culcMaxscale(NullxVals.size()));
        viewPortHandlerKdjCombin.setMinimumScaleX(culcMinscale(NullxVals.size()));

        CandleDataSet rsicandleDataSet = new CandleDataSet(rsicandleEntries, "RSILINE");
        rsicandleDataSet.setDecreasingColor(Color.WHITE);
        rsicandleDataSet.setIncreasingColor(Color.WHITE);
        rsicandleDataSet.setHighlightEnabled(false);
        rsicandleDataSet.setShadowColorSameAsCandle(true);
        rsicandleDataSet.setNeutralColor(Color.WHITE);
        rsicandleDataSet.setDrawValues(false);
        rsicandleDataSet.setBarSpace(0.1f);
        rsicandleDataSet.setShadowWidth(1f);
        rsicandleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        CandleData rsicandleData = new CandleData(kdjxVals, rsicandleDataSet);
        LineDataSet rsi1DataSet = new LineDataSet(rsi1Entries, "RSI1");
        rsi1DataSet.setHighlightEnabled(true);
        rsi1DataSet.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        rsi1DataSet.setDrawHorizontalHighlightIndicator(false);
        rsi1DataSet.setDrawValues(false);
        rsi1DataSet.setColor(ContextCompat.getColor(this, R.color.ma5));
        rsi1DataSet.setLineWidth(1f);
        rsi1DataSet.setDrawCircles(false);
        rsi1DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet rsi2DataSet = new LineDataSet(rsi2Entries, "RSI2");
        rsi2DataSet.setHighlightEnabled(false);
        rsi2DataSet.setDrawValues(false);
        rsi2DataSet.setColor(ContextCompat.getColor(this, R.color.ma10));
        rsi2DataSet.setLineWidth(1f);
        rsi2DataSet.setDrawCircles(false);
        rsi2DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineDataSet rsi3DataSet = new LineDataSet(rsi3Entries, "RSI3");
        rsi3DataSet.setHighlightEnabled(false);
        rsi3DataSet.setDrawValues(false);
        rsi3DataSet.setColor(ContextCompat.getColor(this, R.color.ma20));
        rsi3DataSet.setLineWidth(1f);
        rsi3DataSet.setDrawCircles(false);
        rsi3DataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        ArrayList<ILineDataSet> rsisets = new ArrayList<ILineDataSet>();
        rsisets.add(rsi1DataSet);
        rsisets.add(rsi2DataSet);
        rsisets.add(rsi3DataSet);
        LineData linersiData = new LineData(NullxVals, rsisets);
        CombinedData combinedrsiData = new CombinedData(NullxVals);
        combinedrsiData.setData(linersiData);
        combinedrsiData.setData(rsicandleData);
        rsiCombinedChart.setData(combinedrsiData);

        ViewPortHandler viewPortHandlerRsiCombin = rsiCombinedChart.getViewPortHandler();
        viewPortHandlerRsiCombin.setMaximumScaleX(culcMaxscale(NullxVals.size()));
        viewPortHandlerRsiCombin.setMinimumScaleX(culcMinscale(NullxVals.size()));
        // Shown only after all six charts have data.
        combinedll.setVisibility(View.VISIBLE);
        // Scrolls every chart to the last candle, so the newest bars are in view on arrival.
        combinedchart.moveViewToX(mData.getmKdatas().size() - 1);
        macdCombinedChart.moveViewToX(mData.getmKdatas().size() - 1);
        combinedchartema.moveViewToX(mData.getmKdatas().size() - 1);
        combinedchartboll.moveViewToX(mData.getmKdatas().size() - 1);
        kdjCombinedChart.moveViewToX(mData.getmKdatas().size() - 1);
        rsiCombinedChart.moveViewToX(mData.getmKdatas().size() - 1);
        // Before any selection, each label shows the value at the last index of its own list.
        combinedma5.setText("MA5:" + indicatorformat.format(mData.getmaDatas().get(mData.getmaDatas().size() - 1).ma5));
        combinedma10.setText("MA10:" + indicatorformat.format(mData.getmaDatas().get(mData.getmaDatas().size() - 1).ma10));
        combinedma20.setText("MA20:" + indicatorformat.format(mData.getmaDatas().get(mData.getmaDatas().size() - 1).ma20));
        combinedema1.setText("EMA1:" + indicatorformat.format(mData.getemaDatas().get(mData.getemaDatas().size() - 1).ema1));
        combinedema2.setText("EMA2:" + indicatorformat.format(mData.getemaDatas().get(mData.getemaDatas().size() - 1).ema2));
        combinedup.setText("UP:" + indicatorformat.format(mData.getBollDatas().get(mData.getBollDatas().size() - 1).up));
        combinedmb.setText("MB:" + indicatorformat.format(mData.getBollDatas().get(mData.getBollDatas().size() - 1).mb));
        combineddn.setText("DN:" + indicatorformat.format(mData.getBollDatas().get(mData.getBollDatas().size() - 1).dn));
        combineddif.setText("DIF:" + indicatorformat.format(mData.getMacdDatas().get(mData.getMacdDatas().size() - 1).DIFs));
        combineddea.setText("DEA:" + indicatorformat.format(mData.getMacdDatas().get(mData.getMacdDatas().size() - 1).DEAs));
        combinedmacd.setText("MACD:" + indicatorformat.format(mData.getMacdDatas().get(mData.getMacdDatas().size() - 1).MACDs));
        combinedk.setText("K:" + indicatorformat.format(mData.getKdjDatas().get(mData.getKdjDatas().size() - 1).Ks));
        combinedd.setText("D:" + indicatorformat.format(mData.getKdjDatas().get(mData.getKdjDatas().size() - 1).Ds));
        combinedj.setText("J:" + indicatorformat.format(mData.getKdjDatas().get(mData.getKdjDatas().size() - 1).Js));
        combinedrsi1.setText("RSI1:" + indicatorformat.format(mData.getRsiDatas().get(mData.getRsiDatas().size() - 1).rsi1));
        combinedrsi2.setText("RSI2:" + indicatorformat.format(mData.getRsiDatas().get(mData.getRsiDatas().size() - 1).rsi2));
        combinedrsi3.setText("RSI3:" + indicatorformat.format(mData.getRsiDatas().get(mData.getRsiDatas().size() - 1).rsi3));
        combinedchart.invalidate();
        macdCombinedChart.invalidate();
        combinedchartema.invalidate();
        combinedchartboll.invalidate();
        kdjCombinedChart.invalidate();
        rsiCombinedChart.invalidate();
    }

    /**
     * 设置x轴、y轴偏移
     */
    private void setOffset() {
        // Aligns plot areas: the upper group's largest left offset and smallest right offset are
        // compared with the lower group's, and the lower panes are then given the upper values so
        // the X ranges line up.
        float kLeft = combinedchart.getViewPortHandler().offsetLeft();
        float kRight = combinedchart.getViewPortHandler().offsetRight();
        float emaLeft = combinedchartema.getViewPortHandler().offsetLeft();
        float emaRight = combinedchartema.getViewPortHandler().offsetRight();
        float bollLeft = combinedchartboll.getViewPortHandler().offsetLeft();
        float bollRight = combinedchartboll.getViewPortHandler().offsetRight();
        float macdLeft = macdCombinedChart.getViewPortHandler().offsetLeft();
        float macdRight = macdCombinedChart.getViewPortHandler().offsetRight();
        float macdBottom = macdCombinedChart.getViewPortHandler().offsetBottom();
        float macdTop = macdCombinedChart.getViewPortHandler().offsetTop();
        float kdjLeft = kdjCombinedChart.getViewPortHandler().offsetLeft();
        float kdjRight = kdjCombinedChart.getViewPortHandler().offsetRight();
        float kdjBottom = kdjCombinedChart.getViewPortHandler().offsetBottom();
        float kdjTop = kdjCombinedChart.getViewPortHandler().offsetTop();
        float rsiLeft = rsiCombinedChart.getViewPortHandler().offsetLeft();
        float rsiRight = rsiCombinedChart.getViewPortHandler().offsetRight();
        float rsiBottom = rsiCombinedChart.getViewPortHandler().offsetBottom();
        float rsiTop = rsiCombinedChart.getViewPortHandler().offsetTop();
        float topmaxLeft = kLeft > emaLeft ? kLeft : emaLeft;
        topmaxLeft = topmaxLeft > bollLeft ? topmaxLeft : bollLeft;
        float topminRight = kRight < emaRight ? kRight : emaRight;
        topminRight = topminRight < bollRight ? topminRight : bollRight;
        float bottommaxLeft = macdLeft > kdjLeft ? macdLeft : kdjLeft;
        bottommaxLeft = bottommaxLeft > rsiLeft ? bottommaxLeft : rsiLeft;
        float bottomminRight = macdRight < kdjRight ? macdRight : kdjRight;
        bottomminRight = bottomminRight < rsiRight ? bottomminRight : rsiRight;
        // If the lower panes need more left room, the difference (converted to dp) is added as
        // extra left offset to the upper charts, which are then fixed at their current offsets.
        if (topmaxLeft < bottommaxLeft) {
            float offsetLeft = Utils.convertPixelsToDp(bottommaxLeft - topmaxLeft);
            combinedchart.setExtraLeftOffset(offsetLeft);
            combinedchartema.setExtraLeftOffset(offsetLeft);
            combinedchartboll.setExtraLeftOffset(offsetLeft);
            combinedchart.setViewPortOffsets(combinedchart.getViewPortHandler().offsetLeft(), combinedchart.getViewPortHandler().offsetTop(), combinedchart.getViewPortHandler().offsetRight(), combinedchart.getViewPortHandler().offsetBottom());
            combinedchartema.setViewPortOffsets(combinedchartema.getViewPortHandler().offsetLeft(), combinedchartema.getViewPortHandler().offsetTop(), combinedchartema.getViewPortHandler().offsetRight(), combinedchartema.getViewPortHandler().offsetBottom());
            combinedchartboll.setViewPortOffsets(combinedchartboll.getViewPortHandler().offsetLeft(), combinedchartboll.getViewPortHandler().offsetTop(), combinedchartboll.getViewPortHandler().offsetRight(), combinedchartboll.getViewPortHandler().offsetBottom());
            topmaxLeft = bottommaxLeft;
        }
        // When the upper right offset is smaller, nothing changes here and topminRight is used as
        // is.
        if (topminRight < bottomminRight) {
        } else {
            // Otherwise the non-positive difference bottomminRight − topminRight is applied as
            // extra right offset on the upper charts, and the lower panes take bottomminRight.
            float offsetRight = Utils.convertPixelsToDp(bottomminRight - topminRight);
            combinedchart.setExtraRightOffset(offsetRight);
            combinedchartema.setExtraRightOffset(offsetRight);
            combinedchartboll.setExtraRightOffset(offsetRight);
            combinedchart.setViewPortOffsets(combinedchart.getViewPortHandler().offsetLeft(), combinedchart.getViewPortHandler().offsetTop(), combinedchart.getViewPortHandler().offsetRight(), combinedchart.getViewPortHandler().offsetBottom());
            combinedchartema.setViewPortOffsets(combinedchartema.getViewPortHandler().offsetLeft(), combinedchartema.getViewPortHandler().offsetTop(), combinedchartema.getViewPortHandler().offsetRight(), combinedchartema.getViewPortHandler().offsetBottom());
            combinedchartboll.setViewPortOffsets(combinedchartboll.getViewPortHandler().offsetLeft(), combinedchartboll.getViewPortHandler().offsetTop(), combinedchartboll.getViewPortHandler().offsetRight(), combinedchartboll.getViewPortHandler().offsetBottom());
            topminRight = bottomminRight;
        }
        // Each lower pane keeps its own top and bottom offsets while taking the shared left and
        // right values.
        macdCombinedChart.setViewPortOffsets(topmaxLeft, macdTop, topminRight, macdBottom);
        kdjCombinedChart.setViewPortOffsets(topmaxLeft, kdjTop, topminRight, kdjBottom);
        rsiCombinedChart.setViewPortOffsets(topmaxLeft, rsiTop, topminRight, rsiBottom);
    }

    private float culcMinscale(float count) {
        // The count argument does not affect the result; every chart gets a minimum X scale of 1.
        return 1f;
    }

    private float culcMaxscale(float count) {
        // Independent of the count; every chart can zoom in to 13 times.
        return 13f;
    }

    /**
     * X轴显示刻度
     *
     * @param labels
     */
    private void setShowLabels(SparseArray<String> labels) {
        // Hands the index-to-label map to the custom X axis, which draws labels only at those
        // indexes.
        xAxisLine.setXLabels(labels);
    }

    private SparseArray<String> setXLabels() {
        // Places labels at 0 and at the last slot of each quarter of the session, up to the final
        // slot mTime * 60 − 1.
        SparseArray<String> xLabels = new SparseArray<>();
        // openTime holds only "HH:mm", so the parsed date carries no real day; formatting back
        // with the same pattern wraps past midnight.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date nowDate = null;
        try {
            nowDate = simpleDateFormat.parse(openTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        xLabels.put(0, simpleDateFormat.format(nowDate.getTime()));
        // With mTime 23 and open 06:00, the keys are 0, 344, 689, 1034 and 1379, labelled 06:00,
        // 11:45, 17:30, 23:15 and 05:00.
        xLabels.put(mTime * 15 - 1, simpleDateFormat.format(nowDate.getTime() + mTime * 15 * 1000 * 60));
        xLabels.put(mTime * 30 - 1, simpleDateFormat.format(nowDate.getTime() + mTime * 30 * 1000 * 60));
        xLabels.put(mTime * 45 - 1, simpleDateFormat.format(nowDate.getTime() + mTime * 45 * 1000 * 60));
        xLabels.put(mTime * 60 - 1, simpleDateFormat.format(nowDate.getTime() + mTime * 60 * 1000 * 60));
        return xLabels;
    }

    /**
     * 获得X轴的刻度个数
     *
     * @return
     */
    private String[] getMinuteCount() {
        // One null label per minute slot, for example 23 * 60 = 1380 slots; this fixes the line's
        // X count, which getQuote compares against the latest key.
        return new String[mTime * 60];
    }


    /**
     * 创建折线图数据集合
     */

    private void createLineDataSet(TimeSharingPlan timeSharingPlan, float productClose) {
        // parseMinutes fills mData's minute map and ranges from the response relative to the
        // previous close, then setData draws it.
        mData.parseMinutes(timeSharingPlan, productClose);
        setData(mData);
    }

    private void setData(DataParse mData) {
        // Markers are attached and labels applied before the axes are ranged from mData.
        setMarkerView(mData);
        setShowLabels(stringSparseArray);
        LogUtil.i("###", mData.getmDatas().size() + "ii");
        // The left axis is pinned to the data's price range and the right axis to the matching
        // ratio range.
        axisLeftLine.setAxisMinValue(mData.getMin());
        axisLeftLine.setAxisMaxValue(mData.getMax());

        axisRightLine.setAxisMinValue(mData.getPercentMin());
        axisRightLine.setAxisMaxValue(mData.getPercentMax());


        // Dashed line at ratio 0 on the right axis marks the previous close level.
        LimitLine ll = new LimitLine(0);
        ll.setLineWidth(1f);
        ll.setLineColor(ContextCompat.getColor(this, R.color.minute_jizhun));
        ll.enableDashedLine(10f, 10f, 0f);
        axisRightLine.addLimitLine(ll);
        axisRightLine.setBaseValue(0f);

        // create a dataset and give it a type
        set = new LineDataSet(null, "分时图");
        set.setDrawValues(false);
        set.setLineWidth(1f);
        set.setCircleRadius(0f);
        set.setColor(ContextCompat.getColor(this, R.color.minute_blue));
        set.setHighLightColor(ContextCompat.getColor(this, R.color.main_color));
        //这个是设置lineDataSet是否填充。
        set.setDrawFilled(true);
        //这个是设置lineDataSet里面值的范围是左值范围还是又zhi范围的。
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        // The X count comes from getMinuteCount, so keys can be placed anywhere in the session
        // regardless of how many minutes have data.
        lineData = new LineData(getMinuteCount());

        lineData.addDataSet(set);

        // Adds one entry per stored minute at its key, in ascending key order.
        for (int i = 0; i < mData.getmDatas().size(); i++) {
            int key = mData.getmDatas().keyAt(i);
            MinutesBean minute = mData.getmDatas().get(key);
            lineData.addEntry(new Entry(minute.price, key), 0);
        }

        lineChart.setData(lineData);
        lineChart.invalidate();
        // Plots the intent's latest quote after the history is drawn.
        addMinute();
    }

    /**
     * K线图MarkerView设置
     */
    private void setKlineMarkerView(DataParse mData) {
        // One marker view instance is shared by the three upper charts.
        MyCombinedMarkerView combinedMarkerView = new MyCombinedMarkerView(this, R.layout.combinedmarkerview);
        combinedchart.setMarker(combinedMarkerView, mData);
        combinedchartema.setMarker(combinedMarkerView, mData);
        combinedchartboll.setMarker(combinedMarkerView, mData);
    }

    /**
     * 分时图MarkerView设置
     */
    private void setMarkerView(DataParse mData) {
        // The minute line gets separate left, right and top markers, all reading from mData.
        MyLeftMarkerView leftMarkerView = new MyLeftMarkerView(this, R.layout.mymarkerview);
        MyRightMarkerView rightMarkerView = new MyRightMarkerView(this, R.layout.mymarkerview);
        MyTopMarkerView topMarkerView = new MyTopMarkerView(this, R.layout.mymarkerview);
        lineChart.setMarker(leftMarkerView, rightMarkerView, topMarkerView, mData);
    }

    /**
     * 分时图相关设置
     */
    private void initChart() {
        combinedll.setVisibility(View.GONE);
        // Scaling is disabled so the minute line always shows the whole session.
        lineChart.setScaleEnabled(false);
        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(1f);// 设置边框宽度
        lineChart.setBorderColor(ContextCompat.getColor(this, R.color.minute_grayLine));// 设置边框颜色
        lineChart.setDescription("");
        lineChart.setNoDataText("");

        Legend lineChartLegend = lineChart.getLegend();
        lineChartLegend.setEnabled(false);

        xAxisLine = lineChart.getXAxis();
        xAxisLine.setPosition(XAxis.XAxisPosition.BOTTOM);


        axisLeftLine = lineChart.getAxisLeft();
        axisLeftLine.setLabelCount(5, true);
        axisLeftLine.setDrawGridLines(true);
        axisLeftLine.setDrawAxisLine(true);
        // Price labels with two fixed decimals on the left; the right axis shows only two labels,
        // formatted as percentages.
        axisLeftLine.setValueFormatter(new MyLYAxisValueFormatter());
        axisLeftLine.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));

        axisRightLine = lineChart.getAxisRight();
        axisRightLine.setLabelCount(2, true);
        axisRightLine.setValueFormatter(new MyRYAxisValueFormatter());
        axisRightLine.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        axisRightLine.setDrawGridLines(true);
        axisRightLine.setDrawAxisLine(true);

        // X轴
        xAxisLine.setGridColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        xAxisLine.setAxisLineColor(ContextCompat.getColor(this, R.color.minute_grayLine));
        xAxisLine.setTextColor(ContextCompat.getColor(this, R.color.minute_zhoutv));

    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Fills the header from the intent values; the title depends on the symbol, and an unknown
        // symbol leaves the header unfilled.
        if (mSymbol.equals("HGAG")) {
            tvTitle.setText("哈贵银");
            tvXianjia.setText(productQuote + "");
            tvZuoshou.setText("昨收\n" + productClose);
            tvKaipan.setText("今开\n" + productOpen);
            tvZuigao.setText("最高\n" + productHigh);
            tvZuidi.setText("最低\n" + productLow);
            if (productZhangdie > 0) {
                tvZhangdie.setText("+" + productZhangdieformat.format(productQuote - productClose));
                // Same colour and sign rules as pollingQuote, using the change computed in
                // onCreate.
                tvZhangdieper.setText("+" + productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else if (productZhangdie < 0) {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.green));
            } else {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(Color.WHITE);
                tvZhangdieper.setTextColor(Color.WHITE);
                tvXianjia.setTextColor(Color.WHITE);
            }
        } else if (mSymbol.equals("OIL")) {
            // OIL branch mirrors HGAG with its own title.
            tvTitle.setText("哈贵油");
            tvXianjia.setText(productQuote + "");
            tvZuoshou.setText("昨收\n" + productClose);
            tvKaipan.setText("今开\n" + productOpen);
            tvZuigao.setText("最高\n" + productHigh);
            tvZuidi.setText("最低\n" + productLow);
            if (productZhangdie > 0) {
                tvZhangdie.setText("+" + productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText("+" + productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else if (productZhangdie < 0) {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.green));
            } else {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(Color.WHITE);
                tvZhangdieper.setTextColor(Color.WHITE);
                tvXianjia.setTextColor(Color.WHITE);
            }
        } else if (mSymbol.equals("HGNI")) {
            // HGNI branch mirrors HGAG with its own title.
            tvTitle.setText("哈贵镍");
            tvXianjia.setText(productQuote + "");
            tvZuoshou.setText("昨收\n" + productClose);
            tvKaipan.setText("今开\n" + productOpen);
            tvZuigao.setText("最高\n" + productHigh);
            tvZuidi.setText("最低\n" + productLow);
            if (productZhangdie > 0) {
                tvZhangdie.setText("+" + productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText("+" + productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.red));
            } else if (productZhangdie < 0) {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvZhangdieper.setTextColor(ContextCompat.getColor(this, R.color.green));
                tvXianjia.setTextColor(ContextCompat.getColor(this, R.color.green));
            } else {
                tvZhangdie.setText(productZhangdieformat.format(productQuote - productClose));
                tvZhangdieper.setText(productZhangdieperformat.format(productZhangdie / productClose));
                tvZhangdie.setTextColor(Color.WHITE);
                tvZhangdieper.setTextColor(Color.WHITE);
                tvXianjia.setTextColor(Color.WHITE);
            }
        }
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

    @Override
    protected void onDestroy() {
        // Clears the minute data, then unbinds the views and stops event delivery so getQuote is
        // no longer called for this instance.
        super.onDestroy();
        if (lineData != null) {
            lineData.clearValues();
        }
        lineChart.clear();
        ButterKnife.unbind(this);
        // Guarded because unregistering a subscriber that is not registered is not accepted by
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back button is bound; it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @OnClick({R.id.ly_ma, R.id.ly_ema, R.id.ly_boll, R.id.ly_macd, R.id.ly_kdj, R.id.ly_rsi})
    public void zhibiao(View view) {
        // Upper tabs (MA, EMA, Boll) and lower tabs (MACD, KDJ, RSI) are independent groups; a
        // click changes only its own group's underline and visible container.
        switch (view.getId()) {
            case R.id.ly_ma:
                // Underline views are recoloured as well as shown, so the selected one uses the
                // ckline colour and the others white.
                vma.setVisibility(View.VISIBLE);
                vema.setVisibility(View.INVISIBLE);
                vboll.setVisibility(View.INVISIBLE);
                vma.setBackgroundColor(ContextCompat.getColor(this, R.color.ckline));
                vema.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vboll.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rlema.setVisibility(View.GONE);
                rlboll.setVisibility(View.GONE);
                rlma.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_ema:
                vma.setVisibility(View.INVISIBLE);
                vema.setVisibility(View.VISIBLE);
                vboll.setVisibility(View.INVISIBLE);
                vma.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vema.setBackgroundColor(ContextCompat.getColor(this, R.color.ckline));
                vboll.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rlma.setVisibility(View.GONE);
                rlboll.setVisibility(View.GONE);
                rlema.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_boll:
                vma.setVisibility(View.INVISIBLE);
                vema.setVisibility(View.INVISIBLE);
                vboll.setVisibility(View.VISIBLE);
                vma.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vema.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vboll.setBackgroundColor(ContextCompat.getColor(this, R.color.ckline));
                rlma.setVisibility(View.GONE);
                rlema.setVisibility(View.GONE);
                rlboll.setVisibility(View.VISIBLE);
                break;
            // Lower group: exactly one of the MACD, KDJ and RSI containers is visible after a
            // click.
            case R.id.ly_macd:
                vmacd.setVisibility(View.VISIBLE);
                vkdj.setVisibility(View.INVISIBLE);
                vrsi.setVisibility(View.INVISIBLE);
                vmacd.setBackgroundColor(ContextCompat.getColor(this, R.color.ckline));
                vkdj.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vrsi.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rlmacd.setVisibility(View.VISIBLE);
                rlkdj.setVisibility(View.GONE);
                rlrsi.setVisibility(View.GONE);
                break;
            case R.id.ly_kdj:
                vmacd.setVisibility(View.INVISIBLE);
                vkdj.setVisibility(View.VISIBLE);
                vrsi.setVisibility(View.INVISIBLE);
                vmacd.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vkdj.setBackgroundColor(ContextCompat.getColor(this, R.color.ckline));
                vrsi.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                rlmacd.setVisibility(View.GONE);
                rlkdj.setVisibility(View.VISIBLE);
                rlrsi.setVisibility(View.GONE);
                break;
            case R.id.ly_rsi:
                vmacd.setVisibility(View.INVISIBLE);
                vkdj.setVisibility(View.INVISIBLE);
                vrsi.setVisibility(View.VISIBLE);
                vmacd.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vkdj.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                vrsi.setBackgroundColor(ContextCompat.getColor(this, R.color.ckline));
                rlmacd.setVisibility(View.GONE);
                rlkdj.setVisibility(View.GONE);
                rlrsi.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.ly_fenshi, R.id.ly_fmk, R.id.ly_15k, R.id.ly_30k, R.id.ly_1hk})
    public void KLine(View view) {
        // Switches between the minute line and four candlestick periods; each candlestick tab
        // resets zoom, clears all six charts, hides both chart areas and requests the chosen
        // period.
        switch (view.getId()) {
            case R.id.ly_fenshi:
                // Resetting the touch matrix drops any zoom or scroll left from the previous
                // period.
                combinedchart.getViewPortHandler().getMatrixTouch().reset();
                combinedchartema.getViewPortHandler().getMatrixTouch().reset();
                combinedchartboll.getViewPortHandler().getMatrixTouch().reset();
                macdCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                kdjCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                rsiCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                // Clearing makes combinedchart.getData() null so pollingKline will issue a request
                // when a candlestick tab is picked next.
                combinedchart.clear();
                macdCombinedChart.clear();
                combinedchartema.clear();
                combinedchartboll.clear();
                kdjCombinedChart.clear();
                rsiCombinedChart.clear();
                // The minute tab only shows the line again; its data was kept, so no request is
                // made.
                lineChart.setVisibility(View.VISIBLE);
                combinedll.setVisibility(View.GONE);
                tvFenshi.setTextColor(ContextCompat.getColor(this, R.color.ckline));
                tvFmk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv15k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv30k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv1hk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                vFenshi.setVisibility(View.VISIBLE);
                vFmk.setVisibility(View.INVISIBLE);
                v15k.setVisibility(View.INVISIBLE);
                v30k.setVisibility(View.INVISIBLE);
                v1hk.setVisibility(View.INVISIBLE);
                break;
            case R.id.ly_fmk:
                showLoading();
                combinedchart.getViewPortHandler().getMatrixTouch().reset();
                combinedchartema.getViewPortHandler().getMatrixTouch().reset();
                combinedchartboll.getViewPortHandler().getMatrixTouch().reset();
                macdCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                kdjCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                rsiCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                combinedchart.clear();
                macdCombinedChart.clear();
                combinedchartema.clear();
                combinedchartboll.clear();
                kdjCombinedChart.clear();
                rsiCombinedChart.clear();
                // Both areas stay hidden until setKlineData makes the indicator panel visible.
                lineChart.setVisibility(View.GONE);
                combinedll.setVisibility(View.GONE);
                tvFenshi.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tvFmk.setTextColor(ContextCompat.getColor(this, R.color.ckline));
                tv15k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv30k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv1hk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                vFenshi.setVisibility(View.INVISIBLE);
                vFmk.setVisibility(View.VISIBLE);
                v15k.setVisibility(View.INVISIBLE);
                v30k.setVisibility(View.INVISIBLE);
                v1hk.setVisibility(View.INVISIBLE);
                // The one-minute tab requests type 2.
                pollingKline(2);
                break;
            case R.id.ly_15k:
                showLoading();
                combinedchart.getViewPortHandler().getMatrixTouch().reset();
                combinedchartema.getViewPortHandler().getMatrixTouch().reset();
                combinedchartboll.getViewPortHandler().getMatrixTouch().reset();
                macdCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                kdjCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                rsiCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                combinedchart.clear();
                macdCombinedChart.clear();
                combinedchartema.clear();
                combinedchartboll.clear();
                kdjCombinedChart.clear();
                rsiCombinedChart.clear();
                lineChart.setVisibility(View.GONE);
                combinedll.setVisibility(View.GONE);
                tvFenshi.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tvFmk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv15k.setTextColor(ContextCompat.getColor(this, R.color.ckline));
                tv30k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv1hk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                vFenshi.setVisibility(View.INVISIBLE);
                vFmk.setVisibility(View.INVISIBLE);
                v15k.setVisibility(View.VISIBLE);
                v30k.setVisibility(View.INVISIBLE);
                v1hk.setVisibility(View.INVISIBLE);
                // The 15-minute tab requests type 3.
                pollingKline(3);
                break;
            case R.id.ly_1hk:
                showLoading();
                combinedchart.getViewPortHandler().getMatrixTouch().reset();
                combinedchartema.getViewPortHandler().getMatrixTouch().reset();
                combinedchartboll.getViewPortHandler().getMatrixTouch().reset();
                macdCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                kdjCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                rsiCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                combinedchart.clear();
                macdCombinedChart.clear();
                combinedchartema.clear();
                combinedchartboll.clear();
                kdjCombinedChart.clear();
                rsiCombinedChart.clear();
                lineChart.setVisibility(View.GONE);
                combinedll.setVisibility(View.GONE);
                tvFenshi.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tvFmk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv15k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv30k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv1hk.setTextColor(ContextCompat.getColor(this, R.color.ckline));
                vFenshi.setVisibility(View.INVISIBLE);
                vFmk.setVisibility(View.INVISIBLE);
                v15k.setVisibility(View.INVISIBLE);
                v30k.setVisibility(View.INVISIBLE);
                v1hk.setVisibility(View.VISIBLE);
                // The one-hour tab requests type 5.
                pollingKline(5);
                break;
            case R.id.ly_30k:
                showLoading();
                combinedchart.getViewPortHandler().getMatrixTouch().reset();
                combinedchartema.getViewPortHandler().getMatrixTouch().reset();
                combinedchartboll.getViewPortHandler().getMatrixTouch().reset();
                macdCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                kdjCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                rsiCombinedChart.getViewPortHandler().getMatrixTouch().reset();
                combinedchart.clear();
                macdCombinedChart.clear();
                combinedchartema.clear();
                combinedchartboll.clear();
                kdjCombinedChart.clear();
                rsiCombinedChart.clear();
                lineChart.setVisibility(View.GONE);
                combinedll.setVisibility(View.GONE);
                tvFenshi.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tvFmk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv15k.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                tv30k.setTextColor(ContextCompat.getColor(this, R.color.ckline));
                tv1hk.setTextColor(ContextCompat.getColor(this, R.color.text_tips_color));
                vFenshi.setVisibility(View.INVISIBLE);
                vFmk.setVisibility(View.INVISIBLE);
                v15k.setVisibility(View.INVISIBLE);
                v30k.setVisibility(View.VISIBLE);
                v1hk.setVisibility(View.INVISIBLE);
                // The 30-minute tab requests type 4.
                pollingKline(4);
                break;
        }
    }


    /**
     * Left Y axis formatter for prices.
     */
    public class MyLYAxisValueFormatter implements YAxisValueFormatter {


        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            // "#0.00" always prints two decimals and at least one integer digit, so 3550.5 becomes
            // "3550.50" and 0.5 becomes "0.50".
            DecimalFormat mFormat = new DecimalFormat("#0.00");
            return mFormat.format(value);
        }
    }

    /**
     * Right Y axis formatter for the change ratio.
     */
    public class MyRYAxisValueFormatter implements YAxisValueFormatter {


        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            // "#0.00%" multiplies by 100 and forces two decimals, so 0.01 becomes "1.00%" and
            // −0.0143 becomes "-1.43%".
            DecimalFormat mFormat = new DecimalFormat("#0.00%");
            return mFormat.format(value);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back behaviour; onDestroy performs the cleanup.
        super.onBackPressed();
    }

}
