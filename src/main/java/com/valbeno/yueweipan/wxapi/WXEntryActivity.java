package com.valbeno.yueweipan.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Umeng share package

 */
public class WXEntryActivity extends WXCallbackActivity {
}
