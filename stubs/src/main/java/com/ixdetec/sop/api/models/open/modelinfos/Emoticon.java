/*
 * Stand-in for the BQMM emoticon SDK's API models (not served by any registry): an emoticon as
 * EmoticonGridAdapter reads it.
 */
package com.ixdetec.sop.api.models.open.modelinfos;

public class Emoticon {
    private String thumbail;

    public String getThumbail() {
        return thumbail;
    }
}
