/*
 * Turns downloaded chart series into the per-point arrays a chart reads. parseMinutes fills the
 * intraday price list and sets a y-axis range around a given previous close, while calculate runs
 * the candle parse and six indicator passes (MA, MACD, EMA, KDJ, RSI, BOLL) over the same KLine.
 * Each pass clears its own SparseArray, walks the series in order and stores one bean per bar
 * under that bar's index. Each indicator pass reads the close as element 1 of each bar's value
 * list, and parseBoll also reads the ma20 values parseMA stored, so parseMA must run first for the
 * same KLine.
 */
package com.valbeno.yueweipan.bean.stockbean;

import android.util.SparseArray;

import com.valbeno.yueweipan.newInterface.bean.KLine;
import com.valbeno.yueweipan.newInterface.bean.TimeSharingPlan;

import java.util.List;

public class DataParse {
    /**
     * 分时原始数据
     */
    private SparseArray<MinutesBean> mDatas = new SparseArray<>();
    /**
     * k线原始数据
     */
    private SparseArray<KLineBean> mKdatas = new SparseArray<>();
    /**
     * macd原始数据
     */
    private SparseArray<MacdBean> macdDatas = new SparseArray<>();
    /**
     * kdj原始数据
     */
    private SparseArray<KDJBean> kdjDatas = new SparseArray<>();
    /**
     * rsi原始数据
     */
    private SparseArray<RSIBean> rsiDatas = new SparseArray<>();
    /**
     * boll原始数据
     */
    private SparseArray<BollBean> bollDatas = new SparseArray<>();
    /**
     * MA原始数据
     */
    private SparseArray<MABean> maDatas = new SparseArray<>();
    /**
     * EMA原始数据
     */
    private SparseArray<EMABean> emaDatas = new SparseArray<>();
    /**
     * Previous close passed to parseMinutes; it is the centre of the intraday y range and the base
     * for the percent bounds, and stays 0 until parseMinutes runs.
     */
    private float productClose;
    /**
     * 默认振幅上下最大值
     */
    private float permaxmin = 0f;

    /**
     * 解析分时数据
     */
    public void parseMinutes(TimeSharingPlan timeSharingPlan, float preClose) {
        productClose = preClose;
        mDatas.clear();
        // Reset so that a quiet day parsed after a volatile one is not framed by the old, wider
        // range.
        permaxmin = 0f;
        // The loop bound is the time list's size and the price list is read with the same i, so
        // the price list must be at least as long.
        for (int i = 0; i < timeSharingPlan.getData().getDateList().size(); i++) {
            // Points with price -1 are skipped, but the rest keep their original index as key, so
            // mDatas can have gaps (keys 0, 1, 3 if point 2 was -1).
            if(timeSharingPlan.getData().getDataList().get(i)!=-1){
            MinutesBean minutesBean = new MinutesBean();
            minutesBean.time = timeSharingPlan.getData().getDateList().get(i);//时间
            minutesBean.price = timeSharingPlan.getData().getDataList().get(i);//价格
            minutesBean.cha = minutesBean.price - preClose;//与收盘价差值
            // A fraction, not times 100: price 10.5 on a close of 10 gives 0.05.
            minutesBean.percent = minutesBean.cha / preClose;//百分比
            float s = minutesBean.price - productClose;
            // The range grows only when a point falls outside it, then jumps to 1.3 times that
            // distance for margin. With a close of 10, price 10.5 sets 0.65, and a later 10.6
            // (distance 0.6) leaves it at 0.65.
            if (Math.abs(s) > permaxmin) {
                permaxmin = Math.abs(s) * 1.3f;
            }
            mDatas.put(i, minutesBean);
        }}
        // An empty list, all -1 prices, or every price equal to the close leaves a zero range, so
        // it falls back to 2% of the close, e.g. 0.2 for a close of 10.
        if (permaxmin == 0) {
            permaxmin = productClose * 0.02f;
        }

    }

