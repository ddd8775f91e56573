/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): the base of the request
 * callbacks. parseNetworkResponse runs on OkHttp's thread; the other methods run on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress (0..1) of a response body of the given total length. */
    public void inProgress(float progress, long total, int id) {
    }
}
