/*
 * Shows a paged list of articles of one type, taken from the "type" argument and sent with each
 * POST of 20 rows. get() requests the current page; onSuccess replaces the rows on page 0 and
 * appends them otherwise, clearing isMore on an empty reply so load-more stops. Tapping a row
 * opens its link in a web view. onFail relies on loadedPage to undo a failed refresh and steps
 * page back after a failed load-more.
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
import com.valbeno.yueweipan.adapter.HelpAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.HelpResult;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpFrag extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private List<HelpResult.Info> mData;


    HelpAdapter adapter;
    @Bind(R.id.listview)
    SuperListview listview;
    /**
     * Page being asked for, starting at 0; raised by onMoreAsked and reset by onRefresh and
     * initView.
     */
    private int page = 0;
    // The last page whose rows came in; a failed refresh goes back to it.
    private int loadedPage = 0;
    /**
     * Set false by an empty reply; only a reply with rows sets it true again, since onRefresh
     * leaves it unchanged.
     */
    private boolean isMore = true;

    public static HelpFrag newInstance(String type) {
        HelpFrag fragment = new HelpFrag();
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
        View contentView = inflater.inflate(R.layout.frag_help, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }


    @Override
    public void initView() {
        mData = new ArrayList<>();
        page = 0;
        adapter = new HelpAdapter(getActivity(), mData);
        UIHelp.setSuperListView(listview, adapter, HelpFrag.this, HelpFrag.this, "");

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is used as an index into mData, so the row and its link come
                // from the same list the adapter shows.
                UIHelp.toShowWebView(getActivity(), mData.get(position).getLink(), "", true);
            }
        });
        get();
    }

    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "20");
        // Needs the arguments set by newInstance; the same type goes with every page request.
        map.put("type", getArguments().getString("type"));
        Api.post("http://api.backend.example/app/article/getArticle", getActivity(), map, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With isMore cleared, reaching the end only hides the progress and no request is sent.
        if (!isMore) {
            listview.hideMoreProgress();
            return;

        }
        page++;
        get();
    }

    @Override
    public void onRefresh() {
        // Only the page is reset; the first-page reply then replaces the rows in onSuccess.
        page = 0;
        get();
    }

    @Override
    public void onSuccess(String msg) {
        if (listview == null) return;
        listview.showList();
        HelpResult result = new Gson().fromJson(msg, HelpResult.class);
        // Clearing comes before the empty check, so an empty first page empties the list.
        if (page == 0) {
            mData.clear();
        }
        if (result.data.getList() == null || result.data.getList().size() == 0) {
            listview.hideMoreProgress();
            isMore = false;
            adapter.notifyDataSetChanged();
            return;
        }
        isMore = true;
        // Only pages with rows are recorded: if page 1 loaded and a refresh then fails, page goes
        // back to 1 and the next load-more asks for page 2.
        loadedPage = page;
        mData.addAll(result.data.getList());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onFail(String msg, int errInt) {
        // listview is null after onDestroyView, so a reply that comes later is ignored.
        if (listview == null) return;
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
}