    /**
     * 解析k线数据
     */
    public void parseKline(KLine kLine) {
        mKdatas.clear();
        for (int i = 0; i < kLine.getData().getDateList().size(); i++) {
            KLineBean kLineBean = new KLineBean();
            // Keeps characters 5 to 15 of each date string, so each date must hold at least 16
            // characters or substring throws.
            kLineBean.date = kLine.getData().getDateList().get(i).substring(5, 16);
            // Each bar's value list is read as open, close, low, high at positions 0 to 3.
            kLineBean.open = kLine.getData().getDataList().get(i).get(0);//开
            kLineBean.close = kLine.getData().getDataList().get(i).get(1);//闭
            kLineBean.low = kLine.getData().getDataList().get(i).get(2);//低
            kLineBean.high = kLine.getData().getDataList().get(i).get(3);//高
            kLineBean.zhangdie = kLineBean.close - kLineBean.open;//涨跌额
            // A fraction of the open, not a percent: open 10 and close 10.3 give 0.03.
            kLineBean.zhangfu = kLineBean.zhangdie / kLineBean.open;//百分比
            mKdatas.put(i, kLineBean);
        }
    }

    /**
     * 分时y坐标最小值
     */
    public float getMin() {
        return productClose - permaxmin;
    }

    /**
     * 分时y坐标最大值
     */
    public float getMax() {
        return productClose + permaxmin;
    }

    /**
     * 分时y坐标百分比最大值
     */
    public float getPercentMax() {
        // Relies on parseMinutes having set productClose and permaxmin. Before that both are 0, so
        // this is 0/0, which is NaN in float.
        return permaxmin / productClose;
    }

    /**
     * 分时y坐标百分比最小值
     */
    public float getPercentMin() {
        // Mirrors the top bound, just as getMin and getMax sit equally far either side of the
        // close.
        return -getPercentMax();
    }

    /**
     * 解析MA数据
     */
    public void parseMA(KLine kLine) {
        maDatas.clear();
        float sum5 = 0f;
        float sum10 = 0f;
        float sum20 = 0f;
        // Running sums add each close and drop the one leaving the window, so each average costs
        // constant time per bar. Before a window fills, the divisor is the number of bars seen so
        // far (i+1).
        for (int i = 0; i < kLine.getData().getDateList().size(); i++) {
            MABean maBean = new MABean();
            float close = kLine.getData().getDataList().get(i).get(1);
            sum5 += close;
            sum10 += close;
            sum20 += close;
            // Example with closes 1 to 6: at i=5, sum5 is 21; subtracting close 1 leaves 20, so
            // ma5 is 4, the mean of 2 to 6.
            if (i >= 5) {
                sum5 -= kLine.getData().getDataList().get(i - 5).get(1);
                maBean.ma5 = sum5 / 5.0f;
            } else {
                maBean.ma5 = sum5 / (i + 1.0f);
            }
            if (i >= 10) {
                sum10 -= kLine.getData().getDataList().get(i - 10).get(1);
                maBean.ma10 = sum10 / 10.0f;
            } else {
                maBean.ma10 = sum10 / (i + 1.0f);
            }
            if (i >= 20) {
                sum20 -= kLine.getData().getDataList().get(i - 20).get(1);
                maBean.ma20 = sum20 / 20.0f;
            } else {
                maBean.ma20 = sum20 / (i + 1.0f);
            }
            maDatas.put(i, maBean);
        }
    }

    /**
     * 解析BOLL数据
     *
     */
    public void parseBoll(KLine kLine) {
        bollDatas.clear();
        for (int i = 0; i < kLine.getData().getDateList().size(); i++) {
            BollBean bollBean = new BollBean();
            float close = kLine.getData().getDataList().get(i).get(1);
            // The first bar has no spread, so only the middle line is set and both bands are NaN.
            if (i == 0) {
                bollBean.mb = close;
                bollBean.up = Float.NaN;
                bollBean.dn = Float.NaN;
            } else {
                // The window holds up to 20 bars ending at i. Here i>=1, so n is at least 2 and
                // the n-1 divisor below is never zero.
                int n = i < 20 ? i + 1 : 20;
                float s = 0f;
                for (int j = i - n + 1; j <= i; j++) {
                    float c = kLine.getData().getDataList().get(j).get(1);
                    // Deviations are measured from the ma20 that parseMA stored for bar i, so
                    // maDatas must already hold this KLine's values or get(i) returns null.
                    float m = maDatas.get(i).ma20;
                    float value = (c - m);
                    s += value * value;
                }
                // Sample standard deviation over the window. For closes 10 then 12 at i=1: ma20 is
                // 11, the squared deviations sum to 2, md is sqrt(2)≈1.414, so up≈13.83 and
                // dn≈8.17.
                float md = (float) Math.sqrt(s / (n - 1));
                bollBean.mb = maDatas.get(i).ma20;
                bollBean.up = bollBean.mb + 2.f * md;
                bollBean.dn = bollBean.mb - 2.f * md;
            }
            bollDatas.put(i, bollBean);
        }
    }

