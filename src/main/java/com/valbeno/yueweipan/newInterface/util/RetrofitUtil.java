package com.valbeno.yueweipan.newInterface.util;

import com.valbeno.yueweipan.newInterface.Config.Config;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The new API's service (JeApi on Config.BASE_URL, built by util.RetrofitUtil) and the way its
 * requests are run: on the io scheduler, with the results delivered on the main thread.
 */
public class RetrofitUtil {

    private static JeApi service;

    public static synchronized JeApi getService() {
        if (service == null) {
            service = com.valbeno.yueweipan.util.RetrofitUtil.createService(JeApi.class, Config.BASE_URL);
        }
        return service;
    }

    public static <T> void newObserver(Observable<T> observable, Subscriber<? super T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * As newObserver, but hands the subscriber only the data of a code 200 reply; any other code
     * goes to onError with the reply's msg.
     */
    public static <T> void newObserverHttp(Observable<HttpResult<T>> observable, Subscriber<? super T> subscriber) {
        newObserver(observable.map(new Func1<HttpResult<T>, T>() {
            @Override
            public T call(HttpResult<T> httpResult) {
                if (httpResult.getCode() != 200) {
                    throw new RuntimeException(httpResult.getMsg());
                }
                return httpResult.getData();
            }
        }), subscriber);
    }
}
