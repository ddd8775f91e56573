/*
 * Wraps one page of ReChargeLog records with its index, size and total; it has getters only, and
 * toString prints the list through each record's own toString, or null if the list is unset.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

public class ReChargeLogData {
    private List<ReChargeLog> list;
    private int pageIndex;
    private int pageSize;
    private int pageTotal;

    public List<ReChargeLog> getList() {
        return list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    @Override
    public String toString() {
        return "ReChargeLogData{" +
                "list=" + list +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", pageTotal=" + pageTotal +
                '}';
    }
}
