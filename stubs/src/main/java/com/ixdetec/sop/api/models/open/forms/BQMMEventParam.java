/*
 * Stand-in for the BQMM emoticon SDK's API models (not served by any registry): the parameters
 * of a reported event, as DownloadClickListener fills them.
 */
package com.ixdetec.sop.api.models.open.forms;

public class BQMMEventParam {
    private String categoryId;
    private String packageId;
    private int index;
    private int promotion;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    @Override
    public String toString() {
        return "categoryId=" + categoryId + " packageId=" + packageId + " index=" + index + " promotion=" + promotion;
    }
}
