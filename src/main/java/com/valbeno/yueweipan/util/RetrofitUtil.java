/*
 * Builds Retrofit service proxies that parse JSON with Gson and can return RxJava Observables; the
 * one-argument form supplies the app's default base URL.
 */
package com.valbeno.yueweipan.util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    /**
     * Each call builds a fresh Retrofit instance; nothing is cached between calls.
     */
    public static <T> T createService(Class<T> service) {//创建一个新的Retrofit实例
        return createService(service, "http://api.server.example/");
    }

    public static <T> T createService(Class<T> service, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in '/', because relative endpoint
        // paths resolve under it.
        builder.baseUrl(baseUrl);
        //Gson当成Json解析器
        builder.addConverterFactory(GsonConverterFactory.create());
        // interfaces returning rx.Observable (JeApi, DownloadService)
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }
}
