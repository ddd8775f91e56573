/*
 * Lists the user's messages from a single POST request. initView binds the list view to an adapter
 * over mData, shows the loading view and sends the request with this activity as the callback.
 * onSuccess parses the reply with Gson and replaces mData's contents. onFail closes the loading
 * view and shows the message as a toast.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.MessagelistAdapter;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.MessageListResult;
import com.valbeno.yueweipan.config.C;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的消息: the user's messages and the system messages of /app/user/sysMsg, newest first.
 */
public class MessageListActivity extends BaseActivity {
    /**
     * The adapter is built on this list object, so replies are written into it in place and the
     * field is never reassigned.
     */
    private List<MessageListResult.Info> mData = new ArrayList<>();
    private MessagelistAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagelist);
        initView();
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MessagelistAdapter(this, mData);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        // Both onSuccess and onFail close this loading view.
        showLoading();
        // The empty map means the request carries no parameters.
        Api.post(C.NetReq.POST.sysMsgs, this, new HashMap<String, String>(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        MessageListResult result = new Gson().fromJson(msg, MessageListResult.class);
        // Clearing comes before the null checks, so a reply without data or without a list leaves
        // the screen empty rather than showing stale rows.
        mData.clear();
        if (result.data != null && result.data.getList() != null) {
            mData.addAll(result.data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg, int type) {
        dissLoadingView();
        showToast(msg);
    }

    @Override
    public void onProcess(long current, long max) {
    }
}
