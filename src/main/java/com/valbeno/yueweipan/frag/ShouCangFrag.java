/*
 * Shows the user's saved items of the type given to newInstance in a pull-to-refresh list that
 * pages in twenty rows at a time, and lets the user delete several at once. Requests from get()
 * come back to onSuccess or onFail, which share page, loadedPage, isMore and mData with the
 * refresh and load-more callbacks. A ShowShouCang event from the bus switches delete mode on or
 * off. In that mode the select-all icon and the adapter's chosen ids feed onClick, which deletes
 * the ids one request at a time through del and then reloads page 0.
 */
package com.valbeno.yueweipan.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.ShoucangAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.ShouCangResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.LoadingManager;
import com.valbeno.yueweipan.util.LogUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.VVEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShouCangFrag extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private int page = 0;
    // The last page whose rows came in; a failed refresh goes back to it.
    private int loadedPage = 0;
    private boolean isMore = true;
    /**
     * Backs the adapter; a tapped row indexes into it by position.
     */
    private List<ShouCangResult.Info> mData;
    ShoucangAdapter adapter;

    @Bind(R.id.rv_del)
    RelativeLayout rvDel;
    @Bind(R.id.iv_all)
    ImageView ivAll;
    @Bind(R.id.listview)
    SuperListview listview;
    /**
     * Created for each delete run and dismissed by del once the last request of the run returns.
     */
    LoadingManager loadingManager;


    public static ShouCangFrag newInstance(String type) {
        ShouCangFrag fragment = new ShouCangFrag();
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
        View contentView = inflater.inflate(R.layout.frag_shoucang, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        try {
            // A registration error, such as registering the same object twice, is only logged, so
            // the view is still returned.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            LogUtils.e("EventBus.getDefault().register", e.getMessage());
        }
        return contentView;
    }

    @Subscribe
    public void onEventMainThread(VVEvents.ShowShouCang event) {
        if (event != null) {
            // Entering delete mode shows the bar, resets the select-all icon to unchecked and
            // turns on the adapter's selection state; leaving it only hides the bar and turns that
            // state off.
            if (event.isDel) {
                rvDel.setVisibility(View.VISIBLE);
                ivAll.setImageResource(R.mipmap.icon_check_no);
                adapter.setDel(true);
            } else {
                rvDel.setVisibility(View.GONE);
                adapter.setDel(false);
            }
        }
    }

    @Override
    public void initView() {
        mData = new ArrayList<>();
        // The type also decides what a row tap opens, and the adapter receives it too.
        adapter = new ShoucangAdapter(getActivity(), mData, getArguments().getString("type"));
        // This fragment is passed twice because it implements both the load-more and the refresh
        // listener interfaces.
        UIHelp.setSuperListView(listview, adapter, this, this, "");
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "1" opens the item by its object id; any other type opens a web page whose
                // address is built from the object id, passing the row's content along.
                if (getArguments().getString("type").equals("1")) {
                    UIHelp.toFxs(getActivity(), mData.get(position).getObj_id());
                } else {
                    UIHelp.toShowWebView(getActivity(), "http://api.newsapp.example/information?id=" + mData.get(position).getObj_id(), mData.get(position).getContent());
                }
            }
        });
        get();
        // Each tap flips alldel and the icon, then tells the adapter either to select every row or
        // to clear the selection.
        ivAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alldel) {
                    alldel = false;
                    ivAll.setImageResource(R.mipmap.icon_check_no);
                    adapter.reAllDel();
                } else {
                    alldel = true;
                    ivAll.setImageResource(R.mipmap.icon_check_yes);
                    adapter.setAllDel();
                }
            }
        });
    }

    /**
     * Holds the select-all icon state between taps; only the ivAll listener changes it.
     */
    private boolean alldel = false;

    /**
     * Asks for the current page of this fragment's type, 20 rows per page; the reply goes to
     * onSuccess or onFail.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "20");
        map.put("type", getArguments().getString("type"));
        Api.post("http://api.newsapp.example/app/user/getCollection", getActivity(), map, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onCreateView, so bus events stop once the views are
        // unbound.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With no more pages only the progress footer is hidden; otherwise page goes up by one,
        // for example from 1 to 2, before the request is sent.
        if (!isMore) {
            listview.hideMoreProgress();
        } else {
            page++;
            get();
        }
    }

    @Override
    public void onRefresh() {
        // Unlike the other fragment's refresh, this one leaves isMore unchanged; a non-empty
        // page-0 reply sets it back to true.
        page = 0;
        get();
    }

    @Override
    public void onSuccess(String msg) {
        // After unbinding, listview is null and the reply is dropped.
        if (listview == null) {
            return;
        }
        // Switches back to the list from the progress view that del shows before it reloads.
        listview.showList();
        ShouCangResult result = new Gson().fromJson(msg, ShouCangResult.class);
        // A page-0 reply replaces all rows, whether it comes from the first load, a refresh or a
        // reload after deleting.
        if (page == 0) {
            mData.clear();
        }
        // An empty page ends paging; notifyDataSetChanged still runs so that a cleared page 0
        // shows as empty.
        if (result.data.getList() == null || result.data.getList().size() == 0) {
            listview.hideMoreProgress();
            isMore = false;
            adapter.notifyDataSetChanged();
        } else {
            // Example: page 2 returns rows, so isMore is true, loadedPage becomes 2 and the rows
            // are added after the earlier ones.
            isMore = true;
            loadedPage = page;
            mData.addAll(result.data.getList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(String msg, int errInt) {
        if (listview == null) {
            return;
        }
        // A failed refresh keeps the rows, ends its spinner and goes back to the page they reached;
        // a failed later page keeps them, stops its progress as an empty page does and steps back,
        // so the next load-more asks that page again.
        if (page == 0) {
            page = loadedPage;
            adapter.notifyDataSetChanged();
        } else {
            page--;
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
        }
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @Override
    public View getScrollableView() {
        return listview.getList();
    }

    @OnClick(R.id.tv_del)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                // Deletes only when the adapter reports at least one chosen id; the dialog stays
                // up until the last request in del returns.
                if (adapter.getChose().size() != 0) {
                    loadingManager = new LoadingManager(getActivity());
                    loadingManager.showProgressDialog("");
                    del(adapter.getChose());
                }
                break;
        }
    }

    /**
     * Deletes the first id of the list, removes it, and calls itself on the rest, so the requests
     * run one after another. Example: three ids give three requests, and after the third the
     * dialog closes, the list shows its progress view and page 0 is fetched again. A failed delete
     * is handled like a success, so the later ids are still tried. The list must not be empty on
     * entry, and it is changed in place.
     */
    public void del(final List<String> list) {
        Map<String, String> map = new HashMap<>();
        map.put("id", list.get(0));
        Api.post("http://api.newsapp.example/app/user/deleteCollection", getActivity(), map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                // A null listview means the view is gone, so the remaining ids are not sent.
                if (listview == null) {
                    return;
                }
                // A size of 1 means this reply was for the last id of the run.
                if (list.size() == 1) {
                    list.remove(0);
                    loadingManager.dismissDialog();
                    listview.showProgress();
                    page = 0;
                    get();
                } else {
                    list.remove(0);
                    del(list);
                }
            }

            @Override
            public void onFail(String msg, int errInt) {
                if (listview == null) {
                    return;
                }
                if (list.size() == 1) {
                    list.remove(0);
                    loadingManager.dismissDialog();
                    listview.showProgress();
                    page = 0;
                    get();
                } else {
                    list.remove(0);
                    del(list);
                }
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }
}
