/*
 * Hosts seven news pages behind a tab strip. onCreateView inflates the layout and binds the tab
 * and pager fields, then initView fills fragmentList and hands it to the inner pager adapter. The
 * adapter reads fragmentList for its pages and titles for its tab labels, both by position, so the
 * two must stay aligned in count and order. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import java.util.ArrayList;
import java.util.List;

public class TabZixunFrag extends Fragment {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private final List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Read by position in getPageTitle, in step with the seven pages initView adds to
     * fragmentList.
     */
    private String[] titles = {"实时","国际","原油","贵金属","央行","外汇","独家"};

    public static TabZixunFrag newInstance(Bundle args) {
        TabZixunFrag fragment = new TabZixunFrag();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_zixun,container,false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    private void initView(){

        CommonFragementPagerAdapter commonFragementPagerAdapter
                = new CommonFragementPagerAdapter(getChildFragmentManager());

        // onCreateView runs again each time the view is recreated, so the list is emptied first;
        // without it each recreation would add seven more pages.
        fragmentList.clear();
        fragmentList.add(ShiShiNewsFrag.newInstance("1"));
        fragmentList.add(NewsFrag.newInstance("2"));
        fragmentList.add(NewsFrag.newInstance("3"));
        fragmentList.add(NewsFrag.newInstance("4"));
        fragmentList.add(NewsFrag.newInstance("5"));
        fragmentList.add(NewsFrag.newInstance("6"));
        fragmentList.add(NewsFrag.newInstance("7"));

        viewpager.setAdapter(commonFragementPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // Keeps three pages on each side of the current one created, so from the first tab the
        // first four pages stay alive.
        viewpager.setOffscreenPageLimit(3);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment does not keep the destroyed view alive.
        ButterKnife.unbind(this);
    }

    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {

        public CommonFragementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or past the list size yields null instead of an
            // IndexOutOfBoundsException.
            return getCount() > position ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

}
