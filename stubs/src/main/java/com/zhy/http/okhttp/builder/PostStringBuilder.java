/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): a POST whose body is the
 * given string, sent as text/plain;charset=utf-8.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url)
                .post(RequestBody.create(MEDIA_TYPE_PLAIN, content)).build());
    }
}
