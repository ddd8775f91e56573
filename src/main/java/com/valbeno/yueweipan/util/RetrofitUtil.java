package com.valbeno.yueweipan.util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    public static <T> T createService(Class<T> service) {//创建一个新的Retrofit实例
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("http://api.server.example/");
        //Gson当成Json解析器
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }
}
