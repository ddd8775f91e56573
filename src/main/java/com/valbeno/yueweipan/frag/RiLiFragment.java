/*
 * Shows a month as a swipeable strip of day pages, with one tab per day and each page an
 * ExclusiveFragment. initdate sets year, month, the page for today (nowpage) and lastday. initView
 * then fills fragmentList with 31 pages, of which the adapter exposes the first lastday, and gives
 * each tab a weekday and a day number, with the selected tab highlighted. Tapping tv_date opens a
 * date picker; its callback sets the new year, month and day, rebuilds the adapter and tabs, and
 * reloads the month's pages. year and month are static, so every instance shares them.
 */
package com.valbeno.yueweipan.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.util.LogUtils;
import com.valbeno.yueweipan.widget.SublimePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RiLiFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RiLiFragment extends BaseFragment {


    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tv_date)
    TextView tvDate;


    public static RiLiFragment newInstance() {
        return new RiLiFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    CommonFragementPagerAdapter commonFragementPagerAdapter;

    /**
     * Zero-based index of the selected day page, so day 15 is page 14; getScrollableView and
     * getOptions read it.
     */
    private int nowpage=0;
    public static int year;
    public static int month;
    /**
     * Number of days in the shown month; it caps getCount, so a 30-day month shows 30 of the 31
     * pages.
     */
    private int lastday;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_rili, container, false);
        // initdate runs after binding because it writes to tvDate, and before initView because the
        // page count and the first selection depend on lastday and nowpage.
        ButterKnife.bind(this, rootView);
        initdate();
        initView(rootView);
        return rootView;
    }

    private List<BaseFragment> fragmentList = new ArrayList<>();

    public void initdate(){
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 in the label below: January is 0 and shows as
        // 1月.
        month = cal.get(Calendar.MONTH);
        nowpage=cal.get(Calendar.DAY_OF_MONTH)-1;
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        lastday=cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        tvDate.setText((month+1)+"月");
    }
    private void initView(View rootView) {
        commonFragementPagerAdapter = new CommonFragementPagerAdapter(getChildFragmentManager());
        // 31 pages cover the longest month, so any month can be shown from the same list; the
        // picker callback reloads these pages instead of creating new ones.
        for (int i = 1; i <= 31; i++) {
            fragmentList.add(ExclusiveFragment.newInstance(""+i));
        }
        // Keeps three pages on each side of the current one alive.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(commonFragementPagerAdapter);
        // setupWithViewPager recreates the tabs from the adapter, so the custom views have to be
        // set after it, as the loop below does.
        tabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(commonFragementPagerAdapter.getTabView(i));
            }
        }
        // setCurrentItem runs before the page listener is attached, so the starting tab is
        // highlighted by hand here.
        TabLayout.Tab tab=  tabLayout.getTabAt(nowpage);
        TextView date=(TextView)tab.getCustomView().findViewById(R.id.tv_date);
        date.setTextColor(Color.WHITE);
        date.setBackgroundResource(R.drawable.circle_yellow);
        viewpager.setCurrentItem(nowpage);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the page for getScrollableView and getOptions, resets every tab's day
                // label to normal, and then highlights only the selected one.
                nowpage=position;

                for (int i=0;i<tabLayout.getTabCount();i++){

                    TabLayout.Tab tab=  tabLayout.getTabAt(i);
                    if(tab!=null){

                        TextView date=(TextView)tab.getCustomView().findViewById(R.id.tv_date);
                        date.setTextColor(getResources().getColor(R.color.text_normal_color));
                        date.setBackgroundDrawable(null);
                    }

                }
                TabLayout.Tab tab=  tabLayout.getTabAt(position);
                TextView date=(TextView)tab.getCustomView().findViewById(R.id.tv_date);
                date.setTextColor(Color.WHITE);
                date.setBackgroundResource(R.drawable.circle_yellow);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {


                // Only getFirstDate is read, so when a date range is picked only its start day
                // counts.
                int m = selectedDate.getFirstDate().get(Calendar.MONTH);
                int d = selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH);
                 year = selectedDate.getFirstDate().get(Calendar.YEAR);
                month = m;
                nowpage = d - 1;
                // The rebuild touches views, so it is posted through runOnUiThread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i("onDateTimeRecurrenceSet",year+" "+month+" "+(nowpage+1));
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, month, 1);
                        // Day 1 is set first so the count belongs to the picked month; a February
                        // pick gives 28 or 29 pages.
                        lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        FragmentManager fragmentManager = getChildFragmentManager();
                        int num = fragmentManager.getFragments().size();
                        LogUtils.i("Fragment", "++++++++++++++++++++++++++++++++++" + "Fragment回退栈数量：" + num);
                        // A fresh adapter plus setupWithViewPager rebuild the tab list for the new
                        // lastday; each tab then gets its custom view again, with the new
                        // weekdays.
                        commonFragementPagerAdapter = new CommonFragementPagerAdapter(getChildFragmentManager());
                        viewpager.setAdapter(commonFragementPagerAdapter);
                        viewpager.setOffscreenPageLimit(3);
                        commonFragementPagerAdapter.notifyDataSetChanged();
                        tabLayout.setupWithViewPager(viewpager);
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {

                            TabLayout.Tab tab = tabLayout.getTabAt(i);
                            if (tab != null) {
                                tab.setCustomView(commonFragementPagerAdapter.getTabView(i));
                            }
                        }
                        TabLayout.Tab tab = tabLayout.getTabAt(nowpage);
                        TextView date = (TextView) tab.getCustomView().findViewById(R.id.tv_date);
                        date.setTextColor(Color.WHITE);
                        date.setBackgroundResource(R.drawable.circle_yellow);
                        viewpager.setCurrentItem(nowpage);

                        // Only the pages the month shows, index 0 to lastday-1, are reloaded.
                        for (int i = 0; i < lastday; i++) {
                            ((ExclusiveFragment) fragmentList.get(i)).reload();
                        }
                        tvDate.setText((month + 1) + "月");
                    }
                });



        }
    };

    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {

        public CommonFragementPagerAdapter(FragmentManager fm) {
            super(fm);
        }



        @Override
        public Fragment getItem(int position) {

            LogUtils.i("getItem",position+"");
            // Positions at or past lastday yield null; the pager does not ask for them because
            // getCount returns lastday.
            return getCount() > position ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {

            // Returns lastday rather than the list size, so the extra pages stay hidden.
            return fragmentList == null ? 0 : lastday;
        }

        /**
         * Builds one tab view with the weekday of day position+1 in the static year and month and
         * that day number, both in normal colours; onPageSelected and the picker callback later
         * restyle the selected tab.
         */
        public View getTabView(int position) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_rili, null, false);
            TextView week=(TextView)view.findViewById(R.id.tv_week);
            TextView date=(TextView)view.findViewById(R.id.tv_date);
            Date mDate=new Date();
            // day 1 first, so that today's day cannot roll the date into the next month
            mDate.setDate(1);
            // Date.setYear expects the year minus 1900
            mDate.setYear(year - 1900);
            mDate.setMonth(month);
            // Example: position 0 in a month that starts on a Wednesday gives 1 and 周三.
            mDate.setDate(position + 1);
            week.setText(getWeekOfDate(mDate));
            date.setText(""+(position+1));
            date.setTextColor(getResources().getColor(R.color.text_normal_color));
            date.setBackgroundDrawable(null);
            return view;
        }
    }

    @OnClick(R.id.tv_date)
    public void onClick() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();

        Calendar startCal = Calendar.getInstance();
        startCal.set(1990, Calendar.DECEMBER, 31);
        Calendar endCal = Calendar.getInstance();
        endCal.set(2026, Calendar.DECEMBER, 31);
        pickerFrag.setSEDate(startCal.getTimeInMillis(), endCal.getTimeInMillis());
        pickerFrag.setCallback(mFragmentCallback);

        // Options
        Pair<Boolean, SublimeOptions> optionsPair = getOptions();

        if (!optionsPair.first) { // If options are not valid
            return;
        }

        // Valid options
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_FRAME, 0);
        pickerFrag.show(getChildFragmentManager(), "SUBLIME_PICKER");
    }

    /**
     * Enables the date picker and the recurrence picker, allows range picking, and preselects the
     * shown year and month with day nowpage+1. The pair's first value is true when any display
     * flag is set; onClick stops when it is false.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;
        displayOptions |= SublimeOptions.ACTIVATE_RECURRENCE_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        options.setCanPickDateRange(true);
        LogUtils.i("setDateParams",year+" "+month+" "+(nowpage+1));
        options.setDateParams(year,month,nowpage+1);
        return new Pair<>(displayOptions != 0 ? Boolean.TRUE : Boolean.FALSE, options);
    }


    /**
     * DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so subtracting 1 indexes the label array
     * directly: a Monday gives 2-1 = 1, which is 周一.
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @Override
    public View getScrollableView() {
        LogUtils.i("getScrollableView",nowpage+" "+fragmentList.size());
        // Delegates to the page at nowpage, which onPageSelected and the picker callback keep
        // current.
        return fragmentList.get(nowpage).getScrollableView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls tabLayout, viewpager and tvDate, so nothing may use them after the view
        // is destroyed.
        ButterKnife.unbind(this);
    }
}
