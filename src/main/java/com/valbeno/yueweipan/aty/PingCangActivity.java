/*
 * Shows a paged, pull-to-refresh list of analysts loaded from the server and opens a chat with the
 * one the user taps. initView sets up the adapter over mData and requests the first page. The
 * activity is itself the HTTP callback for list pages, so onMoreAsked and onRefresh only adjust
 * the shared page counter and isMore flag before calling get. Tapping an online analyst first
 * posts a type 0 check. Depending on the returned status, the chat opens either directly or only
 * after a confirm dialog and a type 1 post succeed.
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
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.FenxishiListAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.FenxishiIntoResult;
import com.valbeno.yueweipan.bean.httpresult.FenxishiListResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.JifenUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingCangActivity extends BaseActivity implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.listview)
    SuperListview listview;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place so the adapter
     * sees every change after notifyDataSetChanged.
     */
    private List<FenxishiListResult.Info> mData;
    FenxishiListAdapter adapter;
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    /**
     * Zero-based page index sent to the server; onRefresh resets it to 0 and onMoreAsked
     * increments it.
     */
    private  int page=0;
    /**
     * The last page whose rows came in; a failed refresh goes back to it.
     */
    private int loadedPage = 0;
    /**
     * Set false once a page comes back empty, which stops further load-more requests until the
     * next refresh.
     */
    private boolean isMore=true;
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
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Offline analysts only get a toast; no request is sent for them.
                if(!mData.get(position).getStatus().equals("online")){
                    showToast("分析师不在线");
                }else{
                    // Type 0 asks the server whether entering this analyst's group needs the
                    // confirmation step.
                    Map<String, String> map = new HashMap<>();
                    map.put("analyst_id", mData.get(position).getId());
                    map.put("type", "0");
                    Api.post("http://api.host.example/app/live/analystGroup", PingCangActivity.this, map, new HttpUpdateView() {
                        @Override
                        public void onProcess(long total, long progress) {
                        }

                        @Override
                        public void onSuccess(String msg) {
                            FenxishiIntoResult data = new Gson().fromJson(msg, FenxishiIntoResult.class);
                            // Status "1" leads to the confirm dialog; any other status opens the
                            // chat straight away.
                            if (data.data.getStatus().equals("1")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(PingCangActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("将与分析师对话,获取及时操作策略,需消耗1积分,时效24小时");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Repeats the same request with type 1 after the user
                                        // confirms; position is captured as final, so it refers to
                                        // the same analyst as the tap.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("analyst_id", mData.get(position).getId());
                                        map.put("type", "1");
                                        Api.post("http://api.host.example/app/live/analystGroup", PingCangActivity.this, map, new HttpUpdateView() {
                                            @Override
                                            public void onProcess(long total, long progress) {
                                            }

                                            @Override
                                            public void onSuccess(String msg) {
                                                UIHelp.toChat(PingCangActivity.this, mData.get(position).getAccount());
                                            }

                                            @Override
                                            public void onFail(String msg, int errInt) {
                                                // When the type 1 request fails, the points rules
                                                // popup is shown anchored to the title bar instead
                                                // of opening the chat.
                                                new JifenUtils().showJifenGuizePopupWindow(PingCangActivity.this, rvTitle, true);
                                            }
                                        });
                                    }
                                });
                                builder.setNegativeButton("取消", null);
                                builder.show();
                            } else {
                                UIHelp.toChat(PingCangActivity.this, mData.get(position).getAccount());
                            }
                        }

                        // A failed type 0 check shows nothing and leaves the user on the list.
                        @Override
                        public void onFail(String msg, int errInt) {
                        }
                    });
                }
            }
        });

        get();
    }

    /**
     * Posts the current page with a fixed page size of 10; the reply arrives in this activity's
     * own onSuccess or onFail.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page+"");
        map.put("pageSize", "10");
        Api.post("http://api.host.example/app/live/getAnalyst", PingCangActivity.this, map, this);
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
        // With no more pages, only the load-more indicator is stopped and no request is sent.
        if(!isMore){
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
        }else{
            // Advances the page before requesting; for example, after page 0 has loaded, reaching
            // the list end requests page 1.
            page++;
            get();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 0 makes onSuccess clear the old rows when this response arrives.
        page=0;
        isMore=true;
        get();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        listview.showList();
        FenxishiListResult data = new Gson().fromJson(msg, FenxishiListResult.class);
        // Page 0 replaces the whole list; later pages are appended to it.
        if(page==0){
            mData.clear();
            adapter.notifyDataSetChanged();
        }
        // An empty or missing page marks the end: isMore becomes false, so onMoreAsked stops
        // asking.
        if(data.data.getList()==null||data.data.getList().size()==0) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            isMore=false;
            return;
        }
        loadedPage = page;
        mData.addAll(data.data.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg, int errInt) {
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
    public void onProcess(long total, long progress) {

    }
}
