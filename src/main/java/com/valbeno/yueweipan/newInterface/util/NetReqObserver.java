/*
 * Adapts an RxJava Subscriber for network calls: onNext routes a null item to _onError and any
 * other item to the abstract onSuccess, while onError ignores null and otherwise runs _onError,
 * whose default logs the message under 网络请求 and prints the stack trace.
 */
package com.valbeno.yueweipan.newInterface.util;

import android.util.Log;

import rx.Subscriber;

public abstract class NetReqObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown by an overriding _onError is swallowed here, so it never propagates
        // back into the stream.
        if (e != null) {
            try {
                _onError(e);
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onNext(T data) {
        if (data == null) {
            _onError(new Error("获取网络数据失败"));
        } else {
            onSuccess(data);
        }
    }

    public void _onError(Throwable e) {
        Log.e("网络请求", e.getMessage());
        e.printStackTrace();
    }

    public abstract void onSuccess(T data);
}
