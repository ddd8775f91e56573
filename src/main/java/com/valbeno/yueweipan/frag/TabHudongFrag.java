/*
 * Hosts three child pages under a tab strip and shows a count badge driven by bus events.
 * onCreateView binds the views, registers on the event bus once, and fills fragmentList. The inner
 * pager adapter reads that list for both the pages and the page count, while titles supplies the
 * tab labels at the same positions. onDestroyView undoes the registration and the binding.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.chatuidemo.ui.ConversationListFragment;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.util.VVEvents;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabHudongFrag extends Fragment {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.bage)
    TextView bage;

    private final List<Fragment> fragmentList = new ArrayList<>();

    public static TabHudongFrag newInstance(Bundle args) {
        TabHudongFrag fragment = new TabHudongFrag();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Indexed by page position in getPageTitle, so it needs one entry for each page in
     * fragmentList.
     */
    private String[] titles = new String[]{"直播间", "交流群", "我的消息"};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_hudong, container, false);
        ButterKnife.bind(this, contentView);
        // The check keeps a second onCreateView on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return contentView;
    }

    @Subscribe
    public void onEventMainThread(VVEvents.Bage event) {
        if (event != null) {
            if (bage != null) {
                // A count of 0 hides the badge; any other count, for example 5, shows it as the
                // text "5".
                if (event.num == 0) {
                    bage.setVisibility(View.GONE);
                } else {
                    bage.setVisibility(View.VISIBLE);
                    bage.setText("" + event.num);
                }
            }
        }
    }

    private void initView() {
        CommonFragementPagerAdapter commonFragementPagerAdapter = new CommonFragementPagerAdapter(getChildFragmentManager());
        // Cleared first because the view, and so this method, can be built again for the same
        // fragment, which would otherwise add a second set of pages.
        fragmentList.clear();
        fragmentList.add(ZhiboFrag.newInstance("1"));
        fragmentList.add(GroupFrag.newInstance(""));
        fragmentList.add(new ConversationListFragment());
        viewpager.setAdapter(commonFragementPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // With three pages, a limit of 3 keeps every page alive while the user swipes.
        viewpager.setOffscreenPageLimit(3);
        bage.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
    }


    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
        public CommonFragementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for a position past the end of the list instead of throwing.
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
