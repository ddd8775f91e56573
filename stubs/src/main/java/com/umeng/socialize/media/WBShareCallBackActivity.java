/*
 * Stand-in for the Umeng share SDK (not served by any registry): the Weibo share callback
 * activity that the app's WBShareActivity extends. With no Weibo client to answer, it closes as
 * soon as it receives its callback intent.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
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
