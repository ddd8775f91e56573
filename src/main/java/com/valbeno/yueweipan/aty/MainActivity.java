/*
 * Sets up a FixedViewPager of five tab fragments made by TabAdapter and ties an IconPageIndicator
 * to it. Swiping is turned off, so tabs change only through the indicator. The activity registers
 * with the default EventBus in onCreate and unregisters in onDestroy. Its onEventMainThread
 * methods select the trading tab for ToJiaoyi and do nothing for the other two events.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.MineFrag;
import com.valbeno.yueweipan.frag.TabHudongFrag;
import com.valbeno.yueweipan.frag.TabIndexFrag;
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;
import com.valbeno.yueweipan.frag.TabZixunFrag;
import com.valbeno.yueweipan.util.VVEvents;
import com.valbeno.yueweipan.widget.FixedViewPager;
import com.valbeno.yueweipan.widget.IconPageIndicator;
import com.valbeno.yueweipan.widget.IconPagerAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面: 首页 / 交易 / 资讯 / 互动 / 我的, a fixed pager of the five tab fragments under a row of
 * icon tabs.
 */
public class MainActivity extends BaseActivity {
    /**
     * Public so other code can name the trading tab. TabAdapter uses it as the case for
     * TabJiaoyiFrag, and the ToJiaoyi handler selects it.
     */
    public static final int TAB_JIAOYI = 1;
    private static final String[] TITLES = {"首页", "交易", "资讯", "互动", "我的"};

    private FixedViewPager viewPager;
    private IconPageIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void initView() {
        viewPager = (FixedViewPager) findViewById(R.id.main_pager);
        indicator = (IconPageIndicator) findViewById(R.id.main_tabs);
        // Swiping is off, so the page changes only through the indicator or setCurrentItem.
        viewPager.setCanScroll(false);
        // The limit equals the tab count, so all five fragments stay alive once created and keep
        // their state as tabs change.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        indicator.setViewPager(viewPager);
    }

    @Override
    public void initData() {
    }

    public void onEventMainThread(VVEvents.ToJiaoyi event) {
        // Selects tab 1 (交易) through the indicator, which initView tied to the pager.
        indicator.setCurrentItem(TAB_JIAOYI);
    }

    public void onEventMainThread(VVEvents.RefreshLogin event) {
        // the tabs that show the user (交易, 我的) reload themselves on this event
    }

    public void onEventMainThread(VVEvents.OpenShareMain event) {
        // nothing in the app posts it; the share SDK's screens are its own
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

    private static class TabAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            // Any position past 3 falls through to MineFrag; with getCount fixed at five, that is
            // only position 4. Each call builds a fresh empty Bundle, so no tab receives
            // arguments.
            switch (position) {
                case 0:
                    return TabIndexFrag.newInstance(args);
                case TAB_JIAOYI:
                    return TabJiaoyiFrag.newInstance(args);
                case 2:
                    return TabZixunFrag.newInstance(args);
                case 3:
                    return TabHudongFrag.newInstance(args);
                default:
                    return MineFrag.newInstance(args);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getIconResId(int index) {
            // Every tab returns the same icon resource, whatever its index.
            return R.drawable.tab_icon;
        }

        @Override
        public int getCount() {
            // Tied to the length of TITLES, which also sets the offscreen limit. Adding a tab
            // needs both a title and a case in getItem.
            return TITLES.length;
        }
    }
}
