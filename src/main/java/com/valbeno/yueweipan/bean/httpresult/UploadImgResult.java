package com.valbeno.yueweipan.bean.httpresult;

/**
 * Reply of the base64 upload to /app/qt/imgUpload (UploadImgUtil); nothing reads its content.
 */
public class UploadImgResult extends BaseResult {
}
