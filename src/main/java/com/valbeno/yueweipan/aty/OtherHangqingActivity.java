package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.OtherHangqingFrag;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他行情: one OtherHangqingFrag per market of the quote provider (precious metals, indices, forex,
 * crude oil). Closes itself when a quote screen opened from here sends the user to the trading tab
 * (VVEvents.ToJiaoyi).
 */
public class OtherHangqingActivity extends BaseActivity {
    /** The markets of the quote provider, one OtherHangqingFrag each; a symbol starts with its market's code. */
    static final String[] MARKETS = {"OS", "IXIX", "IXFX", "NECL"};
    private static final String[] TITLES = {"贵金属", "全球指数", "外汇", "原油"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherhangqing);
        EventBus.getDefault().register(this);
        initView();
    }

    public void onEventMainThread(VVEvents.ToJiaoyi event) {
        finish();
    }

    @Override
    public void initView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(MARKETS.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return OtherHangqingFrag.newInstance(MARKETS[position]);
            }

            @Override
            public int getCount() {
                return MARKETS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onFail(String msg, int type) {
    }

    @Override
    public void onProcess(long current, long max) {
    }
}
