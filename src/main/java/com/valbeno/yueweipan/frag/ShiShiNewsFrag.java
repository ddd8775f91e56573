/*
 * Shows a paged news list for the type passed to newInstance, fetching twenty rows per page from a
 * remote endpoint and appending them to one list that backs the adapter. onCreateView binds the
 * views, builds the adapter over mData, attaches DobList to the wrapped list for the loading
 * footer and empty view, and sends the first request for page 0. While isMore holds, the load-more
 * callbacks raise page and request again, and pull-to-refresh resets page to 0. Replies arrive at
 * onSuccess or onFail, which share page, loadedPage, isMore and mData with those callbacks.
 */
package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dobmob.doblist.DobList;
import com.dobmob.doblist.events.OnLoadMoreListener;
import com.dobmob.doblist.exceptions.EmptyViewNotAttachedException;
import com.dobmob.doblist.exceptions.ListViewNotAttachedException;
import com.dobmob.doblist.listeners.OnListScrollListener;
import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.ShiShiNewsAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.NewsResult;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ShiShiNewsFrag extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {
    ShiShiNewsAdapter adapter;
    DobList dobList;
    private int page = 0;
    // The last page whose rows came in; a failed refresh goes back to it.
    private int loadedPage = 0;
    /**
     * Turns false once a page comes back empty; both load-more paths then only stop the footer
     * instead of requesting, until onRefresh sets it true again.
     */
    private boolean isMore = true;
    /**
     * Shared with the adapter, so rows added here followed by notifyDataSetChanged change what is
     * shown; row clicks index straight into it by position.
     */
    private List<NewsResult.Info> mData;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @Bind(R.id.listview)
    StickyListHeadersListView listview;

    @Override
    public View getScrollableView() {
        return listview;
    }

    /**
     * The type string is kept in the arguments and sent as the type field of every request made by
     * get().
     */
    public static ShiShiNewsFrag newInstance(String type) {
        ShiShiNewsFrag fragment = new ShiShiNewsFrag();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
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
        View contentView = inflater.inflate(R.layout.frag_shishi, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        // Needs initView to have run first, since the load-more listener and the first request
        // rely on the adapter and mData it creates.
        initDobList(contentView, listview.getWrappedList());
        return contentView;
    }

    @Override
    public void initView() {
        mData = new ArrayList<>();
        adapter = new ShiShiNewsAdapter(getActivity(), mData);
        listview.setAdapter(adapter);
        listview.setOnHeaderClickListener(null);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mData directly, so the rows on screen must match
                // mData in order.
                UIHelp.toShowWebView(getActivity(), mData.get(position).getLink(), mData.get(position).getId(), mData.get(position).getText());
            }
        });

        swipeLayout.setEnabled(true);
        swipeLayout.setOnRefreshListener(this);
        // Four copies of the same color give the refresh spinner a single color.
        swipeLayout.setColorSchemeResources(R.color.main_color, R.color.main_color, R.color.main_color, R.color.main_color);

    }

    /**
     * Sends the current page with a fixed page size of 20; the reply comes back to this fragment's
     * onSuccess or onFail.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "20");
        map.put("type", getArguments().getString("type"));
        Api.post("http://api.newsapp.example/app/article/getInformation", getActivity(), map, this);
    }

    @Override
    public void initData() {

    }

    /**
     * Registers DobList on the plain list inside the sticky-header view, sets the footer and the
     * empty view, shows the central loading state, then requests page 0. An exception from
     * register or from startCentralLoading is only printed, and setup goes on.
     */
    private void initDobList(View rootView, ListView listView) {
        dobList = new DobList();
        try {
            dobList.register(listView);
            dobList.setFooterLoadingView(R.layout.view_more_progress);
            View noItems = rootView.findViewById(R.id.empty);
            dobList.setEmptyView(noItems);
        } catch (ListViewNotAttachedException e) {
            e.printStackTrace();
        }
        try {
            dobList.startCentralLoading();
        } catch (EmptyViewNotAttachedException e) {
            e.printStackTrace();
        }
        listview.setScroll();
        listview.setOnScrollListener(new OnListScrollListener(dobList.getDobListController()));
        dobList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(int totalItemCount) {
                Log.d("OnListScrollListener", "setOnLoadMoreListener");
                // Same rule as onMoreAsked: with no more pages only the footer is stopped;
                // otherwise page goes up by one, for example from 2 to 3, before the request is
                // sent.
                if (!isMore) {
                    dobList.finishLoading();
                } else {
                    page++;
                    get();
                }
            }
        });
        get();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets listview and swipeLayout to null, which is how the reply callbacks know
        // the view is gone.
        ButterKnife.unbind(this);
    }


    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (!isMore) {
            dobList.finishLoading();
        } else {
            page++;
            get();
        }
    }

    @Override
    public void onRefresh() {
        // Paging is re-enabled because a refresh may follow an empty last page; mData is not
        // cleared here, so the old rows stay until page 0 succeeds.
        isMore = true;
        page = 0;
        get();
    }

    @Override
    public void onSuccess(String msg) {
        // A null swipeLayout means the view was unbound, so the reply is dropped.
        if (swipeLayout == null) {
            return;
        }
        dobList.finishLoading();
        swipeLayout.setRefreshing(false);
        NewsResult result = new Gson().fromJson(msg, NewsResult.class);
        // Only a page-0 reply replaces the rows; later pages append to them.
        if (page == 0) {
            mData.clear();
            adapter.notifyDataSetChanged();
        }
        // An empty or missing list ends paging: isMore turns false and loadedPage stays at the
        // last page that had rows.
        if (result.data.getList() == null || result.data.getList().size() == 0) {
            dobList.finishLoading();
            isMore = false;
        } else {
            dobList.getDobListController().setLoading(false);
            // Example: after three full pages, page 3 returns 20 rows, so loadedPage becomes 3 and
            // mData grows from 60 to 80 rows.
            loadedPage = page;
            mData.addAll(result.data.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String msg, int errInt) {
        if (swipeLayout == null) {
            return;
        }
        dobList.finishLoading();
        swipeLayout.setRefreshing(false);
        // A failed refresh keeps the rows and goes back to the page they reached; a failed later
        // page keeps them and steps back, so the next load-more asks that page again.
        if (page == 0) {
            page = loadedPage;
        } else {
            page--;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }
}
