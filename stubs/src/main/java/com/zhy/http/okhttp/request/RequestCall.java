/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): a built request. execute()
 * enqueues it on the shared OkHttpClient; the callback parses the response on OkHttp's thread and
 * onResponse/onError run on the main thread. A non-2xx status counts as an error.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendFail(callback, call, new IOException("HTTP " + response.code() + " for " + request.url()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    sendFail(callback, call, e);
                } finally {
                    response.body().close();
                }
            }
        });
    }

    private <T> void sendFail(final Callback<T> callback, final Call call, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}
