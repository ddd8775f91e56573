package com.valbeno.yueweipan.aty;

import com.valbeno.yueweipan.util.VVEvents;

/** SKELETON: entered the build with what its callers read; its issue writes the screen. */
public class OtherHangqingActivity extends BaseActivity {

    public void onEventMainThread(VVEvents.ToJiaoyi event) {
    }

    @Override
    public void initView() {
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
