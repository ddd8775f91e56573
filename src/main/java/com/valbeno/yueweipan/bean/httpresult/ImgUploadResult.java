package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/qt/imgUpload: {"success", "msg", "data": [{"img_id"}]}.
 */
public class ImgUploadResult extends BaseResult {

    public List<Data> data;

    public static class Data {
        private String img_id;

        public String getImg_id() {
            return img_id;
        }
    }
}
