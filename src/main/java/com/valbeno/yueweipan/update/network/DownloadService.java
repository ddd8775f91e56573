/*
 * Declares the same app-configuration GET plus a download from a full URL given per call;
 * @Streaming lets the body be read as it arrives instead of buffered whole.
 */
package com.valbeno.yueweipan.update.network;

import com.valbeno.yueweipan.update.bean.AppConig;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {

    @GET("/app/support/getAppConfig")
    Call<AppConig> updateVersion();

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);
}