    /**
     * 解析MACD数据
     */
    public void parseMacd(KLine kLine) {
        macdDatas.clear();
        float EMA12 = 0f;
        float EMA26 = 0f;
        float DIFF = 0f;
        float DEA = 0f;
        float MACD = 0f;
        for (int i = 0; i < kLine.getData().getDateList().size(); i++) {
            MacdBean macdBean = new MacdBean();
            float price = kLine.getData().getDataList().get(i).get(1);
            // Both EMAs start at the first close, and DIFF, DEA and MACD stay 0 on bar 0.
            if (i == 0) {
                EMA12 = price;
                EMA26 = price;
            } else {
                // Weights are 2/13 and 2/27 for the 12- and 26-period EMAs and 2/10 for DEA. For
                // closes 10 then 23: EMA12=12, EMA26≈10.963, DIFF≈1.037, DEA≈0.207, MACD≈0.830.
                EMA12 = EMA12 * 11f / 13f + price * 2.0f / 13.0f;
                EMA26 = EMA26 * 25f / 27f + price * 2.0f / 27.0f;
                DIFF = EMA12 - EMA26;
                DEA = DEA * 8 / 10f + DIFF * 2 / 10f;
                MACD = DIFF - DEA;
            }
            macdBean.DEAs = DEA;
            macdBean.DIFs = DIFF;
            macdBean.MACDs = MACD;
            macdDatas.put(i, macdBean);
        }
    }

    /**
     * 解析KDJ数据
     */
    public void parseKDJ(KLine kLine) {
        kdjDatas.clear();
        float K = 0f;
        float D = 0f;
        float J = 0f;
        float RSV = 0f;
        // Bar 0 is read before the loop, so an empty list returns here with nothing parsed.
        if (kLine.getData().getDataList().isEmpty()) {
            return;
        }
        // maxH and minL are running extremes since bar 0 that widen bar by bar; they do not slide
        // with a fixed window.
        float maxH = kLine.getData().getDataList().get(0).get(3);
        float minL = kLine.getData().getDataList().get(0).get(2);
        for (int i = 0; i < kLine.getData().getDateList().size(); i++) {
            KDJBean kdjBean = new KDJBean();
            if (i > 0) {
                maxH = maxH > kLine.getData().getDataList().get(i).get(3) ? maxH : kLine.getData().getDataList().get(i).get(3);
                minL = minL < kLine.getData().getDataList().get(i).get(2) ? minL : kLine.getData().getDataList().get(i).get(2);
            }
            // When the high equals the low, the division is skipped and RSV keeps its previous
            // value (0 on the first bar).
            if (maxH != minL) {
                RSV = 100 * ((kLine.getData().getDataList().get(i).get(1) - minL) / (maxH - minL));
            }
            // Example first bar with high 12, low 8 and close 11: RSV=75, so K, D and J are all
            // 75. Later bars smooth K and D with weight 1/3.
            if (i == 0) {
                K = RSV;
                D = K;
            } else {
                K = K * 2f / 3f + RSV / 3f;
                D = D * 2f / 3f + K / 3f;
            }
            J = 3f * K - 2f * D;
            kdjBean.Ks = K;
            kdjBean.Ds = D;
            kdjBean.Js = J;
            kdjDatas.put(i, kdjBean);
        }
    }

