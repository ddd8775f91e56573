/*
 * Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): a form POST, sent as
 * application/x-www-form-urlencoded, or as multipart/form-data once files are added.
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FileInput input : files) {
                String type = URLConnection.guessContentTypeFromName(input.filename);
                if (type == null) {
                    type = "application/octet-stream";
                }
                multipart.addFormDataPart(input.name, input.filename,
                        RequestBody.create(MediaType.parse(type), input.file));
            }
            body = multipart.build();
        }
        // Unlike okhttputils, which wraps the request body so that the callback's inProgress
        // reports upload progress, this stub posts the body as built, so no upload progress
        // reaches the callback.
        return new RequestCall(new Request.Builder().url(url).post(body).build());
    }

    private static class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
