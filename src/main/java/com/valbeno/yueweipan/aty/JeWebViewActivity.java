package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.valbeno.yueweipan.R;

/**
 * The payment page of a recharge (UIHelp.toJeWebView, from ChongZhiModeActivity's 通联 branch):
 * shows the HTML of the "html" extra.
 */
public class JeWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jewebview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.je_webview);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra(pageExtra()), "text/html", "utf-8", null);
    }

    /** The extra that holds the page. */
    protected String pageExtra() {
        return "html";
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
