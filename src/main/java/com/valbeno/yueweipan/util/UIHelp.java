/*
 * Central helpers for opening the app's screens, setting up a SuperListview, and handling server
 * result codes that call for signing in again. Nearly every to* method builds an explicit Intent,
 * attaches extras under fixed string keys, and passes it to slideStartActivity. When the caller
 * needs a value back in onActivityResult, it goes to slideStartActivityForResult with the target's
 * request code instead. dealWithFromCode and showRelogin share the static isShownReLogin flag so
 * that only one re-login dialog is open at a time. That dialog refreshes the token with the stored
 * phone number and the typed password, then announces the outcome on EventBus.
 */
package com.valbeno.yueweipan.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.hyphenate.chatuidemo.ui.LoginActivity;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.aty.BindCardActivity;
import com.valbeno.yueweipan.aty.ChongZhiModeActivity;
import com.valbeno.yueweipan.aty.ChoseCheckBoxListActivty;
import com.valbeno.yueweipan.aty.ChoseCityActivty;
import com.valbeno.yueweipan.aty.ChoseListActivty;
import com.valbeno.yueweipan.aty.EditQianmingActivty;
import com.valbeno.yueweipan.aty.FenxishiInfoActivity;
import com.valbeno.yueweipan.aty.HangqingActivty;
import com.valbeno.yueweipan.aty.HangqingHengActivty;
import com.valbeno.yueweipan.aty.HuodongDetailsActivity;
import com.valbeno.yueweipan.aty.ImageBroseActivity;
import com.valbeno.yueweipan.aty.JeWebViewActivity;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.OrderFinActivty;
import com.valbeno.yueweipan.aty.OrderPCActivty;
import com.valbeno.yueweipan.aty.PhotoActivity;
import com.valbeno.yueweipan.aty.QuoteHangqingActivity;
import com.valbeno.yueweipan.aty.ShowWebViewActivty;
import com.valbeno.yueweipan.aty.ShowZhiFuActivty;
import com.valbeno.yueweipan.aty.UserDetailsActivity;
import com.valbeno.yueweipan.aty.VideoActivity;
import com.valbeno.yueweipan.aty.ZhiboActivity;
import com.valbeno.yueweipan.bean.httpresult.CommonResult;
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UIHelp {

    /**
     * 标志是否已经显示重新登录对话框，防止弹出多个对话框
     */
    private static boolean isShownReLogin = false;

    /**
     * 开启新Activity
     *
     * @param context
     * @param intent
     */
    public static void slideStartActivity(Context context, Intent intent) {
        // The context must be an Activity; any other context throws ClassCastException here, which
        // callers do not catch. No transition animation is applied on this path.
        Activity activity = (Activity) context;
        activity.startActivity(intent);
    }

    /**
     * 从右侧滑动开启新Activity，并且获取返回值
     *
     * @param context
     * @param intent
     */
    public static void slideStartActivityForResult(Context context,
                                                   Intent intent, int requestCode) {
        // makeCustomAnimation turns the enter and exit animations into an options bundle that goes
        // along with the launch.
        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeCustomAnimation(context, R.anim.slide_in_from_right,
                        R.anim.slide_out_from_left);
        try {
            // Any Throwable is swallowed, including a ClassCastException from a non-Activity
            // context or an ActivityNotFoundException, so a failed launch silently opens nothing.
            ActivityCompat.startActivityForResult((Activity) context, intent,
                    requestCode, compat.toBundle());
        } catch (Throwable e) {

        }
    }

    /**
     * 打开主界面并清除其上的界面
     */
    public static void toMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // If MainActivity already sits in the task, every activity above it is closed; without
        // SINGLE_TOP and in standard launch mode, MainActivity itself is also recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        slideStartActivity(context, intent);
    }


    public static void toImageBrowse(Context context, ArrayList<String> imgs, int position) {
        Intent intent = new Intent(context, ImageBroseActivity.class);
        // The target receives the start index under "position" and the image list under "imgs".
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgs", imgs);
        UIHelp.slideStartActivity(context, intent);
    }

    /**
     * 打开另外一个界面
     *
     * @param context
     * @param clazz
     */
    public static void toAnotherActivity(Context context, Class clazz) {
        Intent intent = new Intent(context, clazz);
        // With FLAG_ACTIVITY_NEW_TASK the target may land in a different task when its task
        // affinity differs from the caller's.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        slideStartActivity(context, intent);
    }

    public static void toAnotherActivity(Context context, Class clazz, Map<String, String> dataMap) {
        Intent intent = new Intent(context, clazz);
        // Each map entry becomes a String extra under its own key; an empty map adds none and a
        // null map throws NullPointerException.
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        slideStartActivity(context, intent);
    }

    public static void toUserDetails(Context context, String uid) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        // The user id travels under "id"; the four-argument overload adds "oid" and "gid"
        // alongside it.
        intent.putExtra("id", uid);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toUserDetails(Context context, String uid, String oid, String gid) {
        Intent intent = new Intent(context, UserDetailsActivity.class);
        intent.putExtra("id", uid);
        intent.putExtra("oid", oid);
        intent.putExtra("gid", gid);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toChoselist(Context context, ArrayList<String> texts, String title) {
        Intent intent = new Intent(context, ChoseListActivty.class);
        intent.putStringArrayListExtra("list", texts);
        intent.putExtra("title", title);
        // The chosen value comes back to the calling Activity's onActivityResult with
        // ChoseListActivty.TEXT_REQUEST as the request code.
        UIHelp.slideStartActivityForResult(context, intent, ChoseListActivty.TEXT_REQUEST);
    }

    public static void toChoseCheckboxlist(Context context, ArrayList<String> texts, String title) {
        Intent intent = new Intent(context, ChoseCheckBoxListActivty.class);
        intent.putStringArrayListExtra("list", texts);
        intent.putExtra("title", title);
        // Shares its request code with toChoseShenCaiCheckboxlist, which differs only by the extra
        // "num".
        UIHelp.slideStartActivityForResult(context, intent, ChoseCheckBoxListActivty.TEXT_REQUEST);
    }

    public static void toChoseShenCaiCheckboxlist(Context context, ArrayList<String> texts, String title, int num) {
        Intent intent = new Intent(context, ChoseCheckBoxListActivty.class);
        intent.putStringArrayListExtra("list", texts);
        intent.putExtra("title", title);
        intent.putExtra("num", num);
        UIHelp.slideStartActivityForResult(context, intent, ChoseCheckBoxListActivty.TEXT_REQUEST);
    }

    public static void toChoseCity(Context context, String title) {
        Intent intent = new Intent(context, ChoseCityActivty.class);
        intent.putExtra("title", title);
        // Result arrives with ChoseCityActivty.CITY_REQUEST; only the title is passed in.
        UIHelp.slideStartActivityForResult(context, intent, ChoseCityActivty.CITY_REQUEST);
    }

    public static void toEditQianming(Context context, String text) {
        Intent intent = new Intent(context, EditQianmingActivty.class);
        intent.putExtra("text", text);
        // The current text is passed in so it can be edited, and the result comes back with
        // EditQianmingActivty.TEXT_REQUEST.
        UIHelp.slideStartActivityForResult(context, intent,EditQianmingActivty.TEXT_REQUEST);
    }


    public static void toVideo(Context context, String path) {
        Intent intent = new Intent(context, VideoActivity.class);
        // The video path goes under "url", the same key the web view helpers use.
        intent.putExtra("url", path);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toQuoteHangqing(Context context, String symbol, double quote, double open, double preClose, double high, double low,String openDate,String closeDate,String newDate) {
        // The prices travel as double extras and the three dates as strings, each under the name
        // of its parameter.
        Intent intent = new Intent(context, QuoteHangqingActivity.class);
        intent.putExtra("symbol", symbol);
        intent.putExtra("quote", quote);
        intent.putExtra("open", open);
        intent.putExtra("preClose", preClose);
        intent.putExtra("high", high);
        intent.putExtra("low", low);
        intent.putExtra("openDate", openDate);
        intent.putExtra("closeDate", closeDate);
        intent.putExtra("newDate", newDate);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toHangqing(Context context, String symbol) {
        Intent intent = new Intent(context, HangqingActivty.class);
        intent.putExtra("symbol", symbol);
        UIHelp.slideStartActivity(context, intent);
    }


    public static void toOrderPC(Context context, String oid) {
        Intent intent = new Intent(context, OrderPCActivty.class);
        // Each order overload puts the id under "orderId"; the others add "desc", "contract", the
        // boolean "show" or the double "newMoney".
        intent.putExtra("orderId", oid);
        UIHelp.slideStartActivity(context, intent);
    }


    public static void toOrderPC(Context context, String oid, String desc, String contract, boolean show) {
        Intent intent = new Intent(context, OrderPCActivty.class);
        intent.putExtra("orderId", oid);
        intent.putExtra("desc", desc);
        intent.putExtra("contract", contract);
        intent.putExtra("show", show);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toOrderPCNewMoney(Context context, String oid, String contract, double newMoney) {
        Intent intent = new Intent(context, OrderPCActivty.class);
        intent.putExtra("orderId", oid);
        intent.putExtra("contract", contract);
        intent.putExtra("newMoney", newMoney);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toOrderFin(Context context, String oid, String productName) {
        Intent intent = new Intent(context, OrderFinActivty.class);
        // productName travels with the id so the target screen has it without another lookup.
        intent.putExtra("orderId", oid);
        intent.putExtra("productName", productName);
        UIHelp.slideStartActivity(context, intent);
    }


    public static void toHangqingHeng(Context context, String symbol) {
        Intent intent = new Intent(context, HangqingHengActivty.class);
        intent.putExtra("symbol", symbol);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toZhibo(Context context, String id) {
        Intent intent = new Intent(context, ZhiboActivity.class);
        intent.putExtra("id", id);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toFxs(Context context, String id) {
        Intent intent = new Intent(context, FenxishiInfoActivity.class);
        intent.putExtra("id", id);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toHuodong(Context context, String id) {
        Intent intent = new Intent(context, HuodongDetailsActivity.class);
        intent.putExtra("id", id);
        UIHelp.slideStartActivity(context, intent);
    }


    public static void toChat(Context context, String hx_username) {
        Intent intent = new Intent(context, ChatActivity.class);
        // A direct chat sets only "userId", so no chatType extra is sent; toChatGroup puts the
        // group id under the same key and adds chatType 2.
        intent.putExtra("userId", hx_username);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toChatGroup(Context context, String groupId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", groupId);
        //群聊
        intent.putExtra("chatType", 2);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toPhoto(Context context, int position, List<CommonResult.Image> images) {
        // A null list opens nothing. The list is cast to Serializable, which throws
        // ClassCastException when the List implementation is not serializable.
        if (images != null) {
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtra("param_position", position);
            intent.putExtra("param_images", (Serializable) images);
            UIHelp.slideStartActivity(context, intent);
        }
    }

    public static void setSuperListView(SuperListview mListview, ListAdapter mAdapter, OnMoreListener onMoreListener, SwipeRefreshLayout.OnRefreshListener mRefreshListener, String emptyStr) {
        // Wires the adapter, load-more, pull-to-refresh and the empty layout in one call; the 1
        // passed to setupMoreListener sets how close to the end of the list loading more starts.
        mListview.setAdapter(mAdapter);
        // 设置加载更多
        mListview.setupMoreListener(onMoreListener, 1);
        // use the SwipeRefreshLayout
        mListview.getSwipeToRefresh().setEnabled(true);
        // Refresh is enabled before the listener is attached; all four color slots use main_color,
        // so the spinner shows a single color.
        mListview.getSwipeToRefresh().setOnRefreshListener(mRefreshListener);
        mListview.getSwipeToRefresh().setColorSchemeResources(
                R.color.main_color, R.color.main_color,
                R.color.main_color, R.color.main_color);
        // The shared empty layout resource shows whenever the adapter has no items.
        mListview.setEmptyLayout(R.layout.layout_listempty);
    }


    public static void toShowWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, ShowWebViewActivty.class);
        intent.putExtra("url", url);
        // The title goes under "id", not "title"; the other overloads add "hideShare" or "des".
        intent.putExtra("id", title);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toShowWebView(Context context, String url, String title, boolean hideShare) {
        Intent intent = new Intent(context, ShowWebViewActivty.class);
        intent.putExtra("url", url);
        intent.putExtra("id", title);
        intent.putExtra("hideShare", hideShare);
        UIHelp.slideStartActivity(context, intent);
    }


    public static void toShowWebView(Context context, String url, String title, String des) {
        Intent intent = new Intent(context, ShowWebViewActivty.class);
        intent.putExtra("url", url);
        intent.putExtra("id", title);
        intent.putExtra("des", des);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toZhifu(Context context, String html) {
        Intent intent = new Intent(context, ShowZhiFuActivty.class);
        // Raw HTML goes under "data" here, but under "html" in toJeWebView.
        intent.putExtra("data", html);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toChongzhiMode(Context context, double money) {
        Intent intent = new Intent(context, ChongZhiModeActivity.class);
        // money is a double here but an int in toBindCardActivity under the same key, so each
        // target has to read it with the matching getter.
        intent.putExtra("money", money);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toBindCardActivity(Context context, int money) {
        Intent intent = new Intent(context, BindCardActivity.class);
        intent.putExtra("money", money);
        UIHelp.slideStartActivity(context, intent);
    }

    public static void toJeWebView(Context context, String html) {
        Intent intent = new Intent(context, JeWebViewActivity.class);
        intent.putExtra("html", html);
        slideStartActivity(context, intent);
    }

    /**
     * -100 always opens the login screen, -99 opens the re-login dialog only if none is open, and
     * any other code does nothing. Two -99 replies in a row: the first sets the flag and shows the
     * dialog, and the second finds the flag set and returns.
     */
    public static void dealWithFromCode(final Context context, int msgCode) {
        if (msgCode == -100) {
            Intent intent = new Intent(context, LoginActivity.class);
            slideStartActivity(context, intent);
        } else if (msgCode == -99) {
            if (!isShownReLogin) {
                // Records the state in TabJiaoyiFrag's static code; a successful token refresh
                // sets it back to 0.
                TabJiaoyiFrag.code = -99;
                // The flag is set before the dialog is built, so a -99 arriving while it opens is
                // already blocked.
                isShownReLogin = true;
                // 弹出对话框
                showRelogin(context);
            }
        }
    }

    /**
     * 令牌失效，弹出对话框，重新获取TOKEN值
     *
     * @param context
     */
    public static void showRelogin(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final View view = View.inflate(context, R.layout.layout_relogin, null);
        builder.setView(view);
        // Not cancelable, so back presses and outside taps cannot close it; only the two buttons,
        // which handle isShownReLogin, can.
        builder.setCancelable(false);
        final EditText et_pwd = (EditText) view.findViewById(R.id.et_pwd);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {
                // Keys and values are matched by position: "phone" pairs with the stored phone
                // number and "password" with the typed text.
                String[] keys = new String[]{"phone", "password"};
                String phone = PreferencesUtils.getString(context, PreferencesUtils.PHONE);
                String password = et_pwd.getText().toString().trim();
                // An empty password after trimming sends no request; the flag is still cleared
                // because the positive button closes the dialog on its own.
                if (TextUtils.isEmpty(password)) {
                    isShownReLogin = false;
                } else {
                    Object[] values = new Object[]{phone, password};
                    // The request runs asynchronously, and the button click has already closed the
                    // dialog, so the later dismiss calls do nothing harmful.
                    com.valbeno.yueweipan.newInterface.util.RetrofitUtil.newObserver(JeApi.Wrapper.getUpdateToken(ServerUtil.getTreeMapObject(context, keys, values)), new NetReqObserver<HttpResult>() {
                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            // Code 200 resets TabJiaoyiFrag.code and confirms; any other code
                            // shows the server's message. Both paths clear the flag and post
                            // RefreshLogin.
                            if (httpResult.getCode() == 200) {
                                TabJiaoyiFrag.code = 0;
                                ToastUtils.show(context, "更新令牌成功");
                                dialogInterface.dismiss();
                                isShownReLogin = false;
                                EventBus.getDefault().post(new VVEvents.RefreshLogin());
                            } else {
                                ToastUtils.show(context, httpResult.getMsg());
                                dialogInterface.dismiss();
                                isShownReLogin = false;
                                EventBus.getDefault().post(new VVEvents.RefreshLogin());
                            }
                        }

                        @Override
                        public void _onError(Throwable e) {
                            // After the base error handling only the flag is cleared; no
                            // RefreshLogin is posted and no toast is shown here.
                            super._onError(e);
                            isShownReLogin = false;
                        }
                    });
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Cancelling sends no request, so the next -99 from dealWithFromCode opens the
                // dialog again.
                isShownReLogin = false;
            }
        });
        // builder.show creates and displays the dialog in one step; it needs a context that can
        // host windows, such as an Activity.
        builder.show();
    }
}
