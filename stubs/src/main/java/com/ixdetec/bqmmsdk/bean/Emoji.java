/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): an emoji as the com/ixdetec
 * adapters read it.
 */
package com.ixdetec.bqmmsdk.bean;

public class Emoji {
    private String emoCode;
    private String mainImage;
    private String pathofImage;
    private String pathofThumb;

    public String getEmoCode() {
        return emoCode;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getPathofImage() {
        return pathofImage;
    }

    public String getPathofThumb() {
        return pathofThumb;
    }
}
