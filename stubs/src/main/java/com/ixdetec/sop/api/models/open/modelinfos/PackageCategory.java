/*
 * Stand-in for the BQMM emoticon SDK's API models (not served by any registry): a shop category
 * with its packages, as PackageExpandableAdapter reads it.
 */
package com.ixdetec.sop.api.models.open.modelinfos;

import java.util.List;

public class PackageCategory {
    private String guid;
    private String categoryName;
    private List<EmoticonPackage> emoticonPackages;

    public String getGuid() {
        return guid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<EmoticonPackage> getEmoticonPackages() {
        return emoticonPackages;
    }
}
