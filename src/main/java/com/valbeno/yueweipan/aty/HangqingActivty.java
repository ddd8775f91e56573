/*
 * Titles the screen with the symbol until data arrives. It then sends a GET to the stock endpoint
 * for every quote of the symbol's market and shows the one that matches. The market is the MARKETS
 * prefix of the symbol. The reply is a JSON array parsed with Gson, and show fills in the price,
 * change, ratio and daily figures. HangqingHengActivty reuses all of this in landscape.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.HangQingListResult;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情: the quote of one symbol of another market (extra "symbol", e.g. OSXAU), read from the quote
 * provider's list of the symbol's market as OtherHangqingFrag reads it. "横屏" opens the landscape
 * view, "去交易" sends the user to the trading tab of the main screen (VVEvents.ToJiaoyi).
 */
public class HangqingActivty extends BaseActivity {
    /**
     * Read in onCreate before initView and initData, which both use it. It is protected so the
     * landscape subclass shares it.
     */
    protected String symbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangqing);
        symbol = getIntent().getStringExtra("symbol");
        initView();
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(symbol);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_heng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelp.toHangqingHeng(HangqingActivty.this, symbol);
            }
        });
        findViewById(R.id.tv_jiaoyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts ToJiaoyi, for which MainActivity has a handler that selects its trading
                // tab, then closes this screen.
                EventBus.getDefault().post(new VVEvents.ToJiaoyi());
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String market = "";
        // Keeps the last MARKETS entry that prefixes the symbol, so the order of MARKETS matters
        // when one prefix starts another. No match leaves market empty. Example: OSXAU gives OS if
        // MARKETS holds OS.
        for (String m : OtherHangqingActivity.MARKETS) {
            if (symbol.startsWith(m)) {
                market = m;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("u", "YOUR_USERNAME");
        map.put("p", "YOUR_PASSWORD");
        map.put("r_type", "2");
        map.put("market", market);
        // The activity serves as both the context and the callback, so the reply arrives in
        // onSuccess or onFail below.
        Api.onlyGet(C.NetReq.POST.stock, this, map, this);
    }

    @Override
    public void onSuccess(String msg) {
        // An error reply carries errcode in its body instead of failing the request, so it is
        // shown as a toast rather than parsed. An empty body is handled the same way.
        if (msg.contains("errcode") || msg.equals("")) {
            ToastUtils.show(this, msg);
            return;
        }
        List<HangQingListResult> list = new Gson().fromJson(msg, new TypeToken<List<HangQingListResult>>() {
        }.getType());
        // Every quote whose symbol matches is shown, so if there are duplicates, the last one
        // stays on screen. With no match, the title keeps showing the symbol.
        for (HangQingListResult quote : list) {
            if (symbol.equals(quote.getSymbol())) {
                show(quote);
            }
        }
    }

    private void show(HangQingListResult quote) {
        // The pattern #0.00 keeps at least one integer digit and rounds to two decimals. Example:
        // 0.5 prints as 0.50.
        DecimalFormat fnum = new DecimalFormat("#0.00");
        // The change is the newest price minus the last close. A fall shows in green and any other
        // case in red; "+" is added only when the change is not negative. Example: 1250.5 against
        // 1248.0 gives +2.50 in red.
        float change = quote.getNewPrice() - quote.getLastClose();
        int color = getResources().getColor(change < 0 ? R.color.green : R.color.red);
        ((TextView) findViewById(R.id.tv_title)).setText(quote.getName());
        TextView price = (TextView) findViewById(R.id.tv_xianjia);
        TextView zhangdie = (TextView) findViewById(R.id.tv_zhangdie);
        TextView zhangdieper = (TextView) findViewById(R.id.tv_zhangdieper);
        price.setText(fnum.format(quote.getNewPrice()));
        zhangdie.setText((change < 0 ? "" : "+") + fnum.format(change));
        // The ratio is printed as given, followed by %. Its sign prefix follows the price change
        // computed above, not the ratio's own sign.
        zhangdieper.setText((change < 0 ? "" : "+") + fnum.format(quote.getPriceChangeRatio()) + "%");
        price.setTextColor(color);
        zhangdie.setTextColor(color);
        zhangdieper.setTextColor(color);
        ((TextView) findViewById(R.id.tv_kaipan)).setText("今开\n" + fnum.format(quote.getOpen()));
        ((TextView) findViewById(R.id.tv_zuoshou)).setText("昨收\n" + fnum.format(quote.getLastClose()));
        ((TextView) findViewById(R.id.tv_zuigao)).setText("最高\n" + fnum.format(quote.getHigh()));
        ((TextView) findViewById(R.id.tv_zuidi)).setText("最低\n" + fnum.format(quote.getLow()));
        ((TextView) findViewById(R.id.tv_date)).setText(quote.getDate());
    }

    @Override
    public void onFail(String msg, int type) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onProcess(long current, long max) {
    }
}
