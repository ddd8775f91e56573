/*
 * Shows one analyst's profile page. On create it fetches the analyst's avatar, name with label,
 * signature and chat account, keyed by the "id" intent extra, then asks ShouCangUtils whether this
 * analyst is already a favourite. It also loads that analyst's live rooms into a paged
 * SuperListview. The activity is itself the listener for the room-list request, so get(),
 * onRefresh(), onMoreAsked() and onSuccess() share page, isMore and mData. Tapping a room joins it
 * only if the user has enough points, and the chat button does nothing until getFxs has filled
 * fxshx, aurl and aname.
 */
package com.valbeno.yueweipan.aty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.adapter.ZhiboAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.FenxishiDataResult;
import com.valbeno.yueweipan.bean.httpresult.FenxishiIntoResult;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.bean.httpresult.ZhiboResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.JifenUtils;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ShouCangUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenxishiInfoActivity extends BaseActivity implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.listview)
    SuperListview listview;
    ZhiboAdapter adapter;
    private List<ZhiboResult.Info> mData;
    /**
     * Zero-based page index sent with every room-list request; onRefresh resets it to 0 and
     * onMoreAsked increments it before each further request.
     */
    private int page = 0;
    /**
     * Cleared when a page comes back empty, after which load-more calls are refused until
     * onRefresh sets it back to true.
     */
    private boolean isMore = true;
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    @Bind(R.id.iv_imgfxs)
    CircleImageView ivImgfxs;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_des)
    TextView tvDes;
    /**
     * Analyst's chat account taken from the detail response; it stays empty until getFxs succeeds,
     * and while empty the chat button does nothing.
     */
    private String fxshx = "";
    /**
     * Avatar thumbnail URL kept for the chat user entry; it stays empty when the detail has no
     * thumbnail.
     */
    String aurl = "";
    /**
     * Display name in the form "name(label)", built in getFxs and reused as the chat nickname.
     */
    String aname = "";
    /**
     * Favourite flag, set by the ShouCangUtils check and flipped by Shoucang's success callbacks;
     * it picks both the icon and whether the next tap deletes or adds.
     */
    boolean isShoucang;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenxishiinfo);
        // Must run before getFxs and initView, because both write to the bound views.
        ButterKnife.bind(this);
        getFxs();
        initView();
    }

    @Bind(R.id.iv_Shoucang)
    ImageView ivShoucang;

    /**
     * Loads the analyst detail for the "id" extra and fills the header views; on failure only the
     * loading view is dismissed, so the header stays empty and fxshx stays "".
     */
    private void getFxs() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("analyst_id", getIntent().getStringExtra("id"));
        Api.post("http://api.app.example/app/live/getAnalystDetatil", this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                dissLoadingView();
                FenxishiDataResult result = new Gson().fromJson(msg, FenxishiDataResult.class);
                // With no thumbnail, the placeholder icon is shown and aurl keeps its empty
                // default.
                if (result.data.getImg().getThumbnail() != null) {
                    Picasso.with(FenxishiInfoActivity.this).load(result.data.getImg().getThumbnail()).into(ivImgfxs);
                    aurl = result.data.getImg().getThumbnail();
                } else {
                    ivImgfxs.setImageResource(R.mipmap.icon_nologin);
                }
                // For example, name "Li" and label "Gold" give "Li(Gold)", which is used for both
                // the header text and the chat nickname.
                aname = result.data.getName()+"("+result.data.getLabel()+")";
                tvNickname.setText(result.data.getName()+"("+result.data.getLabel()+")");
                tvDes.setText("个性签名: "+result.data.getSignature());
                fxshx = result.data.getAccount();
                // The favourite check starts only after the detail arrives, using type "1" and the
                // same analyst id that Shoucang later sends.
                new ShouCangUtils().is(FenxishiInfoActivity.this, "1", getIntent().getStringExtra("id"), new ShouCangUtils.IsShouCangListener() {
                    @Override
                    public void Yes() {
                        isShoucang = true;
                        ivShoucang.setImageResource(R.mipmap.icon_fxsdel);
                    }

                    @Override
                    public void No() {
                        isShoucang = false;
                        ivShoucang.setImageResource(R.mipmap.icon_fxsadd);
                    }
                });
            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    @Override
    public void initView() {
        // The list is created before the adapter because the adapter is given this same list
        // object, which onSuccess later clears and fills.
        mData = new ArrayList<>();
        adapter = new ZhiboAdapter(this, mData);
        // Passes this activity as both the refresh and the load-more listener, so pull-to-refresh
        // and scrolling to the end reach onRefresh and onMoreAsked.
        UIHelp.setSuperListView(listview, adapter, this, this, "");
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The room's integral value is parsed as the number of points needed to join, and
                // is passed with the room id and chat room id.
                into(Integer.valueOf(mData.get(position).getIntegral()), mData.get(position).getId(), mData.get(position).getRoomid());
            }
        });
        listview.showProgress();
        get();
    }

    /**
     * Needs a logged-in user. It first fetches the user by the stored phone number to compare
     * points, and only then calls addLive and opens the room.
     */
    public void into(final int jifen, final String gid, final String roomid) {
        if (!PreferencesUtils.isAuto(this)) {
            ToastUtils.show(this, "您还没有登录");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("phone", PreferencesUtils.getString(this, PreferencesUtils.PHONE));
            Api.post("http://api.app.example/app/user/getUser", this, map, new HttpUpdateView() {
                @Override
                public void onSuccess(String msg) {
                    UserResult result = new Gson().fromJson(msg, UserResult.class);
                    // Points equal to the requirement are enough: with 5 points, a room needing 5
                    // joins, but one needing 6 shows the recharge dialog.
                    if (Integer.valueOf(result.getData().getIntegral()) < jifen) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FenxishiInfoActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("您的积分不够，无法进入聊天群！快去充值吧");
                        builder.setPositiveButton("获取积分", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new JifenUtils().showJifenGuizePopupWindow(FenxishiInfoActivity.this, rvTitle, true);
                            }
                        });
                        builder.show();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        // The join request uses the id of the user held in VvApp, not the phone
                        // number used for the points lookup.
                        map.put("userid", VvApp.user.getId());
                        map.put("live_id", gid);
                        Api.post("http://api.app.example/app/live/addLive", FenxishiInfoActivity.this, map, new HttpUpdateView() {
                            @Override
                            public void onSuccess(String msg) {
                                ToastUtils.show(FenxishiInfoActivity.this, "加入成功");
                                UIHelp.toZhibo(FenxishiInfoActivity.this, roomid);
                            }

                            @Override
                            public void onFail(String msg, int errInt) {
                                ToastUtils.show(FenxishiInfoActivity.this, msg);
                            }

                            @Override
                            public void onProcess(long total, long current) {

                            }
                        });
                    }
                }

                @Override
                public void onFail(String msg, int errInt) {
                    ToastUtils.show(FenxishiInfoActivity.this, "获取积分失败");
                }

                @Override
                public void onProcess(long total, long current) {

                }
            });
        }
    }

    /**
     * Requests one page of 20 rooms for this analyst; the result is handled by this activity's own
     * onSuccess and onFail.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "20");
        map.put("analyst_id", getIntent().getStringExtra("id"));
        Api.post("http://api.app.example/app/live/getLive", this, map, this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * After an empty page, this stops the list's load-more spinner instead of asking for another
     * page.
     */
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

    /**
     * Restarts from page 0 and re-enables load-more; the list is replaced when the response
     * arrives, not here.
     */
    @Override
    public void onRefresh() {
        page = 0;
        isMore = true;
        get();
    }

    /**
     * Page 0 replaces the list and later pages append to it. For example, a refresh that returns
     * 20 rooms followed by an empty page 1 leaves 20 rooms and sets isMore to false.
     */
    @Override
    public void onSuccess(String msg) {
        listview.showList();
        // Stops the pull-to-refresh spinner whichever page was requested.
        listview.getSwipeToRefresh().setRefreshing(false);
        ZhiboResult result = new Gson().fromJson(msg, ZhiboResult.class);
        if (page == 0) {
            mData.clear();
        }
        if (result.data.getList() == null || result.data.getList().size() == 0) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            isMore = false;
            adapter.notifyDataSetChanged();
        } else {
            mData.addAll(result.data.getList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any failed page request empties the whole displayed list, whatever page was asked for.
     */
    @Override
    public void onFail(String msg, int errInt) {
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Two-step chat entry: a type "0" call returns a status. Status "1" asks for confirmation and
     * then sends a type "1" call before opening the chat; any other status opens the chat at once.
     */
    @OnClick(R.id.iv_chat)
    public void onClick() {
        if (!fxshx.equals("")) {
            Map<String, String> map = new HashMap<>();
            map.put("analyst_id", getIntent().getStringExtra("id"));
            map.put("type", "0");
            Api.post("http://api.app.example/app/live/analystGroup", this, map, new HttpUpdateView() {
                @Override
                public void onSuccess(String msg) {
                    FenxishiIntoResult result = new Gson().fromJson(msg, FenxishiIntoResult.class);
                    if (result.data.getStatus().equals("1")) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(FenxishiInfoActivity.this);
                        alert.setTitle("提示");
                        alert.setMessage("将与分析师对话,获取及时操作策略,需消耗1积分,时效24小时");
                        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> map = new HashMap<>();
                                map.put("analyst_id", getIntent().getStringExtra("id"));
                                map.put("type", "1");
                                Api.post("http://api.app.example/app/live/analystGroup", FenxishiInfoActivity.this, map, new HttpUpdateView() {
                                    @Override
                                    public void onSuccess(String msg) {
                                        // Registers the analyst in DemoHelper's tempUsers under
                                        // the chat account, with the avatar and name gathered in
                                        // getFxs.
                                        EaseUser user = new EaseUser(fxshx);
                                        user.setAvatar(aurl);
                                        user.setNick(aname);
                                        DemoHelper.getInstance().tempUsers.put(fxshx, user);
                                        UIHelp.toChat(FenxishiInfoActivity.this, fxshx);
                                    }

                                    @Override
                                    public void onFail(String msg, int errInt) {
                                        // A failed type "1" call shows the points-rules popup
                                        // anchored on the title bar.
                                        new JifenUtils().showJifenGuizePopupWindow(FenxishiInfoActivity.this, rvTitle, true);
                                    }

                                    @Override
                                    public void onProcess(long total, long current) {

                                    }
                                });
                            }
                        });
                        alert.setNegativeButton("取消", null);
                        alert.show();
                    } else {
                        UIHelp.toChat(FenxishiInfoActivity.this, fxshx);
                    }
                }

                @Override
                public void onFail(String msg, int errInt) {

                }

                @Override
                public void onProcess(long total, long current) {

                }
            });
        }
    }

    @OnClick(R.id.iv_Shoucang)
    public void Shoucang() {
        // Sends a delete or an add depending on the current flag; the flag and icon change only in
        // Suc, so a failed call leaves both as they were.
        if (isShoucang) {
            new ShouCangUtils().del(this, "1", getIntent().getStringExtra("id"), new ShouCangUtils.OnShouCangListener() {
                @Override
                public void Suc() {
                    isShoucang = false;
                    ivShoucang.setImageResource(R.mipmap.icon_fxsadd);
                }

                @Override
                public void Fail() {

                }
            });
        } else {
            new ShouCangUtils().add(this, "1", getIntent().getStringExtra("id"), new ShouCangUtils.OnShouCangListener() {
                @Override
                public void Suc() {
                    isShoucang = true;
                    ivShoucang.setImageResource(R.mipmap.icon_fxsdel);
                }

                @Override
                public void Fail() {

                }
            });
        }
    }
}
