/*
 * Shows a paged list of groups fetched by POST, 50 rows per page, with load-more and refresh both
 * going through get(). Each successful page replaces the rows on page 0 or appends them otherwise,
 * saves each group with a non-empty id as a contact through DemoHelper, and posts a
 * RefreshConversationListFragment event with justRefresh set. The callbacks share page, loadedPage
 * and isMore: onFail uses loadedPage to undo a failed refresh and steps page back after a failed
 * load-more.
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
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.GroupAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.bean.httpresult.GroupResult;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.VVEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupFrag extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private List<GroupResult.Info> mData;


    GroupAdapter adapter;
    @Bind(R.id.listview)
    SuperListview listview;
    /**
     * Index of the page being asked for, starting at 0; raised before each load-more and reset by
     * onRefresh and initView.
     */
    private int page = 0;
    // The last page whose rows came in; a failed refresh goes back to it.
    private int loadedPage = 0;
    /**
     * Cleared by an empty reply so load-more stops asking; set again by onRefresh and by any reply
     * with rows.
     */
    private boolean isMore = true;
    @Bind(R.id.v_top)
    View vTop;

    /**
     * Stores the given type under "type" in the fragment's arguments.
     */
    public static GroupFrag newInstance(String type) {
        GroupFrag fragment = new GroupFrag();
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
        View contentView = inflater.inflate(R.layout.frag_group, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }


    @Override
    public void initView() {
        mData = new ArrayList<>();
        page = 0;
        adapter = new GroupAdapter(getActivity(), mData);
        // The adapter is handed the v_top view bound just before, so ButterKnife.bind must run
        // before initView.
        adapter.setvTop(vTop);
        UIHelp.setSuperListView(listview, adapter, GroupFrag.this, GroupFrag.this, "");

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Users for whom PreferencesUtils.isAuto is false are sent to the login screen;
                // for others a tap does nothing here.
                if(!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                }
            }
        });
        get();
    }

    /**
     * Posts the current page index with a fixed pageSize of 50; the fragment itself is the
     * callback, so the reply arrives in onSuccess or onFail.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "50");
        Api.post("http://api.backend.example/app/live/getGroup", getActivity(), map, this);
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
        // After an empty reply only the progress is hidden, so no request goes out past the last
        // page.
        if (!isMore) {
            listview.hideMoreProgress();
            return;
        }
        // Page is raised before the request so onSuccess appends, and onFail can step it back if
        // the request fails.
        page++;
        get();
    }

    @Override
    public void onRefresh() {
        // Resetting isMore lets load-more work again after an earlier empty reply had stopped it.
        isMore = true;
        page = 0;
        get();
    }

    @Override
    public void onSuccess(String msg) {
        // listview is null once onDestroyView has unbound the views, so a late reply is dropped.
        if (listview == null) return;
        listview.showList();
        GroupResult result = new Gson().fromJson(msg, GroupResult.class);
        // Clearing happens before the empty check, so a refresh that returns no rows leaves the
        // list empty.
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
        // Recorded only for pages that brought rows: after pages 0, 1 and 2 load, loadedPage is 2,
        // and a failed refresh puts page back to 2 so the next load-more asks for page 3.
        loadedPage = page;
        mData.addAll(result.data.getList());
        adapter.notifyDataSetChanged();
        // register each group as a contact so the conversation list can show its name and avatar
        for (GroupResult.Info info : result.data.getList()) {
            // Groups whose id is the empty string are not saved; otherwise the id becomes the
            // contact's username, with the thumbnail as avatar and the theme as nickname.
            if(!info.getGroup_id().equals("")){
                EaseUser easeUser = new EaseUser("" + info.getGroup_id());
                easeUser.setAvatar(info.getImg().getThumbnail());
                easeUser.setNick(info.getTheme());
                DemoHelper.getInstance().saveContact(easeUser);
            }
        }
         // Posted after every reply with rows, even when no group had an id, so the conversation
         // list refreshes each time.
         VVEvents.RefreshConversationListFragment refreshConversationListFragment =new  VVEvents.RefreshConversationListFragment();
        refreshConversationListFragment.justRefresh=true;
        EventBus.getDefault().post(refreshConversationListFragment) ;
    }

    @Override
    public void onFail(String msg, int errInt) {
        // The same guard as in onSuccess: nothing is touched once the views are unbound.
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
