/*
 * Logs the user out. The logout row is shown only when PreferencesUtils.isAuto is true. A tap
 * writes AUTO as false and TOKEN as an empty string, shows a toast, posts VVEvents.RefreshLogin on
 * the default EventBus and closes the screen.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置: logging out. It clears what logging in set and the first launch resets (AUTO, the token),
 * posts VVEvents.RefreshLogin so the me tab shows the login prompt again, and closes.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View logout = findViewById(R.id.tv_logout);
        // When isAuto is false nobody is logged in, so there is nothing to log out and the row is
        // removed from the layout.
        logout.setVisibility(PreferencesUtils.isAuto(this) ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both preferences are written before the event is posted, so a subscriber that
                // reads them while handling RefreshLogin sees the logged-out values.
                PreferencesUtils.putBoolean(SettingsActivity.this, PreferencesUtils.AUTO, false);
                PreferencesUtils.putString(SettingsActivity.this, PreferencesUtils.TOKEN, "");
                showToast("已退出登录");
                EventBus.getDefault().post(new VVEvents.RefreshLogin());
                // The screen closes straight after logging out, since the only action it offers is
                // gone.
                finish();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onFail(String msg, int type) {
    }

    @Override
    public void onProcess(long current, long max) {
    }
}
