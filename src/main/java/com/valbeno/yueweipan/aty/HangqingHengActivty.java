/*
 * Reuses every step of HangqingActivty, changing only the orientation and the 横屏 button.
 */
package com.valbeno.yueweipan.aty;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.valbeno.yueweipan.R;

/**
 * 横屏行情: the quote screen of HangqingActivty (extra "symbol") in landscape.
 */
public class HangqingHengActivty extends HangqingActivty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, so the layout is built in landscape. The
        // 横屏 button is hidden because this screen already is that view.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_heng).setVisibility(View.GONE);
    }
}
