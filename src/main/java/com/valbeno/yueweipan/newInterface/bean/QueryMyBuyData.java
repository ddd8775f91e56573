/*
 * Wraps a single list of QueryMyBuyList rows, and getList returns the same reference it holds.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

public class QueryMyBuyData {

    private List<QueryMyBuyList> list;

    public List<QueryMyBuyList> getList() {
        return list;
    }

    @Override
    public String toString() {
        return "QueryMyBuyData{" +
                "list=" + list +
                '}';
    }
}
