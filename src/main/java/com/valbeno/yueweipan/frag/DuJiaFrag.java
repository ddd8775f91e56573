/*
 * Shows the same paged getSole list as DateFrag, ten rows per request, and adds two things. An
 * isMore flag ends paging after the first empty page. Item taps open the row's link in a web view
 * through UIHelp. onCreateView binds the views and runs initView, which resets the state and
 * fetches page 0; onMoreAsked fetches the following pages. The fragment passes itself to Api.post,
 * and onSuccess and onFail handle the result; both return early once listview has been unbound.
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
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.TabDujiaAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.DujiaResult;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuJiaFrag extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener{


    @Bind(R.id.listview)
    SuperListview listview;
    TabDujiaAdapter adapter;
    private List<DujiaResult.Info> mData;
    private int page=0;
    /**
     * Turns false after an empty page, after which onMoreAsked sends nothing. Only initView sets
     * it back to true, so paging resumes only when the view is recreated.
     */
    private boolean isMore=true;

    public DuJiaFrag() {
    }

    public static DuJiaFrag newInstance() {
        return new DuJiaFrag();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_dujia, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void initView() {
        // Each view creation starts again from page 0 with an empty list, and with paging allowed
        // again.
        mData = new ArrayList<>();
        page = 0;
        isMore = true;
        adapter = new TabDujiaAdapter(getActivity(),mData);
        listview.setAdapter(adapter);
        listview.setupMoreListener(this, 1);
        listview.getSwipeToRefresh().setEnabled(false);
        listview.setEmptyLayout(R.layout.layout_listempty);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types 1, 2 and 3 all open the link with the row's text. Any other type opens the
                // link with an empty string in place of the text.
                switch (adapter.getItem(position).getType()) {
                    case 1:
                        UIHelp.toShowWebView(getActivity(), adapter.getItem(position).getLink(), adapter.getItem(position).getText());
                        break;
                    case 2:
                        UIHelp.toShowWebView(getActivity(), adapter.getItem(position).getLink(), adapter.getItem(position).getText());
                        break;
                    case 3:
                        UIHelp.toShowWebView(getActivity(), adapter.getItem(position).getLink(), adapter.getItem(position).getText());
                        break;
                    default:
                        UIHelp.toShowWebView(getActivity(), adapter.getItem(position).getLink(), "");
                        break;
                }
            }
        });
        get();
    }

    @Override
    public void initData() {

    }

    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        // For page 3 the body is page=3, pageSize=10.
        Api.post(C.NetReq.POST.getSole , getActivity(), map, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listview, so late callbacks see null and return early.
        ButterKnife.unbind(this);
    }



    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Once paging has ended, the load-more progress is only cleared; page stays where it is
        // and no request goes out.
        if (!isMore) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
        } else {
            page++;
            get();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onSuccess(String msg) {
        if (listview == null) return;
        listview.showList();
        DujiaResult result = new Gson().fromJson(msg, DujiaResult.class);
        // Page 0 replaces the rows; later pages append to them.
        if (page == 0) {
            mData.clear();
        }
        // An empty page ends paging. For example, pages 0 and 1 with 10 rows each and then an
        // empty page 2 keep the 20 rows, leave page at 2 and set isMore false.
        if (result.data.getList() == null || result.data.getList().size() == 0) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            isMore = false;
        } else {
            mData.addAll(result.data.getList());
            adapter.notifyDataSetChanged();
            // The progress indicator is hidden on both branches, so it does not stay visible after
            // a page has loaded.
            listview.hideMoreProgress();
        }
    }

    @Override
    public void onFail(String msg, int errInt) {
        if (listview == null) return;
        // A failed first page clears the rows; a failed later page keeps them, stops its progress
        // as an empty page does and steps back, so the next load-more asks that page again.
        if (page == 0) {
            mData.clear();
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
        // Exposes the inner list so an enclosing scrolling layout can follow its scroll position.
        return listview.getList();
    }
}
