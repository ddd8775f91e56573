/*
 * Shows a paged list of analysts with pull-to-refresh and load-more, and opens a chat with an
 * online analyst. get() posts the current page. onSuccess either replaces rows (page 0) or appends
 * them, then asks ShouCangUtils for each row's favourite flag. page, isMore and loadedPage are
 * shared by the refresh, load-more and failure paths and decide which page is requested next.
 * Tapping a row posts to analystGroup with type "0". The reply's status either leads to a paid
 * confirmation dialog with a second post of type "1", or goes straight to the chat.
 */
package com.valbeno.yueweipan.aty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.FenxishiListAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.FenxishiIntoResult;
import com.valbeno.yueweipan.bean.httpresult.FenxishiListResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.ShouCangUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分析师列表
 */
public class FenxishiListActivity extends BaseActivity implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    @Bind(R.id.listview)
    SuperListview listview;

    /**
     * Zero-based page index sent to the server. Load-more increments it before requesting, and
     * refresh resets it to 0.
     */
    private int page = 0;
    // The last page whose rows came in; a failed refresh goes back to it.
    private int loadedPage = 0;
    /**
     * Becomes false after an empty or null page, so onMoreAsked stops loading until onRefresh sets
     * it back to true.
     */
    private boolean isMore = true;
    FenxishiListAdapter adapter;
    /**
     * The adapter is built over this list, which is changed in place with clear and addAll and
     * followed by notifyDataSetChanged.
     */
    private List<FenxishiListResult.Info> mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenxishilist);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {
        mData = new ArrayList<>();
        adapter = new FenxishiListAdapter(this, mData);
        UIHelp.setSuperListView(listview, adapter, this, this, "");
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                // Only rows whose status equals "online" go on. Any other status shows a toast and
                // sends nothing.
                if (!mData.get(position).getStatus().equals("online")) {
                    showToast("分析师不在线");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("analyst_id", mData.get(position).getId());
                // This first request uses type "0". Its reply's data status decides the path: "1"
                // asks the user to confirm spending a point, and any other value opens the chat at
                // once.
                map.put("type", "0");
                Api.post("http://api.backend.example/app/live/analystGroup", FenxishiListActivity.this, map, new HttpUpdateView() {
                    @Override
                    public void onProcess(long total, long current) {

                    }

                    @Override
                    public void onSuccess(String result) {
                        FenxishiIntoResult fenxishiIntoResult = new Gson().fromJson(result, FenxishiIntoResult.class);
                        if (fenxishiIntoResult.data.getStatus().equals("1")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FenxishiListActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("将与分析师对话,获取及时操作策略,需消耗1积分,时效24小时");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("analyst_id", mData.get(position).getId());
                                    map.put("type", "1");
                                    Api.post("http://api.backend.example/app/live/analystGroup", FenxishiListActivity.this, map, new HttpUpdateView() {
                                        @Override
                                        public void onProcess(long total, long current) {

                                        }

                                        @Override
                                        public void onSuccess(String result) {
                                            // Builds the chat peer's record before opening the
                                            // chat. The avatar is the image thumbnail, or "" when
                                            // it is null. The nickname is name(label), so name X
                                            // with label Y gives "X(Y)". The record is stored in
                                            // the helper's tempUsers under the account.
                                            EaseUser easeUser = new EaseUser(mData.get(position).getAccount());
                                            if (mData.get(position).getImg().getThumbnail() != null)
                                                easeUser.setAvatar(mData.get(position).getImg().getThumbnail());
                                            else
                                                easeUser.setAvatar("");
                                            easeUser.setNick(mData.get(position).getName() + "(" + mData.get(position).getLabel() + ")");
                                            DemoHelper.getInstance().tempUsers.put(mData.get(position).getAccount(), easeUser);
                                            UIHelp.toChat(FenxishiListActivity.this, mData.get(position).getAccount());
                                        }

                                        @Override
                                        public void onFail(String failMsg, int Code) {
                                            // Every failure of the type "1" request shows the
                                            // insufficient-points toast, whatever failMsg says.
                                            showToast("您的积分不足");
                                        }
                                    });
                                }
                            });
                            builder.setNegativeButton("取消", null);
                            builder.show();
                        } else {
                            UIHelp.toChat(FenxishiListActivity.this, mData.get(position).getAccount());
                        }
                    }


                    // A failure of the type "0" request is ignored, so the tap has no visible
                    // effect.
                    @Override
                    public void onFail(String failMsg, int Code) {

                    }
                });

            }
        });

        // The first load shows the list's progress view and requests page 0. onSuccess switches
        // back to the list.
        listview.showProgress();
        get();
    }

    /**
     * Posts the current page with a fixed pageSize of 10. The reply comes back to this activity's
     * onSuccess or onFail.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", "10");
        Api.post("http://api.backend.example/app/live/getAnalyst", this, map, this);
    }

    @Override
    public void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (!isMore) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            return;
        }

        page++;
        get();
    }

    @Override
    public void onRefresh() {
        page = 0;
        isMore = true;
        get();
    }

    @Override
    public void onSuccess(String msg) {
        listview.showList();
        FenxishiListResult fenxishiListResult = new Gson().fromJson(msg, FenxishiListResult.class);
        // A page-0 reply replaces the list, so refresh does not duplicate rows.
        if (page == 0) {
            mData.clear();
            adapter.notifyDataSetChanged();
        }

        // An empty or null page means there is nothing more. page is left as it is, and isMore
        // blocks further load-more.
        if (fenxishiListResult.data.getList() == null || fenxishiListResult.data.getList().size() == 0) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            isMore = false;
        } else {
            // Recorded only when rows arrived, so a failed refresh can return to this page.
            loadedPage = page;
            mData.addAll(fenxishiListResult.data.getList());

            // Queries the favourite state for every row in mData, including rows from earlier
            // pages. After two full pages that means 20 queries. Each reply sets the row's flag
            // and redraws.
            for (int i = 0; i < mData.size(); i++) {
                final FenxishiListResult.Info info = mData.get(i);
                new ShouCangUtils().is(this, "1", info.getId(), new ShouCangUtils.IsShouCangListener() {
                    @Override
                    public void Yes() {
                        info.setShouCang(true);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void No() {
                        info.setShouCang(false);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onFail(String failMsg, int Code) {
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

    /**
     * Handles only the back id, which closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
