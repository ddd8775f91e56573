/*
 * Shows the two kinds of favourites, one ShouCangFrag page each in a tabbed ViewPager. The edit
 * label toggles isDel and posts the new value on EventBus as VVEvents.ShowShouCang, so every
 * subscribed page can switch delete mode together. The pages are reached only through the event,
 * never by direct calls.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.ShouCangFrag;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏: the favourite news ("0") and analysts ("1"), a ShouCangFrag page each. 编辑 turns the
 * pages' delete mode on and 完成 off again, through VVEvents.ShowShouCang.
 */
public class ShouCangActivity extends BaseActivity {
    /**
     * TYPES and TITLES are matched by page index, and getCount uses TYPES.length, so TITLES needs
     * an entry for every type.
     */
    private static final String[] TYPES = {"0", "1"};
    private static final String[] TITLES = {"资讯", "分析师"};

    TextView tvEdit;
    /**
     * isDel starts false, so the first tap turns delete mode on.
     */
    private boolean isDel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoucang);
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, and the label then names the next action: 完成 while
                // deleting, 编辑 otherwise.
                isDel = !isDel;
                tvEdit.setText(isDel ? "完成" : "编辑");
                VVEvents.ShowShouCang event = new VVEvents.ShowShouCang();
                event.isDel = isDel;
                // The event carries the full new state rather than a toggle, so a page that
                // receives it sets its mode directly.
                EventBus.getDefault().post(event);
            }
        });
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, so each type's page is usually created once.
                return ShouCangFrag.newInstance(TYPES[position]);
            }

            @Override
            public int getCount() {
                return TYPES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewpager);
    }

    @Override
    public void initData() {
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
