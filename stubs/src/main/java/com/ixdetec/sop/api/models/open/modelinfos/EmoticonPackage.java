/*
 * Stand-in for the BQMM emoticon SDK's API models (not served by any registry): an emoticon
 * package of the shop as PackageExpandableAdapter and DownloadClickListener read it. downstate is
 * "0" not downloaded, "1" downloaded, "2" downloading; downloadpro is the fraction downloaded, or
 * -1 when unknown.
 */
package com.ixdetec.sop.api.models.open.modelinfos;

public class EmoticonPackage {
    private String guid;
    private String name;
    private String intro;
    private String author;
    private String cover;
    private Long createtime;
    private int promotion;
    private String downstate;
    private float downloadpro;

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public int getPromotion() {
        return promotion;
    }

    public String getDownstate() {
        return downstate;
    }

    public void setDownstate(String downstate) {
        this.downstate = downstate;
    }

    public float getDownloadpro() {
        return downloadpro;
    }

    public void setDownloadpro(float downloadpro) {
        this.downloadpro = downloadpro;
    }
}
