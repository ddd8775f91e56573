/*
 * Robolectric tests of the quote chart screen and of DataParse, which turns K-line replies into
 * indicator series. openChart loads the product list, taps a home tile and builds the chart from
 * the recorded intent; open() waits for the minute line, and showKLine switches to a period and
 * waits for the candle chart. Live quotes are posted on EventBus, the way the screen receives
 * them, and the tests check where each lands on the minute line, including the switch to the next
 * session after a close. K-line checks read the private mData through field() and compare header
 * texts with the latest or highlighted bar's indicators.
 */
package com.valbeno.yueweipan.aty;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.stockbean.DataParse;
import com.valbeno.yueweipan.frag.TabIndexFrag;
import com.valbeno.yueweipan.frag.TabIndexFragTest;
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;
import com.valbeno.yueweipan.newInterface.bean.Info;
import com.valbeno.yueweipan.newInterface.bean.KLine;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import static com.valbeno.yueweipan.frag.DuJiaFragTest.field;
import static com.valbeno.yueweipan.frag.TabIndexFragTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuoteHangqingActivityTest extends AppTestBase {
    /**
     * Matches the date strings found in intents and quotes, such as openDate and newDate.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** The chart of a home tile, with its minute line loaded. */
    private static QuoteHangqingActivity openChart(int tile) {
        // Fills the product list (TabJiaoyiFrag.data, read by a later test) whose session dates
        // the tile puts into its intent.
        TabIndexFragTest.loadProducts();
        TabIndexFrag home = TabIndexFragTest.openHome();
        tap(home.getView().findViewById(tile));
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        return open(intent);
    }

    private static QuoteHangqingActivity open(Intent intent) {
        QuoteHangqingActivity chart = Robolectric.buildActivity(QuoteHangqingActivity.class, intent).setup().get();
        // The minute line is drawn only after the screen's own request returns.
        waitUntil(() -> chart.lineChart.getLineData() != null);
        return chart;
    }

    private static void showKLine(QuoteHangqingActivity chart, int period) {
        tap(chart.findViewById(period));
        waitUntil(() -> chart.combinedchart.getData() != null);
    }

    @Test
    public void chartShowsTheSessionsMinuteLineLivePointsAndKLinesWithIndicators() throws Exception {
        QuoteHangqingActivity chart = openChart(R.id.ly_baiyin);
        assertEquals("哈贵银", chart.tvTitle.getText().toString());
        assertEquals(24 * 60, chart.lineChart.getLineData().getXValCount()); // forced-open sessions last 24 h
        String openDate = chart.getIntent().getStringExtra("openDate");

        // a live quote is plotted at its minute of the session, and shown in the header
        QueryQuote live = RetrofitUtil.getService().getQueryQuote().toBlocking().first();
        EventBus.getDefault().post(live);
        Info silver = live.getData().getHGAG();
        // The slot is whole minutes since the session opened, minus one: with openDate 06:00:00
        // and newDate 06:01:00 that is 1 - 1 = slot 0.
        int minute = (int) ((TIME.parse(silver.getNewDate()).getTime() - TIME.parse(openDate).getTime()) / 60000) - 1;
        assertEquals((float) silver.getQuote(), chart.lineChart.getLineData().getDataSetByIndex(0).getEntryForXIndex(minute).getVal(), 0);
        // The header shows the quote as the float's string form.
        assertEquals((float) silver.getQuote() + "", chart.tvXianjia.getText().toString());

        // The 15-minute K-line replaces the minute line with the candle charts.
        showKLine(chart, R.id.ly_15k);
        assertEquals(View.GONE, chart.lineChart.getVisibility());
        assertEquals(View.VISIBLE, chart.combinedll.getVisibility());
        DataParse data = (DataParse) field(chart, "mData");
        int last = data.getmKdatas().size() - 1;
        // One x value per candle.
        assertEquals(last + 1, chart.combinedchart.getData().getXValCount());
        // Up to two decimals with trailing zeros dropped, so 12.50 reads "12.5"; the header shows
        // the last bar's values.
        DecimalFormat f = new DecimalFormat("#####.##");
        assertEquals("MA20:" + f.format(data.getmaDatas().get(last).ma20), chart.combinedma20.getText().toString());
        assertEquals("RSI1:" + f.format(data.getRsiDatas().get(last).rsi1), chart.combinedrsi1.getText().toString());

        // KDJ replaces the MACD panel, and BOLL replaces the MA panel.
        tap(chart.findViewById(R.id.ly_kdj));
        assertEquals(View.VISIBLE, chart.rlkdj.getVisibility());
        assertEquals(View.GONE, chart.rlmacd.getVisibility());
        tap(chart.findViewById(R.id.ly_boll));
        assertEquals(View.VISIBLE, chart.rlboll.getVisibility());
        assertEquals(View.GONE, chart.rlma.getVisibility());
    }

    @Test
    public void selectingABarOnOneChartSelectsItOnTheOthersAndShowsItsValues() throws Exception {
        QuoteHangqingActivity chart = openChart(R.id.ly_nie);
        showKLine(chart, R.id.ly_fmk);
        DataParse data = (DataParse) field(chart, "mData");
        DecimalFormat f = new DecimalFormat("#####.##");

        // Selecting x index 5 of dataset 0 on the candle chart must spread to the MACD, KDJ and
        // RSI charts, and the headers then show bar 5.
        chart.combinedchart.highlightTouch(new Highlight(5, 0));
        assertTrue(chart.macdCombinedChart.valuesToHighlight() && chart.kdjCombinedChart.valuesToHighlight()
                && chart.rsiCombinedChart.valuesToHighlight());
        assertEquals("K:" + f.format(data.getKdjDatas().get(5).Ks), chart.combinedk.getText().toString());
        assertEquals("UP:" + f.format(data.getBollDatas().get(5).up), chart.combinedup.getText().toString());

        // The link works both ways: a selection on the RSI chart reaches the candle, EMA and BOLL
        // charts.
        chart.rsiCombinedChart.highlightTouch(new Highlight(7, 0));
        assertTrue(chart.combinedchart.valuesToHighlight() && chart.combinedchartema.valuesToHighlight()
                && chart.combinedchartboll.valuesToHighlight());
        assertEquals("MA5:" + f.format(data.getmaDatas().get(7).ma5), chart.combinedma5.getText().toString());
        assertEquals("DEA:" + f.format(data.getMacdDatas().get(7).DEAs), chart.combineddea.getText().toString());
    }

    @Test
    public void minuteSlotsFollowTheSessionHoursAndAQuoteAfterTheCloseLoadsTheNextSession() throws Exception {
        TabIndexFragTest.loadProducts();
        QueryQuote quote = RetrofitUtil.getService().getQueryQuote().toBlocking().first();
        Info nickel = quote.getData().getHGNI();
        // The open time of product 3's session; the intent below describes the session before it,
        // from open - 24 h to open - 1 h.
        long open = TIME.parse(TabJiaoyiFrag.data.get(3).getOpenDate()).getTime();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuoteHangqingActivity.class)
                .putExtra("symbol", "HGNI").putExtra("quote", nickel.getQuote()).putExtra("preClose", nickel.getPreClose())
                .putExtra("openDate", TIME.format(open - 24 * 3600000L)) // the last session: 06:00 to 05:00
                .putExtra("closeDate", TIME.format(open - 3600000L)).putExtra("newDate", nickel.getNewDate());
        QuoteHangqingActivity chart = open(intent);
        // That session lasts 23 hours, so 23 * 60 = 1380 slots.
        assertEquals(23 * 60, chart.lineChart.getLineData().getXValCount());
        assertEquals("06:00", chart.lineChart.getXAxis().getXLabels().get(0));
        // Slot 344 is 345 minutes past 06:00, so it reads 11:45; the last slot, 1380 minutes past,
        // reads 05:00.
        assertEquals("11:45", chart.lineChart.getXAxis().getXLabels().get(23 * 15 - 1));
        assertEquals("05:00", chart.lineChart.getXAxis().getXLabels().get(23 * 60 - 1));

        // This quote is dated after the shown session closed, so the screen loads the next
        // session, forced open for 24 hours.
        EventBus.getDefault().post(quote);
        waitUntil(() -> chart.lineChart.getLineData() != null && chart.lineChart.getLineData().getXValCount() == 24 * 60);
        assertEquals("06:00", chart.lineChart.getXAxis().getXLabels().get(24 * 60 - 1));

        // a quote of the new session's first hour is plotted at its minute of that session
        JsonObject json = new Gson().toJsonTree(quote).getAsJsonObject();
        JsonObject late = json.getAsJsonObject("data").getAsJsonObject("HGNI");
        late.addProperty("newDate", TIME.format(open + 75 * 60000L));
        late.addProperty("quote", 12345);
        EventBus.getDefault().post(new Gson().fromJson(json, QueryQuote.class));
        // By the rule above, 75 minutes past the open is slot 74.
        Entry point = chart.lineChart.getLineData().getDataSetByIndex(0).getEntryForXIndex(74);
        assertEquals(74, point.getXIndex());
        assertEquals(12345f, point.getVal(), 0);
    }

    private static KLine kLine(String candles) {
        // Three 15-minute bars with fixed dates; the candles give their prices.
        return new Gson().fromJson("{\"code\":200,\"data\":{\"dateList\":[\"2026-12-18 10:00:00\",\"2026-12-18 10:15:00\","
                + "\"2026-12-18 10:30:00\"],\"dataList\":" + candles + "}}", KLine.class);
    }

    @Test
    public void indicatorsOfASmallKLineSeries() {
        DataParse data = new DataParse();
        // [open, close, low, high]
        data.calculate(kLine("[[10,10,9,11],[10,12,10,12],[12,11,10,13]]"));
        // Bar dates are shortened to month-day and hour:minute.
        assertEquals("12-18 10:15", data.getmKdatas().get(1).date);
        // With fewer than five bars, MA5 averages what there is: (10 + 12 + 11) / 3 = 11.
        assertEquals(11f, data.getmaDatas().get(2).ma5, 1e-4);
        // EMA12 of bar 1 = 10 + 2/13 * (12 - 10) = 134/13; the EMA26 in the next line is 10 + 2/27
        // * 2 = 274/27.
        assertEquals(134f / 13, data.getemaDatas().get(1).ema1, 1e-4);
        assertEquals(134f / 13 - 274f / 27, data.getMacdDatas().get(1).DIFs, 1e-4);
        assertEquals(0.8f * (134f / 13 - 274f / 27), data.getMacdDatas().get(1).MACDs, 1e-4);
        // Mean close 11 plus twice the sample deviation of 10 and 12 (√2 ≈ 1.4142) = 13.8284.
        assertEquals(13.8284f, data.getBollDatas().get(1).up, 1e-3);
        // KDJ: RSV of bar 1 = (close 12 - lowest 9) / (highest 12 - lowest 9) = 100
        assertEquals(50f, data.getKdjDatas().get(0).Ks, 1e-4);
        // K starts at 50, then K1 = 2/3 * 50 + 1/3 * 100 = 200/3.
        assertEquals(200f / 3, data.getKdjDatas().get(1).Ks, 1e-3);
        assertEquals(62.5f, data.getRsiDatas().get(2).rsi1, 1e-3);
        // an empty reply parses to no bars
        data.calculate(new Gson().fromJson("{\"code\":200,\"data\":{\"dateList\":[],\"dataList\":[]}}", KLine.class));
        // calculate replaces earlier results, so the three bars are gone.
        assertEquals(0, data.getKdjDatas().size());
    }
}
