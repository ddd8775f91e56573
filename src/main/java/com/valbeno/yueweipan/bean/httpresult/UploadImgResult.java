package com.valbeno.yueweipan.bean.httpresult;

/**
 * Reply of the base64 upload to /app/qt/imgUpload (UploadImgUtil), which reads its success flag.
 */
public class UploadImgResult extends BaseResult {
}
