/*
 * Shows the layout_jifenguize popup after a server round trip. A LoadingManager dialog covers the
 * wait; on success the layout is inflated into a full-screen popup shown relative to view, and on
 * failure only the dialog is closed. The popup's check_in_bt closes it and, for a logged-in user,
 * registers a temporary customer-service contact and opens a chat with it; del_bt only closes it.
 */
package com.valbeno.yueweipan.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.listener.HttpUpdateView;

import java.util.HashMap;

public class JifenUtils {
    /**
     * Kept in fields so the click listeners created inside onSuccess can dismiss the popup.
     */
    private View showupdata;
    private PopupWindow popupWindow;
    private LoadingManager loadingManager;

    public void showJifenGuizePopupWindow(final Activity context, View view, final boolean into) {
        // A new LoadingManager is made on each call, tied to the given activity.
        loadingManager = new LoadingManager(context);
        loadingManager.showProgressDialog("");
        HashMap<String, String> map = new HashMap<String, String>();

        Api.post("http://trade-service.example/app/user/getIntegral", context, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String content) {
                loadingManager.dismissDialog();
                showupdata = context.getLayoutInflater().inflate(R.layout.layout_jifenguize, null, false);
                // FILL_PARENT for both width and height makes the popup cover the screen, with
                // showAsDropDown placing it relative to view.
                popupWindow = new PopupWindow(showupdata, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);//第二三个参数分别是宽，高
                // PopupWindow needs a non-null background for outside touches and the back key to
                // dismiss it on older platform versions.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                showupdata.findViewById(R.id.check_in_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Whichever branch into selects, the popup is dismissed first; a user for
                        // whom PreferencesUtils.isAuto is false gets a not-logged-in toast,
                        // otherwise the chat opens.
                        if (!into) {
                            //去聊天界面
                            popupWindow.dismiss();
                            if (!PreferencesUtils.isAuto(context)) {
                                ToastUtils.show(context, "您还没有登录");
                            } else {
                                // Each click replaces the tempUsers entry for the fixed id with a
                                // fresh user carrying a blank avatar and the nick 客服.
                                EaseUser user = new EaseUser("gyfadmin");
                                user.setAvatar("");
                                user.setNick("客服");
                                DemoHelper.getInstance().tempUsers.put("gyfadmin", user);
                                UIHelp.toChat(context, "gyfadmin");
                            }
                        } else {
                            popupWindow.dismiss();
                            if (!PreferencesUtils.isAuto(context)) {
                                ToastUtils.show(context, "您还没有登录");
                            } else {
                                EaseUser user = new EaseUser("gyfadmin");
                                user.setAvatar("");
                                user.setNick("客服");
                                DemoHelper.getInstance().tempUsers.put("gyfadmin", user);
                                UIHelp.toChat(context, "gyfadmin");
                            }
                        }
                    }
                });
                showupdata.findViewById(R.id.del_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                TextView tv_tiaojian = (TextView) showupdata.findViewById(R.id.tv_tiaojian);
                TextView tv_jifen = (TextView) showupdata.findViewById(R.id.tv_jifen);

                popupWindow.showAsDropDown(view);
                loadingManager.dismissDialog();
            }

            @Override
            public void onFail(String content, int errCode) {
                // On failure the dialog closes and no popup or message is shown.
                loadingManager.dismissDialog();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }
}
