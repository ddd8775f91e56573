/*
 * Wraps one page of QueryTransactionLog rows together with paging numbers and totals as a plain
 * mutable bean. Each field is set and read through its own accessor and nothing is computed, so
 * sumHands, sumOrder and sumProfit are not derived from the list and can disagree with it if the
 * producer lets them.
 */
package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

public class QueryTransactionLogsData {
    private List<QueryTransactionLog> list;
    private int pageIndex;
    private int pageSize;
    private int pageTotal;
    private int sumHands;
    private int sumOrder;
    private double sumProfit;

    public List<QueryTransactionLog> getList() {
        return list;
    }

    public void setList(List<QueryTransactionLog> list) {
        this.list = list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public int getSumHands() {
        return sumHands;
    }

    public void setSumHands(int sumHands) {
        this.sumHands = sumHands;
    }

    public int getSumOrder() {
        return sumOrder;
    }

    public void setSumOrder(int sumOrder) {
        this.sumOrder = sumOrder;
    }

    public double getSumProfit() {
        return sumProfit;
    }

    public void setSumProfit(double sumProfit) {
        this.sumProfit = sumProfit;
    }

    /**
     * Prints under the label QueryOrderLogsData; the list part calls each row's toString, so one
     * page dumps every field of every row, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "QueryOrderLogsData{" +
                "list=" + list +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                ", pageTotal=" + pageTotal +
                ", sumHands=" + sumHands +
                ", sumOrder=" + sumOrder +
                ", sumProfit=" + sumProfit +
                '}';
    }
}
