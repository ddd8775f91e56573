package com.valbeno.yueweipan.bean.httpresult;

import java.io.Serializable;

/**
 * Types shared by several replies: an image ({"url", "thumbnail"}), a video, and a short user.
 */
public class CommonResult extends BaseResult {

    /**
     * Serializable: lists of images travel in intents (UIHelp.toPhoto).
     */
    public static class Image implements Serializable {
        private String url;
        private String thumbnail;

        public String getUrl() {
            return url;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * The media of ChatVideoResult; nothing in the app reads its fields.
     */
    public static class Video implements Serializable {
    }

    public static class User {
        private String id;
        private String nickname;
        public Image imgJo;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
