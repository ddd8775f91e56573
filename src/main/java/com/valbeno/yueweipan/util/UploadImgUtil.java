/*
 * Uploads images to one fixed HTTP endpoint through OkHttpUtils. It can post a single file, or
 * post a list of images one after another as Base64 form parameters. The list path keeps its state
 * in static counters. Each network callback bumps UPLOAD_SUCCESS or UPLOAD_FAIL, then calls
 * uploadMultiPic again with the next index, so only one request is in flight at a time. The chain
 * finishes when successes plus failures equal UPLOAD_COUNT, and then the HttpUpdateView gets
 * onFail or onSuccess. The counters are only incremented here, so a batch depends on them being
 * set before the first call.
 */
package com.valbeno.yueweipan.util;

import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.Gson;
import com.valbeno.yueweipan.bean.httpresult.BaseResult;
import com.valbeno.yueweipan.bean.httpresult.UploadImgResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UploadImgUtil {

    private static final String TAG = "UploadImgUtil";

    /**
     * The bitmap currently being encoded, kept in a static field so the async callbacks can
     * recycle it after its request ends.
     */
    public static Bitmap bit;
    /**
     * Number of uploads expected in the current batch; the chain stops once UPLOAD_SUCCESS +
     * UPLOAD_FAIL reaches it.
     */
    public static int UPLOAD_COUNT = 0;
    public static int UPLOAD_SUCCESS = 0;
    public static int UPLOAD_FAIL = 0;

    private static
    volatile Map<String, String> FAILD_MAP = new HashMap<>();

    /**
     * Posts the file itself and reports through updateView; requestMap plays no part in this
     * request.
     */
    public static void uploadSinglePic(String filePath, Map<String, String> requestMap, final HttpUpdateView updateView) {
        OkHttpUtils
                .postFile()
                .url("http://api.upload.example/app/qt/imgUpload")
                .file(new File(filePath))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport errors pass the exception message and the request id straight
                        // to the listener.
                        updateView.onFail(e.getMessage(), id);
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        // On success the raw response string, not the parsed BaseResult, goes to
                        // onSuccess, so the caller can parse its own result type.
                        BaseResult result = new Gson().fromJson(response, BaseResult.class);
                        if (!result.issuccess()) {
                            updateView.onFail(result.getMsg(), id);
                        } else {
                            updateView.onSuccess(response);
                        }
                    }
                });
    }

    /**
     *
     * @param imgList
     * @param uploadIndex 从第几张图片开始上传
     * @param requestMap
     * @param updateView
     */
    public static void uploadMultiPic(final List<String> imgList, final int uploadIndex,
                                      final Map<String, String> requestMap, final HttpUpdateView updateView) {
        // Runs before every upload, including the first call. For example, with UPLOAD_COUNT 3
        // after two successes and one failure, 2 + 1 == 3, so the batch ends here. A count of 0
        // finishes immediately with success.
        if (UPLOAD_SUCCESS + UPLOAD_FAIL == UPLOAD_COUNT) {

            // A single failed image makes the whole batch report failure.
            if (UPLOAD_FAIL > 0) {
                LogUtils.i(TAG, UPLOAD_FAIL + " 张图片上传失败");
                updateView.onFail("上传失败", -1);
            } else {
                updateView.onSuccess("上传完毕");
            }
        } else {
            // An "ADD" entry returns without uploading and without calling updateView, so entries
            // after it are not visited.
            if (imgList.get(uploadIndex).equals("ADD")) {
                return;
            } else {
                // The attempt number is successes plus failures plus one; for example, the third
                // upload logs 3.
                LogUtils.i(TAG, imgList.get(uploadIndex) + "第" + (UPLOAD_SUCCESS + UPLOAD_FAIL + 1) + "次上传");
                bit = ImageUtils.ratio(imgList.get(uploadIndex), 800, 800);
				
                ByteArrayOutputStream bos = new ByteArrayOutputStream();//初始化一个流对象
                // PNG is lossless, so the quality argument has no effect on the output.
                bit.compress(Bitmap.CompressFormat.PNG, 100, bos);//把bitmap100%高质量压缩 到 output对象里

                // Base64.DEFAULT wraps the output with line breaks, and those are sent as part of
                // the parameter value.
                String data = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);

                // The same requestMap is reused for every image, so each call overwrites the
                // previous base64_img. The width and height are always the literal 800, not the
                // bitmap's actual size.
                requestMap.put("base64_img", data);
                requestMap.put("img_width", String.valueOf(800));
                requestMap.put("img_height", String.valueOf(800));
                LogUtils.i(TAG, "width  " + requestMap.get("img_width"));

                // The next image starts only from inside these callbacks, which keeps uploads
                // sequential and in list order.
                OkHttpUtils
                        .post()
                        .url("http://api.upload.example/app/qt/imgUpload")
                        .params(requestMap)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.i(TAG, "错误信息: " + e.getMessage());
                                bit.recycle();
                                UPLOAD_FAIL++;
                                // This reports UPLOAD_COUNT + 1 and the failure count, while
                                // onResponse reports UPLOAD_COUNT and the success count.
                                updateView.onProcess(UPLOAD_COUNT + 1, UPLOAD_FAIL);
                                uploadMultiPic(imgList, uploadIndex + 1, requestMap, updateView);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.i(TAG, "上传结果: " + response.toString());
                                UploadImgResult result = new Gson().fromJson(response, UploadImgResult.class);
                                // A server-side rejection counts toward UPLOAD_FAIL just like a
                                // transport error, so the completion check still reaches
                                // UPLOAD_COUNT.
                                if (result.issuccess()) {
                                    UPLOAD_SUCCESS++;
                                } else {
                                    UPLOAD_FAIL++;
                                }
                                // Frees the pixels before the next call replaces bit with a new
                                // bitmap.
                                bit.recycle();
                                updateView.onProcess(UPLOAD_COUNT, UPLOAD_SUCCESS);
                                // Advances whether or not this image succeeded; failed images are
                                // not retried in this chain.
                                uploadMultiPic(imgList, uploadIndex + 1, requestMap, updateView);
                            }
                        });
            }
        }
    }



}