    /**
     * 解析RSI数据
     */
    public void parseRSI(KLine kLine) {
        rsiDatas.clear();
        float RSI1 = 0;
        float RSI2 = 0;
        float RSI3 = 0;
        float RMax1EMA = 0;
        float RABS1EMA = 0;
        float RMax2EMA = 0;
        float RABS2EMA = 0;
        float RMax3EMA = 0;
        float RABS3EMA = 0;
        for (int i = 0; i < kLine.getData().getDateList().size(); i++) {
            RSIBean rsiBean = new RSIBean();
            float price = kLine.getData().getDataList().get(i).get(1);
            // Bar 0 has no previous close, so every RSI and running average is zeroed.
            if (i == 0) {
                RSI1 = 0;
                RSI2 = 0;
                RSI3 = 0;
                RMax1EMA = 0;
                RABS1EMA = 0;
                RMax2EMA = 0;
                RABS2EMA = 0;
                RMax3EMA = 0;
                RABS3EMA = 0;
            } else {
                // Rmax keeps only the gain and RAbs the absolute move; each is smoothed over
                // periods 6, 12 and 24.
                float Rmax = Math.max(0, price - kLine.getData().getDataList().get(i - 1).get(1));
                float RAbs = Math.abs(price - kLine.getData().getDataList().get(i - 1).get(1));
                RMax1EMA = (RMax1EMA * 5f + Rmax) / 6f;
                RABS1EMA = (RABS1EMA * 5f + RAbs) / 6f;
                RMax2EMA = (RMax2EMA * 11f + Rmax) / 12f;
                RABS2EMA = (RABS2EMA * 11f + RAbs) / 12f;
                RMax3EMA = (RMax3EMA * 23f + Rmax) / 24f;
                RABS3EMA = (RABS3EMA * 23f + RAbs) / 24f;
                // Each RSI is smoothed gain over smoothed absolute move, times 100. Closes 10 then
                // 11 give RSI1=100, and a next close of 10.5 gives 62.5. While no close has moved,
                // both averages are 0 and float division yields NaN.
                RSI1 = RMax1EMA / RABS1EMA * 100;
                RSI2 = RMax2EMA / RABS2EMA * 100;
                RSI3 = RMax3EMA / RABS3EMA * 100;
            }
            rsiBean.rsi1 = RSI1;
            rsiBean.rsi2 = RSI2;
            rsiBean.rsi3 = RSI3;
            rsiDatas.put(i, rsiBean);
        }
    }

    /**
     * 解析开盘中的EMA数据
     */
    public void parseEMA(KLine kLine) {
        emaDatas.clear();
        float EMA12 = 0;
        float EMA26 = 0;
        for (int i = 0; i < kLine.getData().getDateList().size(); i++) {
            EMABean emaBean = new EMABean();
            float price = kLine.getData().getDataList().get(i).get(1);
            // Uses the same seeding and the same 2/13 and 2/27 weights as parseMacd, so ema1 and
            // ema2 match the EMA12 and EMA26 behind its DIFF.
            if (i == 0) {
                EMA12 = price;
                EMA26 = price;
            } else {
                EMA12 = EMA12 * 11f / 13f + price * 2.0f / 13.0f;
                EMA26 = EMA26 * 25f / 27f + price * 2.0f / 27.0f;
            }
            emaBean.ema1 = EMA12;
            emaBean.ema2= EMA26;
            emaDatas.put(i, emaBean);
        }
    }

    /**
     * Only parseBoll depends on another pass, since it needs parseMA's output; the rest read just
     * the KLine. Each pass clears its own array first, so calling this again replaces all earlier
     * results.
     */
    public void calculate(KLine kLine) {
        parseKline(kLine);
        parseMA(kLine);
        parseMacd(kLine);
        parseEMA(kLine);
        parseKDJ(kLine);
        parseRSI(kLine);
        parseBoll(kLine);
    }

    /**
     * These getters return the stored arrays themselves, so a later parse call clears and refills
     * the objects that callers already hold.
     */
    public SparseArray<MinutesBean> getmDatas() {
        return mDatas;
    }

    public SparseArray<KLineBean> getmKdatas() {
        return mKdatas;
    }

    public SparseArray<MacdBean> getMacdDatas() {
        return macdDatas;
    }

    public SparseArray<KDJBean> getKdjDatas() {
        return kdjDatas;
    }

    public SparseArray<RSIBean> getRsiDatas() {
        return rsiDatas;
    }

    public SparseArray<BollBean> getBollDatas() {
        return bollDatas;
    }

    public SparseArray<MABean> getmaDatas() {
        return maDatas;
    }

    public SparseArray<EMABean> getemaDatas() {
        return emaDatas;
    }

}
