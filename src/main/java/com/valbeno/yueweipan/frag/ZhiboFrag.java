/*
 * Shows a paged list of live rooms and lets a logged-in user enter one once their points cover the
 * room's requirement. initView builds the adapter over mData and issues the first request; the
 * fragment itself is the callback for list requests, so onSuccess and onFail share page,
 * loadedPage and isMore with onRefresh and onMoreAsked, which set page before calling get.
 * Entering a room chains two posts: fetch the user's points, then register the user in the live
 * entry and open its room.
 */
package com.valbeno.yueweipan.frag;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.adapter.ZhiboAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.bean.httpresult.ZhiboResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.JifenUtils;
import com.valbeno.yueweipan.util.LoadingManager;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiboFrag extends BaseFragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.listview)
    SuperListview listview;

    ZhiboAdapter adapter;
    private List<ZhiboResult.Info> mData;
    /**
     * Zero-based page number sent with the next list request; onRefresh resets it to 0 and
     * onMoreAsked steps it up by one.
     */
    private int page = 0;
    // The last page whose rows came in; a failed refresh goes back to it.
    private int loadedPage = 0;
    /**
     * Cleared when a page comes back empty so onMoreAsked stops requesting; a refresh or a
     * non-empty page sets it again.
     */
    private boolean isMore = true;
    LoadingManager loadingManager;

    @Bind(R.id.v_top)
    View vTop;

    public static ZhiboFrag newInstance(String type) {
        ZhiboFrag fragment = new ZhiboFrag();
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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_zhibo, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    @Override
    public void initView() {
        mData = new ArrayList<>();
        adapter = new ZhiboAdapter(getActivity(), mData);
        // Passes this fragment for both listener parameters, as it implements both the load-more
        // and the pull-to-refresh callbacks.
        UIHelp.setSuperListView(listview, adapter, this, this, "");
        loadingManager = new LoadingManager(getActivity());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The room's required points arrive as a string and are parsed here; a value that
                // is not a whole number throws NumberFormatException before into runs.
                into(Integer.valueOf(mData.get(position).getIntegral()), mData.get(position).getId(), mData.get
                        (position).getRoomid());
            }
        });
        get();
    }

    // Checks the user's points against the room's requirement before joining the live room
    public void into(final int jifen, final String gid, final String roomid) {
        // Without a saved login no request is made; only a toast is shown.
        if (!PreferencesUtils.isAuto(getActivity())) {
            ToastUtils.show(getActivity(), "您还没有登录");
        } else {
            loadingManager.showProgressDialog("");
            final Map<String, String> map = new HashMap<>();
            map.put("phone", PreferencesUtils.getString(getActivity(), PreferencesUtils.PHONE));
            // Looks up the user by the stored phone number; the progress dialog shown above stays
            // up until a branch below dismisses it.
            Api.post("http://api.backend.example/app/user/getUser", getActivity(), map, new HttpUpdateView() {
                @Override
                public void onSuccess(String msg) {
                    UserResult result = new Gson().fromJson(msg, UserResult.class);
                    // Both sides are parsed as ints and compared strictly, e.g. 50 points against
                    // a room needing 100 gets the prompt, while 100 against 100 goes on to join.
                    if (Integer.valueOf(result.getData().getIntegral()) < jifen) {
                        loadingManager.dismissDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("提示");
                        builder.setMessage("您的积分不够，无法进入聊天群！快去充值吧");
                        builder.setPositiveButton("获取积分", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // vTop serves only as the anchor view for the points popup.
                                new JifenUtils().showJifenGuizePopupWindow(getActivity(), vTop, true);
                            }
                        });
                        builder.show();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", VvApp.user.getId());
                        map.put("live_id", gid);
                        // Registers the user, by VvApp.user's id, with the live entry gid; only
                        // when this succeeds is the room opened.
                        Api.post("http://api.backend.example/app/live/addLive", getActivity(), map, new HttpUpdateView() {
                            @Override
                            public void onSuccess(String msg) {
                                loadingManager.dismissDialog();
                                // Opens the room by its roomid, not by the gid posted above.
                                UIHelp.toZhibo(getActivity(), roomid);
                            }

                            @Override
                            public void onFail(String msg, int errInt) {
                                ToastUtils.show(getActivity(), msg);
                                loadingManager.dismissDialog();
                            }

                            @Override
                            public void onProcess(long total, long current) {

                            }
                        });
                    }
                }

                @Override
                public void onFail(String msg, int errInt) {
                    loadingManager.dismissDialog();
                    ToastUtils.show(getActivity(), "获取积分失败");
                }

                @Override
                public void onProcess(long total, long current) {

                }
            });


        }
    }

    /**
     * Asks for the current page of 20 rows; the reply reaches this fragment's onSuccess or onFail,
     * which read page to choose between replacing and appending.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pageSize", 20 + "");
        Api.post("http://api.backend.example/app/live/getLive", getActivity(), map, this);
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

        // After an empty page only the load-more spinner is stopped and no request is sent.
        if (!isMore) {
            listview.hideMoreProgress();
        } else {
            // page moves forward before the request so onSuccess appends; onFail steps it back if
            // the request fails.
            page++;
            get();
        }
    }

    @Override
    public void onRefresh() {
        // With page at 0, onSuccess clears the rows before adding the reply's rows.
        page = 0;
        isMore = true;
        get();
    }

    @Override
    public void onSuccess(String msg) {
        // A reply can arrive after onDestroyView has unbound the views; returning here keeps the
        // nulled listview untouched.
        if (listview == null) {
            return;
        }
        listview.showList();
        ZhiboResult result = new Gson().fromJson(msg, ZhiboResult.class);
        // A first page replaces the rows: cleared here, then refilled below, or left empty if the
        // page has none.
        if (page == 0) {
            mData.clear();
            adapter.notifyDataSetChanged();
        }
        // An empty or missing list marks the end, so later load-more calls do nothing until a
        // refresh.
        if (result.data.getList() == null || result.data.getList().size() == 0) {
            listview.hideMoreProgress();
            isMore = false;
        } else {
            for (ZhiboResult.Info info : result.data.list) {
                // Each room id of the page is also added to a collection held by DemoHelper's
                // shared instance.
                DemoHelper.getInstance().tempZhibo.add(info.getRoomid());
            }
            isMore = true;
            // Records the page that brought rows, e.g. after pages 0 to 2 load it is 2.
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
            // E.g. with pages 0 to 2 shown, a failed refresh sets page back to 2, so the next
            // load-more asks for page 3.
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
        // Returns the list inside the SuperListview rather than the wrapper itself.
        return listview.getList();
    }
}
