/*
 * Shows a paged list of entries for one calendar day, fetched by POST, parsed with Gson and shown
 * through a DateAdapter. The day of month comes from the fragment's "date" argument, while year
 * and month come from static fields of RiLiFragment, so those must be set before get() runs. get()
 * sends the current page; onSuccess replaces the rows on page 0 and appends them otherwise.
 * onMoreAsked moves to the next page until an empty reply clears isMore, and reload starts again
 * from page 0.
 */
package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.DateAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.DateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExclusiveFragment extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private List<DateResult.Info> mData;


    DateAdapter adapter;
    @Bind(R.id.listview)
    SuperListview listview;
    /**
     * Zero-based page index sent to the server; raised by onMoreAsked and reset to 0 by initView
     * and reload.
     */
    private int page = 0;
    /**
     * Cleared when a reply has no rows, after which onMoreAsked stops asking for pages; set back
     * to true only by initView and reload.
     */
    private boolean isMore = true;
    View rootView;
    /**
     * Creates the fragment with the day of month stored under "date"; get() parses that value as
     * an integer, so it must hold digits.
     */
    public static ExclusiveFragment newInstance(String date) {
        ExclusiveFragment fragment = new ExclusiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because get() and onSuccess look the list view up again through it.
        rootView = inflater.inflate(R.layout.frag_exclusive, container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        mData = new ArrayList<>();
        adapter = new DateAdapter(getActivity(), mData);
        listview = (SuperListview) rootView.findViewById(R.id.listview);
        listview.setAdapter(adapter);
        listview.setupMoreListener(this, 1);
        // Pull-to-refresh is turned off here, so the swipe gesture cannot start a refresh of this
        // list.
        listview.getSwipeToRefresh().setEnabled(false);
        listview.setEmptyLayout(R.layout.layout_listempty);
        isMore = true;
        page = 0;
        get();
    }

    /**
     * Builds the request for the current page from page, a fixed pageSize of 20 and a time of
     * year-month-day, and posts it with this fragment as the callback that receives onSuccess.
     */
    private void get() {
        listview = (SuperListview) rootView.findViewById(R.id.listview);
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "20");
        // month and day are zero-padded to two digits for the "yyyy-MM-dd" time parameter
        String m = (RiLiFragment.month + 1) + "";
        // RiLiFragment.month has 1 added before use, so it is counted from 0: month 8 becomes "9"
        // and then "09".
        if (RiLiFragment.month + 1 < 10) {
            m = "0" + m;

        }
        String d = getArguments().getString("date") + "";
        // Only the comparison uses the parsed number and d stays text, so "7" becomes "07" while
        // "15" is sent as is; a missing argument turns into "null" through the concatenation and
        // makes Integer.valueOf throw.
        if (Integer.valueOf(d) < 10) {
            d = "0" + d;
        }

        map.put("time", RiLiFragment.year + "-" + m + "-" + d);
        Api.post("http://api.backend.example/app/article/getEconomics", getActivity(), map, this);
    }

    /**
     * Starts over from the first page only while the fragment has a view, since get() and
     * onSuccess need rootView; with no view the call does nothing.
     */
    public void reload() {
        if (getView() != null) {
            isMore = true;
            page = 0;
            get();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {
        listview = (SuperListview) rootView.findViewById(R.id.listview);
        listview.showList();
        DateResult result = new Gson().fromJson(msg, DateResult.class);
        // A first-page reply replaces the old rows, so a reload does not stack a second copy of
        // the list.
        if (page == 0) {
            mData.clear();
        }
        // An empty or missing list ends paging by stopping the more-progress and clearing isMore;
        // on page 0 the rows were already cleared, so the list is left empty.
        if (result.data.getList() == null || result.data.getList().size() == 0) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            isMore = false;
            adapter.notifyDataSetChanged();
            return;
        }
        mData.addAll(result.data.getList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @Override
    public View getScrollableView() {
        return listview.getList();
    }


    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Once a reply has come back empty, reaching the end of the list only stops the loading
        // indicator instead of requesting another page.
        if (!isMore) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            return;
        }
        // Page advances before the request, so onSuccess treats the next reply as an append rather
        // than a replacement.
        page++;
        get();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the listview field set by the binder; onSuccess does its own lookup through
        // rootView.
        ButterKnife.unbind(this);
    }
}
