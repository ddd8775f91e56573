/*
 * Retrofit service with one form-encoded POST login call that sends phone and password and parses
 * the reply as UserResult.User.
 */
package com.valbeno.yueweipan.api;

import com.valbeno.yueweipan.bean.httpresult.UserResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILogin {

    @FormUrlEncoded
    @POST("/app/user/login")
    Call<UserResult.User> login(@Field("phone") String phone, @Field("password") String password);
}
