package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.valbeno.yueweipan.R;

/**
 * A payment page (UIHelp.toZhifu): shows the HTML of the "data" extra.
 */
public class ShowZhiFuActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showzhifu);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.zhifu_webview);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data"), "text/html", "utf-8", null);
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
