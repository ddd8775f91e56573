package com.valbeno.yueweipan.aty;

/** SKELETON: entered the build with what its callers read; its issue writes the screen. */
public class ChoseCheckBoxListActivty extends BaseActivity {
    public static final int TEXT_REQUEST = 1003;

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
