/*
 * Adds an item, identified by type and obj_id, to the user's collection, removes it, or checks
 * whether it is there, through Api.post with a small form map. add and del show a progress dialog,
 * report through OnShouCangListener, and toast on success. is runs without a dialog and reports
 * through IsShouCangListener. Each call builds its own map and callbacks, so concurrent calls
 * share no state.
 */
package com.valbeno.yueweipan.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.IsShoucangResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;

import java.util.HashMap;
import java.util.Map;

public class ShouCangUtils {

    private LoadingManager loadingManager;

    public void add(final Activity context, final String type, final String obj_id, final OnShouCangListener onShouCangListen) {
        // A new LoadingManager per call ties the dialog to this request, so overlapping requests
        // each dismiss only their own dialog.
        final LoadingManager loadingManager = new LoadingManager(context);
        loadingManager.showProgressDialog("");
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("type", type);
        reqMap.put("obj_id", obj_id);
        // Callbacks arrive from Api.post; onProcess is left empty because this small form post
        // needs no progress.
        Api.post("http://api.server.example/app/user/addCollection", context, reqMap, new HttpUpdateView() {
            @Override
            public void onSuccess(String info) {
                // The listener runs before the dialog is dismissed and the toast appears.
                onShouCangListen.Suc();
                loadingManager.dismissDialog();
                ToastUtils.show(context,"添加成功");
            }

            @Override
            public void onFail(String info, int errorCode) {
                // On failure the caller is told through Fail and the dialog closes, but no toast
                // is shown.
                onShouCangListen.Fail();
                loadingManager.dismissDialog();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    public void del(final Activity context, final String type, final String obj_id, final OnShouCangListener onShouCangListen) {
        final LoadingManager loadingManager = new LoadingManager(context);
        loadingManager.showProgressDialog("");
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("type", type);
        reqMap.put("obj_id", obj_id);
        // Same flow as add against the cancel endpoint, with its own toast text.
        Api.post("http://api.server.example/app/user/cancelCollection", context, reqMap, new HttpUpdateView() {
            @Override
            public void onSuccess(String info) {
                onShouCangListen.Suc();
                loadingManager.dismissDialog();
                ToastUtils.show(context,"取消成功");
            }

            @Override
            public void onFail(String info, int errorCode) {
                onShouCangListen.Fail();
                loadingManager.dismissDialog();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    public void is(final Activity context, String type, String obj_id, final IsShouCangListener isShouCangListener) {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("type", type);
        reqMap.put("obj_id", obj_id);
        // No progress dialog here, so the check can run quietly, for example while a screen loads.
        Api.post("http://api.server.example/app/user/vsCollection", context, reqMap, new HttpUpdateView() {
            @Override
            public void onSuccess(String info) {
                IsShoucangResult isShoucangResult = new Gson().fromJson(info, IsShoucangResult.class);
                // A vs_collection of 0 reports Yes and any other value reports No; for example,
                // data with vs_collection 1 gives No.
                if (isShoucangResult.data.getVs_collection() == 0) {
                    isShouCangListener.Yes();
                } else {
                    isShouCangListener.No();
                }
            }

            @Override
            public void onFail(String info, int errorCode) {
                // A failed request also reports No, the same as an item that is not in the
                // collection.
                isShouCangListener.No();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    /**
     * Callback for add and del: exactly one of Suc or Fail runs per request.
     */
    public interface OnShouCangListener {
        void Suc();

        void Fail();
    }

    public interface IsShouCangListener {
        void Yes();

        void No();
    }
}
