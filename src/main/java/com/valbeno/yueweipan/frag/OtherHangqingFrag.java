/*
 * Shows quotes for one market, whose code arrives as the market argument from newInstance.
 * onCreateView binds the views and runs initView, which wires the list, adapter, pull-to-refresh
 * and item clicks and then calls get for the first load. get requests that market's quotes, parses
 * the JSON reply into HangQingListResult items, reorders them through sort and puts them into
 * mData. The adapter holds that same list, so every update is a clear, a refill and a
 * notifyDataSetChanged.
 */
package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.HangQingAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.HangQingListResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherHangqingFrag extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.listview)
    SuperListview listview;

    /**
     * The market code is kept in the arguments bundle, so it survives fragment re-creation; both
     * get and sort read it back from there.
     */
    public static OtherHangqingFrag newInstance(String market) {
        OtherHangqingFrag fragment = new OtherHangqingFrag();
        Bundle bundle = new Bundle();
        bundle.putString("market", market);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.frag_otherhangqing, container, false);
        // Binding must come before initView, which uses listview straight away.
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }


    /**
     * Backing list handed to the adapter; loads change its contents in place rather than replacing
     * it, so the adapter sees every update.
     */
    private List<HangQingListResult> mData;
    HangQingAdapter adapter;

    @Override
    public void initView() {

        mData = new ArrayList<>();

        adapter = new HangQingAdapter(getActivity(), mData);
        listview.setAdapter(adapter);
        // Paging is off and onMoreAsked is empty, so each load replaces the whole list.
        listview.setLoadingMore(false);
        listview.getSwipeToRefresh().setEnabled(true);
        // Pulling down calls onRefresh, which reruns get.
        listview.getSwipeToRefresh().setOnRefreshListener(this);
        listview.getSwipeToRefresh().setColorSchemeResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);
        listview.setEmptyLayout(R.layout.layout_listempty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The symbol of the adapter item at the clicked position is passed to
                // UIHelp.toHangqing.
                UIHelp.toHangqing(getActivity(), adapter.getItem(position).getSymbol());
            }
        });
        get();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    /**
     * Failure clears all rows, so the list falls back to the empty layout set in initView.
     */
    @Override
    public void onFail(String msg, int errInt) {
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets listview back to null, so nothing may touch it after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }


    /**
     * Each call sends fixed parameters plus the market code from the arguments; getArguments and
     * getActivity must be non-null, so it only works while the fragment is attached.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("u", "YOUR_USERNAME");
        map.put("p", "YOUR_PASSWORD");
        map.put("r_type", "2");
        map.put("market", getArguments().getString("market"));
        Api.onlyGet("http://db2015.wstock.cn/wsDB_API2/stock.php", getActivity(), map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {

                // A reply that is empty or contains errcode is an error: a rate-limit message
                // makes get run again at once, and any other error is shown as a toast and closes
                // the host activity.
                if (msg.contains("errcode") || msg.equals("")) {
                    if (msg.contains("Exceed Access frequency")) {
                        get();
                    } else {
                        ToastUtils.show(getActivity(), msg);
                        getActivity().finish();
                    }
                } else {
                    // TypeToken keeps the generic element type, so Gson builds a list of
                    // HangQingListResult rather than untyped maps.
                    List<HangQingListResult> hangQingListResult = new Gson().fromJson(msg, new TypeToken<List<HangQingListResult>>() {
                    }.getType());
                    mData.clear();
                    mData.addAll(sort(hangQingListResult));
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(String msg, int errInt) {
                // Unlike the fragment's own onFail, this keeps the current rows and only redraws.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

    }


    @Override
    public void onRefresh() {
        get();
    }


    /**
     * Display order of symbols for each market; sort picks the array that matches OS, IXIX, IXFX
     * or NECL.
     */
    String[] os = new String[]{
            "OSXAU",
            "OSXAG",
            "OSXAP",
            "OSXPD",
            "OSHKG",
            "OSTWGD",
            "OSAUSKY",
            "OSAGSKY"
    };

    String[] ixix = new String[]{
            "IXIXSZZS",
            "IXIXSZCZ",
            "IXIXHSI",
            "IXIXDJIA",
            "IXIXAEX",
            "IXIXRTS",
            "IXIXFCHI",
            "IXIXGDAXI",
            "IXIXFTSE",
            "IXIXKS11",
            "IXIXTWII",
            "IXIXSPX",
            "IXIXNDX",
            "IXIXN225"

    };

    String[] ixfx = new String[]{
            "IXFXUSDCNY",
            "IXFXUSDJPY",
            "IXFXUSDHKD",
            "IXFXNZDUSD",
            "IXFXGBPUSD",
            "IXFXAUDUSD",
            "IXFXEURUSD"

    };

    String[] necl = new String[]{
            "NECLI0",
            "NECLF0",
            "NECLG0",
            "NECLH0",
            "NECLJ0",
            "NECLK0",
            "NECLM0",
            "NECLN0",
            "NECLQ0",
            "NECLU0",
            "NECLV0",
            "NECLX0",
            "NECLZ0",
            "NECLA0"

    };


    /**
     * Walks the chosen array in order and, for each symbol, moves the first matching item from the
     * input into newList. The input list is changed, items whose symbol is missing from the array
     * stay behind, and a duplicate symbol keeps only its first match. Example with IXFX: input
     * [IXFXUSDJPY, ZZZ, IXFXUSDCNY] gives [IXFXUSDCNY, IXFXUSDJPY], and ZZZ is left in the input.
     */
    public List<HangQingListResult> sort(List<HangQingListResult> hangQingListResult) {


        List<HangQingListResult> newList = new ArrayList<>();

        String[] sorts = null;

        if (getArguments().getString("market").equals("OS")) {
            sorts = os;
        }
        if (getArguments().getString("market").equals("IXIX")) {
            sorts = ixix;
        }

        if (getArguments().getString("market").equals("IXFX")) {
            sorts = ixfx;
        }

        if (getArguments().getString("market").equals("NECL")) {
            sorts = necl;
        }


        for (int i = 0; i < sorts.length; i++) {
            for (int j = 0; j < hangQingListResult.size(); j++) {
                if (sorts[i].equals(hangQingListResult.get(j).getSymbol())) {
                    newList.add(hangQingListResult.get(j));
                    // The break right after the removal leaves the inner loop before the shifted
                    // index can be used.
                    hangQingListResult.remove(j);
                    break;
                }
            }
        }
        return newList;
    }


    @Override
    public View getScrollableView() {
        // Returns the list inside the SuperListview, not the wrapper, as the view that scrolls.
        return listview.getList();
    }
}
