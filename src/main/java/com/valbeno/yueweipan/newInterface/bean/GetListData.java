/*
 * Groups three lists of GetListProduct under the fields OIL, HGAG and HGNI, each read through its
 * own getter and printed by toString. Any of them may be null, since nothing here assigns them.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

public class GetListData {

    private List<GetListProduct> OIL;

    private List<GetListProduct> HGAG;

    private List<GetListProduct> HGNI;

    public List<GetListProduct> getOIL() {
        return OIL;
    }

    public List<GetListProduct> getHGAG() {
        return HGAG;
    }

    public List<GetListProduct> getHGNI() {
        return HGNI;
    }

    @Override
    public String toString() {
        return "GetListData{" +
                "OIL=" + OIL +
                ", HGAG=" + HGAG +
                ", HGNI=" + HGNI +
                '}';
    }
}
