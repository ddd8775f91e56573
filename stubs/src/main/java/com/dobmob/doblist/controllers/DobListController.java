/*
 * Stand-in for the DobList library (not served by any registry): the loading state of a DobList. While
 * it is loading, reaching the list's end asks for nothing more.
 */
package com.dobmob.doblist.controllers;

import com.dobmob.doblist.DobList;

public class DobListController {
    private final DobList mDobList;
    private boolean mLoading;

    public DobListController(DobList dobList) {
        mDobList = dobList;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    /** Called when the list's last row came into view: starts a load unless one is running. */
    public void onListEndReached(int totalItemCount) {
        if (mLoading || mDobList.getOnLoadMoreListener() == null) {
            return;
        }
        mLoading = true;
        mDobList.showFooterLoading();
        mDobList.getOnLoadMoreListener().onLoadMore(totalItemCount);
    }
}
