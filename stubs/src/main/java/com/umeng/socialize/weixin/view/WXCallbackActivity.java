/*
 * Stand-in for the Umeng share SDK (not served by any registry): the WeChat callback activity
 * that the app's wxapi/WXEntryActivity extends. With no WeChat client to answer, it closes as
 * soon as it receives its callback intent.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }
}
