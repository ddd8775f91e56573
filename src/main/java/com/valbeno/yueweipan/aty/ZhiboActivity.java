/*
 * Runs a live chat room screen whose room id comes from the intent extra "id". onCreate joins the
 * room through the EMClient chat room manager; on success, getInfo loads room details and the
 * latest messages over HTTP, and getFxs loads the analyst's profile. Messages are kept oldest
 * first in mData, which is handed to the adapter. Pull-to-refresh calls get, which asks for older
 * messages, and onSuccess puts them at the front of mData. Incoming room messages and sent
 * messages both cause a getInfo reload. The chat button and the analyst-only filter use fxshx, so
 * they depend on getFxs having returned.
 */
package com.valbeno.yueweipan.aty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.raltaren.superlistview.SuperListview;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.adapter.ZhibolistAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.FenxishiDataResult;
import com.valbeno.yueweipan.bean.httpresult.FenxishiIntoResult;
import com.valbeno.yueweipan.bean.httpresult.ZhiboInfoResult;
import com.valbeno.yueweipan.bean.httpresult.ZhiboMessageListResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.JifenUtils;
import com.valbeno.yueweipan.util.LogUtils;
import com.valbeno.yueweipan.util.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间
 */
public class ZhiboActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.listview)
    SuperListview listview;
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    @Bind(R.id.iv_imgfxs)
    CircleImageView ivImgfxs;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_only)
    TextView tvOnly;
    @Bind(R.id.et_text)
    EditText etText;

    /**
     * Messages in display order, oldest at index 0. The list is passed to the adapter when the
     * adapter is built, and each change made here is followed by adapter.notifyDataSetChanged().
     */
    private List<ZhiboMessageListResult.Data> mData;
    ZhibolistAdapter adapter;

    /**
     * Paging boundary sent to the server. It starts at the current time and is then taken from
     * loaded messages.
     */
    private long time_stamp;
    /**
     * Set to false when a page request returns no data or fails, and nothing here sets it back to
     * true. After that, pull-to-refresh only shows a toast.
     */
    private boolean isMore = true;
    /**
     * When true, the next non-empty page replaces mData instead of being added in front of it, and
     * the flag is then cleared.
     */
    public boolean shuaxin;
    /**
     * Analyst's chat account, set by getFxs and empty until that succeeds. While it is empty the
     * chat button does nothing, and the analyst-only filter keeps only messages whose send_user is
     * also "".
     */
    private String fxshx = "";
    /**
     * Analyst id from getInfo, used by the profile button and the chat permission requests.
     */
    private String fxsid = "";
    /**
     * Avatar URL and display name ("name(label)") that are put on the temporary chat user before
     * the chat opens.
     */
    String aurl = "";
    String aname = "";

    InputMethodManager inputManager;

    /**
     * Whether only the analyst's messages are shown; tv_only toggles it.
     */
    private boolean isOnly = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibo);
        // Must run before initView, because initView uses listview through its bound field.
        ButterKnife.bind(this);

        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initView();
    }

    @Override
    public void initView() {

        mData = new ArrayList<>();
        adapter = new ZhibolistAdapter(this, mData);

        UIHelp.setSuperListView(listview, adapter, null, this, "");
        // Loading more at the bottom is off, so older pages are fetched only through onRefresh.
        listview.setLoadingMore(false);

        // Provisional boundary. getInfo overwrites it once the room details arrive.
        time_stamp = System.currentTimeMillis();

        listview.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Hides the keyboard when the list is touched. Returning false leaves the touch
                // unconsumed, so the list still scrolls.
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                {
                    if (getCurrentFocus() != null)
                    {
                        inputManager.hideSoftInputFromWindow(ZhiboActivity.this.getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });

        // The loading view stays up until getInfo gets a response or the join fails.
        showLoading();

        // Both join callbacks use runOnUiThread before touching views or starting requests.
        EMClient.getInstance().chatroomManager().joinChatRoom(getIntent().getStringExtra("id"), new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(final EMChatRoom value) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        //加入成功
                        getInfo();

                        // The room and message listeners are added only if the activity is still
                        // open and the joined room id equals the requested one.
                        if(!ZhiboActivity.this.isFinishing() && getIntent().getStringExtra("id").equals(value.getId())){
                            addChatRoomChangeListenr();
                        }

                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // A failed join closes the screen before the toast is shown.
                        dissLoadingView();
                        finish();// 退出聊天室
                        showToast("进入直播间失败");
                    }
                });

            }
        });

    }

    EMChatRoomChangeListener chatRoomChangeListener;
    /**
     * Registers the room listener and also messageListener; onDestroy removes both.
     */
    protected void addChatRoomChangeListenr() {
        chatRoomChangeListener = new EMChatRoomChangeListener() {

            @Override
            public void onChatRoomDestroyed(String roomId, String roomName) {
                // The destroy event is handled only when it is for this screen's room.
                if (roomId.equals(ZhiboActivity.this.getIntent().getStringExtra("id"))) {
                    showToast(" room : " + roomId + " with room name : " + roomName + " was destroyed");
                    finish();
                }
            }

            @Override
            public void onMemberJoined(String roomId, String participant) {

            }

            @Override
            public void onMemberExited(String roomId, String roomName, String participant) {

            }

            @Override
            public void onMemberKicked(String roomId, String roomName, String participant) {
                if (roomId.equals(ZhiboActivity.this.getIntent().getStringExtra("id"))) {
                    String curUser = EMClient.getInstance().getCurrentUser();
                    // Only when the kicked participant is the current user does the screen leave
                    // the room and close.
                    if (curUser.equals(participant)) {
                        EMClient.getInstance().chatroomManager().leaveChatRoom(ZhiboActivity.this.getIntent().getStringExtra("id"));
                        finish();
                    }
                }
            }

        };
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomChangeListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    private void getInfo(){

        // After ButterKnife.unbind in onDestroy, tvNickname is null, so a late call, such as the
        // 3-second reload after sending, does nothing.
        if(tvNickname != null){
            Map<String, String> map = new HashMap<>();
            map.put("roomid", getIntent().getStringExtra("id"));
            // Asks for the room details plus up to 20 messages.
            map.put("size", "20");
            Api.post("http://api.livehost.example/app/live/getLiveDetail", ZhiboActivity.this, map, new HttpUpdateView() {
                @Override
                public void onSuccess(String msg) {

                    dissLoadingView();

                    Gson gson = new Gson();
                    ZhiboInfoResult result = gson.fromJson(msg, ZhiboInfoResult.class);

                    tvNickname.setText(result.data.getJo().getAnalyst_name()+"("+result.data.getJo().getAlabel()+")");

                    // Every successful getInfo also reloads the analyst's profile, which refreshes
                    // fxshx and the adapter's analyst data.
                    getFxs(result.data.getJo().getAnalyst_id());

                    fxsid = result.data.getJo().getAnalyst_id();

                    // The whole list is replaced, so messages added by earlier paging are dropped
                    // on each reload.
                    mData.clear();

                    // Copies ja in reverse, so ja [c, b, a] becomes mData [a, b, c], with ja's
                    // last element at index 0.
                    for (int i = result.data.getJa().size()-1;i>=0;i--){
                        mData.add(result.data.getJa().get(i));
                    }

                    // Status "0" selects the first label; any other value, including a missing
                    // code, selects the second.
                    if(result.data.getJo().getStatus().equals("0"))
                        tvDes.setText("直播中");
                    else
                        tvDes.setText("休息中");


                    if(isOnly){
                        // Removing index i shifts later items down, so i and len are both reduced
                        // to check the same index again. For [A, x, A], i=1 removes x, len becomes
                        // 2, and i=1 then checks the second A.
                        for (int i = 0, len = mData.size(); i < len; i++) {
                            if (!mData.get(i).getSend_user().equals(fxshx)) {
                                mData.remove(i);
                                len--;
                                i--;
                            }
                        }
                    }


                    adapter.notifyDataSetChanged();

                    // With no messages the boundary goes back to now. Otherwise it becomes the
                    // time stamp of ja's last element, the oldest message loaded, whether or not
                    // the filter kept it.
                    if (mData.size() == 0) {
                        time_stamp = System.currentTimeMillis();
                    } else {
                        time_stamp = Long.valueOf(result.data.getJa().get(result.data.getJa().size() - 1).getTime_stamp());

                        //定位listview
                        listview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                listview.getList().setSelection(mData.size() - 1);
                            }
                        }, 300);
                    }
                }

                @Override
                public void onFail(String msg, int errInt) {
                    // Any failure closes the screen, including reloads started by incoming
                    // messages or the tv_only toggle.
                    dissLoadingView();
                    finish();
                }

                @Override
                public void onProcess(long total, long current) {

                }

            });
        }

    }

    /**
     * Loads the analyst's profile by id and pushes name, account and avatar into the adapter. The
     * adapter needs these before it can render analyst rows.
     */
    private void getFxs(String id){

        Map<String, String> map = new HashMap<>();
        map.put("analyst_id", id);
        Api.post("http://api.livehost.example/app/live/getAnalystDetatil", ZhiboActivity.this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {

                Gson gson = new Gson();
                FenxishiDataResult result = gson.fromJson(msg, FenxishiDataResult.class);

                String imgurl = "";
                // With no thumbnail, a placeholder icon is shown, imgurl stays "" and aurl keeps
                // its previous value.
                if(result.data.getImg().getThumbnail() != null){
                    Picasso.with(ZhiboActivity.this).load(result.data.getImg().getThumbnail()).into(ivImgfxs);
                    imgurl = result.data.getImg().getThumbnail();
                    aurl = result.data.getImg().getThumbnail();
                }else{
                    ivImgfxs.setImageResource(R.mipmap.icon_nologin);
                }

                aname = result.data.getName()+"("+result.data.getLabel()+")";
                // The only place fxshx is set; it enables the chat button and the analyst filter.
                fxshx = result.data.getAccount();

                adapter.setFxs(result.data.getName()+"("+result.data.getLabel()+")", result.data.getAccount(), imgurl);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg, int errInt) {

            }

            @Override
            public void onProcess(long total, long current) {

            }

        });
    }



    private void get(){
        // The boundary is the time stamp of mData's first, oldest item. It falls back to
        // time_stamp only when the list is empty.
        if(mData.size()> 0) {
            time_stamp = Long.valueOf(mData.get(0).getTime_stamp());
        }


        Map<String, String> map = new HashMap<>();
        map.put("size", "20");
        map.put("time_stamp","" + time_stamp);
        System.out.println("time_stamp:"+time_stamp);
        map.put("phone",VvApp.user.getPhone());
        map.put("roomid", getIntent().getStringExtra("id"));
        // Sends the analyst account as send_user; it is "" if getFxs has not yet succeeded.
        map.put("send_user",fxshx);

        // The activity itself is the callback, so the response arrives in this class's onSuccess
        // or onFail.
        Api.post("http://api.livehost.example/app/live/getEasemobMsg",ZhiboActivity.this,map,ZhiboActivity.this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the registrations from addChatRoomChangeListenr, leaves the room and deletes the
        // local conversation for the room id.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(chatRoomChangeListener);
        EMClient.getInstance().chatroomManager().leaveChatRoom(getIntent().getStringExtra("id"));
        EMClient.getInstance().chatManager().deleteConversation(getIntent().getStringExtra("id"), true);

        // Unbinding last nulls the view fields; getInfo checks tvNickname for this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        if (isMore) {
            get();
        } else {
            // Once isMore is false, the refresh spinner is stopped here, because no request will
            // finish it.
            showToast("没有更多数据了");
            listview.showList();
            listview.getSwipeToRefresh().setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(String msg) {
        // A failure inside showList is logged so that it does not stop the page from being
        // processed.
        try {
            listview.showList();
        } catch (Exception e) {
            LogUtils.e("listview.showList()", e.toString());
        }

        Gson gson = new Gson();
        ZhiboMessageListResult result = gson.fromJson(msg, ZhiboMessageListResult.class);

        // An empty or missing page ends paging for the rest of this screen's life.
        if ((result.data == null) || (result.data.size() == 0)) {
            listview.setLoadingMore(false);
            listview.hideMoreProgress();
            listview.getSwipeToRefresh().setRefreshing(false);
            isMore = false;
        } else {
            if (shuaxin) {
                shuaxin = false;
                mData.clear();
            }

            // num is the row count before the page is added, used below to keep the previously
            // first row in view.
            final int num = mData.size();

            for (int i = 0; i < result.data.size(); i++) {
                // Each item is inserted at index 0, which reverses the page: data [c, b, a] added
                // to [d, e] gives [a, b, c, d, e].
                mData.add(0, result.data.get(i));
            }

            if(isOnly){
                for (int i = 0, len = mData.size(); i < len; i++) {
                    if (!mData.get(i).getSend_user().equals(fxshx)) {
                        mData.remove(i);
                        len--;
                        i--;
                    }
                }
            }

            // Takes the time stamp of the page's first element. The next get() replaces it with
            // mData's first item whenever the list is not empty.
            time_stamp = Long.valueOf(result.data.get(0).getTime_stamp());

            adapter.notifyDataSetChanged();

            // The first page jumps to the bottom. Later pages select index size − num, the row
            // that was first before; for 20 old rows plus 20 new, that is index 20.
            if (num == 0) {
                listview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.getList().setSelection(mData.size() - 1);
                    }
                }, 0);
            } else {
                listview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listview.getList().setSelection(mData.size() - num);
                    }
                }, 0);

                listview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 100 ms later the list scrolls smoothly to the same row, then 600 px
                        // upward so that part of the new page shows.
                        listview.getList().smoothScrollToPosition(mData.size() - num);
                        listview.getList().smoothScrollBy(-600, 0);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void onFail(String msg, int errInt) {
        // Any failure also ends paging and stops the refresh spinner.
        isMore = false;
        listview.showList();
        listview.getSwipeToRefresh().setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    EMMessageListener messageListener = new EMMessageListener() {
        private BroadcastReceiver broadCastReceiver = null;

        @Override
        public void onMessageReceived(List<EMMessage> messages) {

            for (EMMessage message : messages) {
                // Only chat-room messages sent to this room count. The message itself is not
                // added; the list is reloaded from the server through getInfo on the UI thread.
                if(message.getChatType() == EMMessage.ChatType.ChatRoom){

                    LogUtils.i("messageListener",message.getTo()+" "+ getIntent().getStringExtra("id"));

                    if(message.getTo().equals(getIntent().getStringExtra("id"))){
                        runOnUiThread(new Runnable() {
                            public void run() {

                                getInfo();

                            }
                        });
                    }
                }

            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };


    @OnClick({R.id.tv_only,R.id.back, R.id.iv_tochat, R.id.rv_fxs, R.id.tv_send})
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();

        switch (view.getId()) {

            case R.id.rv_fxs:
                // Opens the analyst screen with fxsid, which is "" if getInfo has not succeeded
                // yet.
                UIHelp.toFxs(ZhiboActivity.this, fxsid);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_tochat:
                // The chat flow starts only after getFxs has supplied the analyst account.
                if (!fxshx.equals("")) {

                    //判断是否可以聊天
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("analyst_id", fxsid);
                    // Type "0" checks chat access. Status "1" leads to a confirm dialog about
                    // spending 1 point, and any other status opens the chat directly.
                    map2.put("type", "0");
                    Api.post("http://api.livehost.example/app/live/analystGroup", ZhiboActivity.this, map2, new HttpUpdateView() {
                        @Override
                        public void onSuccess(String msg) {

                            Gson gson = new Gson();
                            FenxishiIntoResult fenxishiIntoResult = gson.fromJson(msg, FenxishiIntoResult.class);
                            if (fenxishiIntoResult.data.getStatus().equals("1")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ZhiboActivity.this);
                                builder.setTitle("提示");
                                builder.setMessage("将与分析师对话,获取及时操作策略,需消耗1积分,时效24小时");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        //消耗积分
                                        Map<String, String> map2 = new HashMap<>();
                                        map2.put("analyst_id", fxsid);
                                        // Type "1" spends the point. On success the analyst is put
                                        // into tempUsers with aurl and aname before the chat
                                        // opens; on failure the points rules popup opens, anchored
                                        // to rvTitle.
                                        map2.put("type", "1");
                                        Api.post("http://api.livehost.example/app/live/analystGroup", ZhiboActivity.this, map2, new HttpUpdateView() {
                                            @Override
                                            public void onSuccess(String msg) {
                                                //跳转
                                                EaseUser easeUser = new EaseUser(fxshx);
                                                easeUser.setAvatar(aurl);
                                                easeUser.setNick(aname);
                                                DemoHelper.getInstance().tempUsers.put(fxshx, easeUser);
                                                UIHelp.toChat(ZhiboActivity.this, fxshx);
                                            }

                                            @Override
                                            public void onFail(String msg, int errInt) {

                                                JifenUtils jifenUtils = new JifenUtils();
                                                jifenUtils.showJifenGuizePopupWindow(ZhiboActivity.this, rvTitle, true);
                                            }

                                            @Override
                                            public void onProcess(long total, long current) {

                                            }

                                        });

                                    }
                                });
                                builder.setNegativeButton("取消", null);
                                builder.show();

                            } else {
                                //跳转
                                UIHelp.toChat(ZhiboActivity.this, fxshx);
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
                break;

            case R.id.tv_only://仅看分析师

                // Turning the filter on removes non-analyst rows locally. Turning it off calls
                // getInfo, because the removed rows are gone and must be reloaded.
                isOnly = !isOnly;
                if(isOnly){
                    tvOnly.setTextColor(getResources().getColor(R.color.org));
                    tvOnly.setBackgroundResource(R.drawable.qingke_org_bg);
                }else{
                    tvOnly.setTextColor(getResources().getColor(R.color.text_tips_color));
                    tvOnly.setBackgroundResource(R.drawable.qingke_gary_bg);
                }

                if(isOnly){
                    for (int i = 0, len = mData.size(); i < len; i++) {
                        if (!mData.get(i).getSend_user().equals(fxshx)) {
                            mData.remove(i);
                            len--;
                            i--;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else{

                    getInfo();
                }

                break;
            case R.id.tv_send:

                // Only spaces are stripped for the blank check, so text made of tabs or newlines
                // is still sent.
                if(!etText.getText().toString().replace(" ","").equals("")){

                    EMMessage message = EMMessage.createTxtSendMessage(etText.getText().toString(), getIntent().getStringExtra("id"));
                    message.setMsgTime(System.currentTimeMillis());
                    message.setAttribute("em_ignore_notification", true);
                    message.setChatType(EMMessage.ChatType.ChatRoom);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The local conversation is deleted right after sending, as in onDestroy; the
                    // list shows only what the server returns.
                    EMClient.getInstance().chatManager().deleteConversation(getIntent().getStringExtra("id"), true);

                    //传放在自己的服务器
                    showLoading();
                    Map<String, String> map2 = new HashMap<>();
                    // The formatted time and time_stamp both come from the same now value, so the
                    // two fields agree. The date uses the device's default time zone.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    long now = System.currentTimeMillis();
                    Date date = new Date(now);
                    map2.put("text", etText.getText().toString());
                    map2.put("time", "" + simpleDateFormat.format(date));
                    map2.put("time_stamp", ""+now);
                    map2.put("type", "1");
                    map2.put("roomid", getIntent().getStringExtra("id"));
                    map2.put("send_user", VvApp.user.getPhone());

                    Api.post("http://api.livehost.example/app/live/addEasemobMsg", ZhiboActivity.this, map2, new HttpUpdateView() {
                        @Override
                        public void onSuccess(String msg) {
                            dissLoadingView();

                            etText.setText("");

                            // After 3 seconds the list is reloaded so the sent message appears. If
                            // the screen has been unbound by then, getInfo does nothing.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getInfo();
                                }
                            },3000);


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

                break;

        }
    }

}
