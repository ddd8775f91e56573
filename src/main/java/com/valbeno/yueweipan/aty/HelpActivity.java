/*
 * Builds a tabbed pager whose three pages each load one article type through HelpFrag.newInstance.
 * The TabLayout is linked to the pager, so tab titles come from getPageTitle.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.HelpFrag;

/**
 * 帮助中心: one HelpFrag page per article type of /app/article/getArticle.
 */
public class HelpActivity extends BaseActivity {
    /**
     * TYPES and TITLES are parallel arrays: position i shows TITLES[i] over articles of type
     * TYPES[i]. The page count follows TYPES, so the two arrays must keep the same length.
     */
    private static final String[] TYPES = {"1", "2", "3"};
    private static final String[] TITLES = {"新手指南", "交易规则", "常见问题"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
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
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // FragmentPagerAdapter keeps created pages in the fragment manager and calls getItem only
        // for positions that have none yet. Each type's fragment is therefore made once per
        // activity.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return HelpFrag.newInstance(TYPES[position]);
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
