/*
 * Static helpers that send HTTP requests through OkHttpUtils and report each outcome to a
 * HttpUpdateView. The form and query requests first add the saved user id, log the request and
 * execute it; the JSON and upload requests skip the user id. The methods differ in how they judge
 * the reply. Some pass the raw text straight to onSuccess. The others parse it as BaseResult and
 * pick onSuccess or onFail from issuccess(). Transport errors always go to onFail.
 */
package com.valbeno.yueweipan.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valbeno.yueweipan.bean.httpresult.BaseResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.LogUtils;
import com.valbeno.yueweipan.util.PictureUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Api {
    private static final String TAG = "Api";

    /**
     * Form POST that hands the raw response text to onSuccess without parsing it, so a body
     * reporting a server-side failure still counts as success. Only transport errors reach onFail,
     * prefixed with "Exception ".
     */
    public static void postForNojson(String url, final Context mContext, Map<String, String> reqMap, final HttpUpdateView updateView) {
        // The saved user id is added only when one is stored and the caller has not set "userid"
        // itself, so an explicit value in the map wins. The caller's map is changed in place.
        if (!PreferencesUtils.getString(mContext, PreferencesUtils.USERID, "").equals("")&&reqMap.get("userid")==null) {
            reqMap.put("userid", PreferencesUtils.getString(mContext, PreferencesUtils.USERID, ""));
        }
        LogUtils.i(TAG, "请求map集合toString():  " + reqMap.toString());
        OkHttpUtils.post().url(url).params(reqMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
               updateView.onFail("Exception " + e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "请求成功response:  " + response);
                updateView.onSuccess(response);
            }
        });
    }

    /**
     * Form POST that parses the reply as BaseResult. When issuccess() is false, the server msg
     * goes to onFail. When it is true, the whole unparsed response string goes to onSuccess so the
     * caller can parse its own result type.
     */
    public static void post(String url, final Context mContext, Map<String, String> reqMap, final HttpUpdateView updateView){
        if (!PreferencesUtils.getString(mContext, PreferencesUtils.USERID, "").equals("")&&reqMap.get("userid")==null) {
            reqMap.put("userid", PreferencesUtils.getString(mContext, PreferencesUtils.USERID, ""));
        }
        LogUtils.i(TAG, "请求map集合toString():  " +url+" \n"+ reqMap.toString());
        OkHttpUtils.post().url(url).params(reqMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
               updateView.onFail("Exception " + e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "请求成功response:  " + response);
                BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                if (!baseResult.issuccess()) {
                    if (!baseResult.getMsg().equals("标识为空或者无效") && !baseResult.getMsg().equals("您已经加入此群了")) {
                    }
                    updateView.onFail(baseResult.getMsg(), id);
                } else {
                    updateView.onSuccess(response);
                }
            }
        });
    }

    /**
     * GET with a pre-check. An empty response, or one containing "操作失败", goes straight to onFail
     * with the raw text and is never parsed as JSON.
     */
    public static void get(String url, final Context mContext,  Map<String, String> reqMap,final HttpUpdateView updateView){
        if (!PreferencesUtils.getString(mContext, PreferencesUtils.USERID, "").equals("")&&reqMap.get("userid")==null) {
            reqMap.put("userid", PreferencesUtils.getString(mContext, PreferencesUtils.USERID, ""));
        }
        LogUtils.i(TAG, "请求map集合toString():  " +url+" \n"+ reqMap.toString());
        OkHttpUtils.get().url(url).params(reqMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                updateView.onFail("Exception " + e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (!TextUtils.isEmpty(response)&&!response.contains("操作失败")) {
                    LogUtils.i(TAG, "请求成功response:  " + response);
                    BaseResult baseResult=new Gson().fromJson(response, BaseResult.class);
                    if(!baseResult.issuccess()){
                        // A failure whose msg is "标识为空或者无效" is passed to onFail without a toast.
                        // Every other failure msg is also shown to the user.
                        if(!baseResult.getMsg().equals("标识为空或者无效")){
                            ToastUtils.show(mContext, baseResult.getMsg());
                        }
                        updateView.onFail(baseResult.getMsg(),id);
                    }else{
                        updateView.onSuccess(response);
                    }
                } else {
                    updateView.onFail(response, id);
                }
            }
        });
    }

    /**
     * GET counterpart of postForNojson: any response body is passed raw to onSuccess.
     */
    public static void onlyGet(String url, final Context mContext,  Map<String, String> reqMap,final HttpUpdateView updateView){
        if (!PreferencesUtils.getString(mContext, PreferencesUtils.USERID, "").equals("")&&reqMap.get("userid")==null) {
            reqMap.put("userid", PreferencesUtils.getString(mContext, PreferencesUtils.USERID, ""));
        }
        LogUtils.i(TAG, "请求map集合toString():  " +url+" \n"+ reqMap.toString());

        OkHttpUtils.get().url(url).params(reqMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                 updateView.onFail("Exception " + e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "请求成功response:  " + response);
                updateView.onSuccess(response);
            }


        });
    }

    /**
     * Sends requeststr as the raw request body. No userid is added, so the caller must put any id
     * into the string. Transport errors reach onFail with the bare message and no "Exception "
     * prefix.
     */
    public static void postJson(String url, final Context mContext, String requeststr, final HttpUpdateView updateView) {
        LogUtils.i(TAG, "请求map集合toString():  " + requeststr);
        OkHttpUtils.postString().url(url).content(requeststr).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                updateView.onFail(e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "请求成功response:  " + response);
                BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);

                if (!baseResult.issuccess()) {
                    ToastUtils.show(mContext, baseResult.getMsg());
                    updateView.onFail(baseResult.getMsg(), id);
                } else {
                    updateView.onSuccess(response);
                }
            }
        });
    }

    /**
     * Uploads the file returned by PictureUtil.getSmallPicFile(uri) under the form field "img".
     * Failures from the server are toasted and sent to onFail.
     */
    public static void uploadSinglePic(final String uri, final Context mContext,final HttpUpdateView updateView) {
        LogUtils.i(TAG, "uploadSinglePic:  " + uri);
        String urlStr = "http://api.upload-host.example/app/qt/imgUpload";
        File f = PictureUtil.getSmallPicFile(uri);
        OkHttpUtils.post().url(urlStr).addFile("img", f.getName(), f).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // deleteTempFile runs first in both callbacks, so cleanup happens whether the
                // request fails or succeeds.
                PictureUtil.deleteTempFile(uri);
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                updateView.onFail(e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                PictureUtil.deleteTempFile(uri);
                LogUtils.i(TAG, "请求成功response:  " + response);
                BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                if(!baseResult.issuccess()){
                    ToastUtils.show(mContext, baseResult.getMsg());
                    updateView.onFail(baseResult.getMsg(), id);
                }else{
                    updateView.onSuccess(response);
                }

            }
        });
    }

    public static void uploadBatchPic(final List<String> fileuris, final Context mContext,final HttpUpdateView updateView) {
        LogUtils.i(TAG, "uploadSinglePic:  " + fileuris);
        String urlStr = "http://api.upload-host.example/app/qt/imgUpload";
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(urlStr);
        // Works on a copy so that removing the placeholder does not alter the caller's list.
        // List.remove(Object) drops only the first "ADD" entry.
        List<String> fileUris=new ArrayList<>();
        fileUris.addAll(fileuris);
        // drop the "add picture" placeholder entry
        fileUris.remove("ADD");

        for (String uri:fileUris) {
            File file = PictureUtil.getSmallPicFile(uri);
            // Each part is named "img" plus the file name, for example a.jpg becomes "imga.jpg",
            // so two files with the same name share a field name.
            postFormBuilder.addFile("img"+file.getName(), file.getName(), file);
        }

        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cleanup walks the caller's original list, so deleteTempFile is also called for
                // any "ADD" entry.
                for (String uri:fileuris) {
                    PictureUtil.deleteTempFile(uri);
                }
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                updateView.onFail(e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                for (String uri:fileuris) {
                    PictureUtil.deleteTempFile(uri);
                }
                LogUtils.i(TAG, "请求成功response:  " + response);
                BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                if(!baseResult.issuccess()){
                    ToastUtils.show(mContext, baseResult.getMsg());
                    updateView.onFail(baseResult.getMsg(), id);
                }else{
                    updateView.onSuccess(response);
                }

            }
        });
    }

    /**
     * Sends the file at uri as it is, with no getSmallPicFile step and no temp cleanup, under the
     * field "img" to the mediaUpload endpoint.
     */
    public static void uploadSingleVideo(final String uri,final Context mContext, final HttpUpdateView updateView) {
        LogUtils.i(TAG, "uploadSingleVideo:  " + uri);
        String urlStr = "http://api.upload-host.example/app/qt/mediaUpload";
        File f = new File(uri);
        OkHttpUtils.post().url(urlStr).addFile("img", f.getName(), f).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "请求错误:  " + e.getMessage());
                updateView.onFail(e.getMessage(), id);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "请求成功response:  " + response);
                BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                if(!baseResult.issuccess()){
                    ToastUtils.show(mContext, baseResult.getMsg());
                    updateView.onFail(baseResult.getMsg(), id);
                }else{
                    updateView.onSuccess(response);
                }


            }
        });
    }
}
