package com.valbeno.yueweipan.aty;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.valbeno.yueweipan.R;

/**
 * 网页: the page at the "url" extra (news, the exclusive feed, banners, help, favourites; see
 * UIHelp.toShowWebView). The title bar shows the "id" extra (a title, or an article id for news)
 * until the page's own title arrives. Share offers the title, "des" and the url to other apps; it
 * is hidden when "hideShare" is set.
 */
public class ShowWebViewActivty extends BaseActivity {

    private TextView tvTitle;
    private WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showwebview);
        initData();
        initView();
    }

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("id"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View share = findViewById(R.id.news_share);
        share.setVisibility(getIntent().getBooleanExtra("hideShare", false) ? View.GONE : View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        webView = (WebView) findViewById(R.id.news_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // links open in this page, not in a browser
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        webView.loadUrl(url);
    }

    private void share() {
        String des = getIntent().getStringExtra("des");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, tvTitle.getText().toString());
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(des) ? url : des + "\n" + url);
        startActivity(Intent.createChooser(send, "分享"));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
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
