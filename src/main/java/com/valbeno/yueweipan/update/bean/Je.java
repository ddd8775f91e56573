/*
 * Declares a Retrofit GET of the app configuration that returns an unexecuted Call<AppConig>.
 */
package com.valbeno.yueweipan.update.bean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Je {
    @GET("/app/support/getAppConfig")
    Call<AppConig> updateVersion();
}
