/*
 * Wraps one list of PayMode. setList stores the given reference without copying, so later changes
 * to that list show through getList.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

public class PayListData {

    private List<PayMode> list;

    public List<PayMode> getList() {
        return list;
    }

    public void setList(List<PayMode> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PayListData{" +
                "list=" + list +
                '}';
    }
}
