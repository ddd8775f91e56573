/*
 * Connects QuoteHangqingActivity to its layout through ButterKnife. bind looks up each view by
 * resource id in the given source, casts it where the field needs a narrower type, and stores it
 * on the target. It then wires click handlers that forward to the activity's onClick, zhibiao and
 * KLine methods. Every lookup is required, so the layout must contain all the ids listed here, or
 * binding stops with an exception at the first one that is absent. unbind undoes only the field
 * stores, clearing each reference so the activity no longer holds the views.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

/**
 * The type bound T accepts QuoteHangqingActivity or any subclass of it, so the field and method
 * names below are resolved against whichever instance is passed in.
 */
public class QuoteHangqingActivity$$ViewBinder<T extends QuoteHangqingActivity> implements
        ButterKnife.ViewBinder<T> {

    /**
     * All fields are assigned before any listener is attached, and one local variable is reused
     * for every lookup. The description string passed with each id names the field or method, and
     * it appears in the exception message if the view is missing or of the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds only the most recent lookup; each pair of lines overwrites it, so no step depends
        // on an earlier view once that view's field is set.
        View view;
        // findRequiredView searches source for the id and throws rather than returning null, so a
        // layout without line_chart fails here before any field is set. castView then converts the
        // View to the declared type of lineChart.
        view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
        target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
        view = finder.findRequiredView(source, R.id.combinedchart, "field 'combinedchart'");
        target.combinedchart = finder.castView(view, R.id.combinedchart, "field 'combinedchart'");
        // The id spelling (combinedchart_ema) and the field spelling (combinedchartema) differ
        // here. Only the id has to match the layout; the field name has to match the activity.
        view = finder.findRequiredView(source, R.id.combinedchart_ema, "field 'combinedchartema'");
        target.combinedchartema = finder.castView(view, R.id.combinedchart_ema, "field 'combinedchartema'");
        view = finder.findRequiredView(source, R.id.combinedchart_boll, "field 'combinedchartboll'");
        target.combinedchartboll = finder.castView(view, R.id.combinedchart_boll, "field 'combinedchartboll'");
        view = finder.findRequiredView(source, R.id.macdCombinedChart, "field 'macdCombinedChart'");
        target.macdCombinedChart = finder.castView(view, R.id.macdCombinedChart, "field 'macdCombinedChart'");
        view = finder.findRequiredView(source, R.id.kdjCombinedChart, "field 'kdjCombinedChart'");
        target.kdjCombinedChart = finder.castView(view, R.id.kdjCombinedChart, "field 'kdjCombinedChart'");
        view = finder.findRequiredView(source, R.id.rsiCombinedChart, "field 'rsiCombinedChart'");
        target.rsiCombinedChart = finder.castView(view, R.id.rsiCombinedChart, "field 'rsiCombinedChart'");
        // The ids from here to combined_rsi3 are bound the same way. Renaming an id in the layout
        // must be matched by the R.id reference here, or compilation fails; renaming a field must
        // be matched in the activity.
        view = finder.findRequiredView(source, R.id.combined_ll, "field 'combinedll'");
        target.combinedll = finder.castView(view, R.id.combined_ll, "field 'combinedll'");
        view = finder.findRequiredView(source, R.id.rl_ma, "field 'rlma'");
        target.rlma = finder.castView(view, R.id.rl_ma, "field 'rlma'");
        view = finder.findRequiredView(source, R.id.rl_ema, "field 'rlema'");
        target.rlema = finder.castView(view, R.id.rl_ema, "field 'rlema'");
        view = finder.findRequiredView(source, R.id.rl_boll, "field 'rlboll'");
        target.rlboll = finder.castView(view, R.id.rl_boll, "field 'rlboll'");
        view = finder.findRequiredView(source, R.id.rl_macd, "field 'rlmacd'");
        target.rlmacd = finder.castView(view, R.id.rl_macd, "field 'rlmacd'");
        view = finder.findRequiredView(source, R.id.rl_kdj, "field 'rlkdj'");
        target.rlkdj = finder.castView(view, R.id.rl_kdj, "field 'rlkdj'");
        view = finder.findRequiredView(source, R.id.rl_rsi, "field 'rlrsi'");
        target.rlrsi = finder.castView(view, R.id.rl_rsi, "field 'rlrsi'");
        view = finder.findRequiredView(source, R.id.combined_ma5, "field 'combinedma5'");
        target.combinedma5 = finder.castView(view, R.id.combined_ma5, "field 'combinedma5'");
        view = finder.findRequiredView(source, R.id.combined_ma10, "field 'combinedma10'");
        target.combinedma10 = finder.castView(view, R.id.combined_ma10, "field 'combinedma10'");
        view = finder.findRequiredView(source, R.id.combined_ma20, "field 'combinedma20'");
        target.combinedma20 = finder.castView(view, R.id.combined_ma20, "field 'combinedma20'");
        view = finder.findRequiredView(source, R.id.combined_ema1, "field 'combinedema1'");
        target.combinedema1 = finder.castView(view, R.id.combined_ema1, "field 'combinedema1'");
        view = finder.findRequiredView(source, R.id.combined_ema2, "field 'combinedema2'");
        target.combinedema2 = finder.castView(view, R.id.combined_ema2, "field 'combinedema2'");
        view = finder.findRequiredView(source, R.id.combined_up, "field 'combinedup'");
        target.combinedup = finder.castView(view, R.id.combined_up, "field 'combinedup'");
        view = finder.findRequiredView(source, R.id.combined_mb, "field 'combinedmb'");
        target.combinedmb = finder.castView(view, R.id.combined_mb, "field 'combinedmb'");
        view = finder.findRequiredView(source, R.id.combined_dn, "field 'combineddn'");
        target.combineddn = finder.castView(view, R.id.combined_dn, "field 'combineddn'");
        view = finder.findRequiredView(source, R.id.combined_dif, "field 'combineddif'");
        target.combineddif = finder.castView(view, R.id.combined_dif, "field 'combineddif'");
        view = finder.findRequiredView(source, R.id.combined_dea, "field 'combineddea'");
        target.combineddea = finder.castView(view, R.id.combined_dea, "field 'combineddea'");
        view = finder.findRequiredView(source, R.id.combined_macd, "field 'combinedmacd'");
        target.combinedmacd = finder.castView(view, R.id.combined_macd, "field 'combinedmacd'");
        view = finder.findRequiredView(source, R.id.combined_k, "field 'combinedk'");
        target.combinedk = finder.castView(view, R.id.combined_k, "field 'combinedk'");
        view = finder.findRequiredView(source, R.id.combined_d, "field 'combinedd'");
        target.combinedd = finder.castView(view, R.id.combined_d, "field 'combinedd'");
        view = finder.findRequiredView(source, R.id.combined_j, "field 'combinedj'");
        target.combinedj = finder.castView(view, R.id.combined_j, "field 'combinedj'");
        view = finder.findRequiredView(source, R.id.combined_rsi1, "field 'combinedrsi1'");
        target.combinedrsi1 = finder.castView(view, R.id.combined_rsi1, "field 'combinedrsi1'");
        view = finder.findRequiredView(source, R.id.combined_rsi2, "field 'combinedrsi2'");
        target.combinedrsi2 = finder.castView(view, R.id.combined_rsi2, "field 'combinedrsi2'");
        view = finder.findRequiredView(source, R.id.combined_rsi3, "field 'combinedrsi3'");
        target.combinedrsi3 = finder.castView(view, R.id.combined_rsi3, "field 'combinedrsi3'");
        // These five labels share their suffixes (fenshi, fmk, 15k, 30k, 1hk) with the v_* views
        // and ly_* click targets below. Each suffix therefore names one label, one plain view and
        // one clickable container, and all three ids must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_fenshi, "field 'tvFenshi'");
        target.tvFenshi = finder.castView(view, R.id.tv_fenshi, "field 'tvFenshi'");
        view = finder.findRequiredView(source, R.id.tv_fmk, "field 'tvFmk'");
        target.tvFmk = finder.castView(view, R.id.tv_fmk, "field 'tvFmk'");
        view = finder.findRequiredView(source, R.id.tv_15k, "field 'tv15k'");
        target.tv15k = finder.castView(view, R.id.tv_15k, "field 'tv15k'");
        view = finder.findRequiredView(source, R.id.tv_30k, "field 'tv30k'");
        target.tv30k = finder.castView(view, R.id.tv_30k, "field 'tv30k'");
        view = finder.findRequiredView(source, R.id.tv_1hk, "field 'tv1hk'");
        target.tv1hk = finder.castView(view, R.id.tv_1hk, "field 'tv1hk'");
        // The v_* views are stored without castView, so their fields accept a plain View. Any View
        // subclass in the layout satisfies them, and only the presence of the id is checked.
        view = finder.findRequiredView(source, R.id.v_fenshi, "field 'vFenshi'");
        target.vFenshi = view;
        view = finder.findRequiredView(source, R.id.v_fmk, "field 'vFmk'");
        target.vFmk = view;
        view = finder.findRequiredView(source, R.id.v_15k, "field 'v15k'");
        target.v15k = view;
        view = finder.findRequiredView(source, R.id.v_30k, "field 'v30k'");
        target.v30k = view;
        view = finder.findRequiredView(source, R.id.v_1hk, "field 'v1hk'");
        target.v1hk = view;
        // The same plain-View binding repeats for the ma, ema, boll, macd, kdj and rsi suffixes.
        // These match the rl_* fields above and the ly_* click targets below.
        view = finder.findRequiredView(source, R.id.v_ma, "field 'vma'");
        target.vma = view;
        view = finder.findRequiredView(source, R.id.v_ema, "field 'vema'");
        target.vema = view;
        view = finder.findRequiredView(source, R.id.v_boll, "field 'vboll'");
        target.vboll = view;
        view = finder.findRequiredView(source, R.id.v_macd, "field 'vmacd'");
        target.vmacd = view;
        view = finder.findRequiredView(source, R.id.v_kdj, "field 'vkdj'");
        target.vkdj = view;
        view = finder.findRequiredView(source, R.id.v_rsi, "field 'vrsi'");
        target.vrsi = view;
        // The remaining text fields are cast one by one. If the layout gives any of these ids a
        // view type that cannot be cast to the field's type, castView throws with the field
        // description.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_xianjia, "field 'tvXianjia'");
        target.tvXianjia = finder.castView(view, R.id.tv_xianjia, "field 'tvXianjia'");
        view = finder.findRequiredView(source, R.id.tv_zhangdie, "field 'tvZhangdie'");
        target.tvZhangdie = finder.castView(view, R.id.tv_zhangdie, "field 'tvZhangdie'");
        view = finder.findRequiredView(source, R.id.tv_zhangdieper, "field 'tvZhangdieper'");
        target.tvZhangdieper = finder.castView(view, R.id.tv_zhangdieper, "field 'tvZhangdieper'");
        view = finder.findRequiredView(source, R.id.tv_zuoshou, "field 'tvZuoshou'");
        target.tvZuoshou = finder.castView(view, R.id.tv_zuoshou, "field 'tvZuoshou'");
        view = finder.findRequiredView(source, R.id.tv_kaipan, "field 'tvKaipan'");
        target.tvKaipan = finder.castView(view, R.id.tv_kaipan, "field 'tvKaipan'");
        view = finder.findRequiredView(source, R.id.tv_zuigao, "field 'tvZuigao'");
        target.tvZuigao = finder.castView(view, R.id.tv_zuigao, "field 'tvZuigao'");
        view = finder.findRequiredView(source, R.id.tv_zuidi, "field 'tvZuidi'");
        target.tvZuidi = finder.castView(view, R.id.tv_zuidi, "field 'tvZuidi'");
        // Click targets are looked up only to attach listeners and are never stored, so unbind has
        // nothing to clear for them. The description says method instead of field, so a missing id
        // reports the handler it was meant for.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener drops any click on a debounced view that arrives before the
        // re-enable posted by the previous click has run. This guards against repeated taps, and
        // doClick passes the clicked view through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // All six ly_* indicator containers call the same zhibiao method with the clicked view, so
        // the activity has to tell them apart by the view's id. Adding a container means adding a
        // block like this one with the matching method name.
        view = finder.findRequiredView(source, R.id.ly_ma, "method 'zhibiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhibiao(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_ema, "method 'zhibiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhibiao(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_boll, "method 'zhibiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhibiao(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_macd, "method 'zhibiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhibiao(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_kdj, "method 'zhibiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhibiao(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_rsi, "method 'zhibiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zhibiao(p0);
            }
        });
        // Likewise, the five containers from ly_fenshi to ly_1hk all route to KLine. KLine
        // receives the clicked view and has to branch on its id.
        view = finder.findRequiredView(source, R.id.ly_fenshi, "method 'KLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.KLine(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_fmk, "method 'KLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.KLine(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_15k, "method 'KLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.KLine(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_30k, "method 'KLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.KLine(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_1hk, "method 'KLine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.KLine(p0);
            }
        });
    }

    /**
     * Sets every bound field back to null, in the same order as bind. The click listeners stay
     * attached to their views, and the activity's fields are unusable until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.lineChart = null;
        target.combinedchart = null;
        target.combinedchartema = null;
        target.combinedchartboll = null;
        target.macdCombinedChart = null;
        target.kdjCombinedChart = null;
        target.rsiCombinedChart = null;
        target.combinedll = null;
        target.rlma = null;
        target.rlema = null;
        target.rlboll = null;
        target.rlmacd = null;
        target.rlkdj = null;
        target.rlrsi = null;
        target.combinedma5 = null;
        target.combinedma10 = null;
        target.combinedma20 = null;
        target.combinedema1 = null;
        target.combinedema2 = null;
        target.combinedup = null;
        target.combinedmb = null;
        target.combineddn = null;
        target.combineddif = null;
        target.combineddea = null;
        target.combinedmacd = null;
        target.combinedk = null;
        target.combinedd = null;
        target.combinedj = null;
        target.combinedrsi1 = null;
        target.combinedrsi2 = null;
        target.combinedrsi3 = null;
        target.tvFenshi = null;
        target.tvFmk = null;
        target.tv15k = null;
        target.tv30k = null;
        target.tv1hk = null;
        target.vFenshi = null;
        target.vFmk = null;
        target.v15k = null;
        target.v30k = null;
        target.v1hk = null;
        target.vma = null;
        target.vema = null;
        target.vboll = null;
        target.vmacd = null;
        target.vkdj = null;
        target.vrsi = null;
        target.tvTitle = null;
        target.tvXianjia = null;
        target.tvZhangdie = null;
        target.tvZhangdieper = null;
        target.tvZuoshou = null;
        target.tvKaipan = null;
        target.tvZuigao = null;
        target.tvZuidi = null;
    }
}
