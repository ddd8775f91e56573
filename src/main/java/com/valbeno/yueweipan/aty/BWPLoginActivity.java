/*
 * Hosts a WebView on C.BWP and leaves the BaseActivity network callbacks empty, since all traffic
 * here is the page's own.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.config.C;

/**
 * 微盘登录: the partner's web trading login page (C.BWP), opened by BWPLoginFrag.initBWP. Its links
 * stay in the page; back goes back in the page first.
 */
public class BWPLoginActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bwplogin);
        initView();
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webview);
        // Setting a plain WebViewClient makes the WebView load clicked links itself instead of
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // The toolbar back button closes the screen at once, unlike the hardware back key, which
        // first walks the page history.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl(C.BWP);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first. Only on the first page does back close the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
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
