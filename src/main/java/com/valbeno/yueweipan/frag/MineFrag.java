/*
 * Shows the user's profile on the "mine" screen and signs the user in to the chat client. Each
 * view creation, each resume and each RefreshLogin event runs initView, which checks the stored
 * auto-login flag. When the flag is off, initView shows the logged-out state. When it is on,
 * initView fills the views from the cached VvApp.user, posts the stored phone to fetch fresh user
 * data, replaces VvApp.user and the stored user id, refreshes the views and then calls HXLogin.
 * EventBus registration in onCreateView is paired with unregistering and unbinding in
 * onDestroyView.
 */
package com.valbeno.yueweipan.frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.aty.EditMyInfoActivty;
import com.valbeno.yueweipan.aty.HelpActivity;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.MessageListActivity;
import com.valbeno.yueweipan.aty.MyJifenActivity;
import com.valbeno.yueweipan.aty.SettingsActivity;
import com.valbeno.yueweipan.aty.ShouCangActivity;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.VVEvents;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFrag extends Fragment {

    /**
     * These fields are filled by the generated binder in onCreateView and set back to null in
     * onDestroyView, so they are only usable between those two calls.
     */
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_qianming)
    TextView tvQianming;
    @Bind(R.id.tv_jf)
    TextView tvJf;

    /**
     * A null bundle leaves the arguments unset, and nothing in this class reads them.
     */
    public static MineFrag newInstance(Bundle bundle) {
        MineFrag mineFrag = new MineFrag();
        if (bundle != null) {
            mineFrag.setArguments(bundle);
        }
        return mineFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_mine, container, false);
        ButterKnife.bind(this, contentView);
        // This registration is matched by the unregister in onDestroyView, so events reach
        // initView only while the views are bound.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // These placeholder texts stay visible when the flag is on but no cached user exists,
        // until the request answers. If the request fails, they remain.
        tvName.setText("登录中");
        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvQianming.setText("正在登录");
        ivAvatar.setImageResource(R.mipmap.icon_nologin);
        initView();
        return contentView;
    }

    /**
     * On first display, both onCreateView and onResume run initView, and each run posts its own
     * user request. Returning from another screen posts the request again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With the default thread mode, this handler runs on the thread that posted the event, and
     * initView changes views.
     */
    @Subscribe
    public void onEventMainThread(VVEvents.RefreshLogin event) {
        if (event != null) {
            initView();
        }
    }

    /**
     * The branch depends only on the stored auto-login flag, not on whether VvApp.user is set.
     */
    public void initView() {

        if (!PreferencesUtils.isAuto(getActivity())) {
            tvName.setText("尚未登录");
            tvName.setCompoundDrawables(null, null, null, null);
            tvQianming.setText("点击进入登录与注册");
            ivAvatar.setImageResource(R.mipmap.icon_nologin);
            tvJf.setText("");
        } else {
            // With no cached user, only the network answer fills the views.
            if (VvApp.user != null) {
                tvName.setText(VvApp.user.getNickname());
                int grade = Integer.valueOf(VvApp.user.getGrade());
                String qianming = "";
                // Grades 0 and 1 share the first title, and grades 2 to 6 each get their own
                // title; for example, grade 4 shows the fourth title. Any other grade leaves the
                // title empty.
                switch (grade) {
                    case 0:
                    case 1:
                        qianming = "新秀";
                        break;
                    case 2:
                        qianming = "少侠";
                        break;
                    case 3:
                        qianming = "大侠";
                        break;
                    case 4:
                        qianming = "堂主";
                        break;
                    case 5:
                        qianming = "掌门";
                        break;
                    case 6:
                        qianming = "盟主";
                        break;
                }
                tvJf.setText(VvApp.user.getIntegral());

                tvQianming.setText(qianming);
                // The avatar is loaded with Picasso only when both the image object and its URL
                // are present. Otherwise the logged-out icon is shown.
                if (VvApp.user.img != null && VvApp.user.img.getUrl() != null) {
                    Picasso.with(getActivity()).load(VvApp.user.img.getUrl()).into(ivAvatar);
                } else {
                    ivAvatar.setImageResource(R.mipmap.icon_nologin);
                }

            }
            // The request body holds only the phone number saved in preferences.
            Map<String, String> map = new HashMap<>();
            map.put("phone", PreferencesUtils.getString(getActivity(), PreferencesUtils.PHONE));
            Api.post("http://api.app.example/app/user/getUser", getActivity(), map, new HttpUpdateView() {
                @Override
                public void onSuccess(String msg) {
                    // The answer can arrive after onDestroyView has unbound the views. All four
                    // fields are cleared together, so checking tvName covers all of them.
                    if (tvName == null) return;
                    UserResult userResult = new Gson().fromJson(msg, UserResult.class);

                    // A null nickname shows a prompt to set one instead of an empty name.
                    if (userResult.getData().getNickname() == null) {
                        tvName.setText("还没设置呢称");
                    } else {
                        tvName.setText(userResult.getData().getNickname());
                    }

                    // This grade mapping matches the cached branch: 0 and 1 give the same title,
                    // and unknown grades give an empty string.
                    int grade = Integer.valueOf(userResult.getData().getGrade());
                    String qianming = "";
                    switch (grade) {
                        case 0:
                            qianming = "新秀";
                            break;
                        case 1:
                            qianming = "新秀";
                            break;
                        case 2:
                            qianming = "少侠";
                            break;
                        case 3:
                            qianming = "大侠";
                            break;
                        case 4:
                            qianming = "堂主";
                            break;
                        case 5:
                            qianming = "掌门";
                            break;
                        case 6:
                            qianming = "盟主";
                            break;
                    }
                    tvQianming.setText(qianming);
                    // Each successful answer replaces this listener. A tap checks the login flag
                    // again, because it can change after the answer arrives.
                    tvQianming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!PreferencesUtils.isAuto(getActivity())) {
                                UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("你当前等级为:" + tvQianming.getText().toString());
                                // The dialog lists score ranges for each title; for example, a
                                // score of 20 up to but not including 100 falls in the second
                                // title. The OK button only closes the dialog.
                                builder.setMessage(
                                        "等级介绍：\n0≤新秀＜20\n20≤少侠＜100\n" +
                                                "100≤大侠＜1000\n1000≤堂主＜5000\n"
                                                +
                                                "5000≤掌门＜10000\n10000≤盟主" + "<100000");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                builder.show();
                            }
                        }
                    });

                    // VvApp.user must be replaced before HXLogin, because HXLogin reads the phone
                    // and nickname from it.
                    VvApp.user = userResult.getData();
                    PreferencesUtils.putString(getActivity(), PreferencesUtils.USERID, VvApp.user.getId());
                    tvJf.setText(VvApp.user.getIntegral());
                    if (VvApp.user.img != null && VvApp.user.img.getUrl() != null) {
                        Picasso.with(getActivity()).load(VvApp.user.img.getUrl()).into(ivAvatar);
                    } else {
                        ivAvatar.setImageResource(R.mipmap.icon_nologin);
                    }


                    // This runs after every successful fetch, so each resume repeats the chat
                    // login.
                    HXLogin();
                }

                // A failure leaves the placeholder or cached values on screen.
                @Override
                public void onFail(String msg, int errInt) {
                }

                @Override
                public void onProcess(long total, long current) {
                }
            });
        }

    }

    //聊天登录
    public void HXLogin() {
        // This method needs VvApp.user to be non-null; it is called only after onSuccess has
        // assigned it.
        DemoDBManager.getInstance().closeDB();

        // reset current user name before login
        System.out.println("<=Test=>263" + VvApp.user.getPhone());

        DemoHelper.getInstance().setCurrentUserName(VvApp.user.getPhone());

        final long start = System.currentTimeMillis();
        // 调用sdk登陆方法登陆聊天服务器
        Log.d("MineFrag", "EMClient.getInstance().login");

        // The chat account name is the user's phone, the same value set as the helper's current
        // user name above.
        EMClient.getInstance().login(VvApp.user.getPhone(), "123456", new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d("MineFrag", "login: onSuccess");


                // ** manually load all local groups and conversations
                EMClient.getInstance().groupManager().loadAllGroups();
                // Groups and conversations are loaded into memory only after a successful login.
                EMClient.getInstance().chatManager().loadAllConversations();
                VvApp.currentUserNick = VvApp.user.getNickname();
                // The nickname update runs only when a nickname exists. It is trimmed and sent on
                // a new thread, so the call stays off the callback's thread.
                if (!(VvApp.user.getNickname() == null)) {
                    new Thread(new Runnable() {
                        public void run() {
                            boolean updatenick = EMClient.getInstance().updateCurrentUserNick(
                                    VvApp.currentUserNick.trim());
                            if (!updatenick) {
                                Log.e("LoginActivity", "update current user nick fail");
                            }
                        }
                    }).start();
                }


            }

            @Override
            public void onProgress(int progress, String status) {
                Log.d("MineFrag", "login: onProgress");
            }

            @Override
            public void onError(final int code, final String message) {
                Log.d("MineFrag", "login: onError: " + code);
                // The toast shows the message that the chat SDK returned for the failed login.
                ToastUtils.show(getActivity(),"登录聊天服务器失败:" + message);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any late network answer sees a null tvName and returns early.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Four of the rows send a logged-out user to the login screen instead of their own screen.
     * Help opens whatever the login state.
     */
    @OnClick({R.id.rl_my, R.id.ly_myjf, R.id.ly_mystar, R.id.ly_help, R.id.ly_mymes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my:
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    UIHelp.toAnotherActivity(getActivity(), EditMyInfoActivty.class);
                }
                break;
            case R.id.ly_myjf:
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    UIHelp.toAnotherActivity(getActivity(), MyJifenActivity.class);
                }
                break;
            case R.id.ly_mystar:
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    UIHelp.toAnotherActivity(getActivity(), ShouCangActivity.class);
                }
                break;
            case R.id.ly_mymes:
                if (!PreferencesUtils.isAuto(getActivity())) {
                    UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
                } else {
                    UIHelp.toAnotherActivity(getActivity(), MessageListActivity.class);
                }
                break;
            case R.id.ly_help:
                UIHelp.toAnotherActivity(getActivity(), HelpActivity.class);
                break;
        }
    }

    /**
     * The settings icon opens settings with no login check.
     */
    @OnClick(R.id.iv_setting)
    public void onClick() {
        getActivity().startActivity(new Intent(getActivity(), SettingsActivity.class));
    }
}
