package com.valbeno.yueweipan.bean.httpresult;

import java.util.List;

/**
 * Reply of /app/qt/getBannerImgs: {"success", "msg", "data": [Data]}, each with an image.
 */
public class BannersImgsResult extends BaseResult {

    public List<Data> data;

    public static class Data {
        public CommonResult.Image img;
        private String title;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
