/*
 * Wraps a single list of CouponsCountList entries, read by getList; a null list reads as null and
 * prints as list=null.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

public class CouponsCountData {

    private List<CouponsCountList> list;

    public List<CouponsCountList> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "CouponsCountData{" +
                "list=" + list +
                '}';
    }
}
