/*
 * Stand-in for the DobList library (not served by any registry): the list's scroll listener that tells
 * the DobList controller when the last row has come into view.
 */
package com.dobmob.doblist.listeners;

import android.widget.AbsListView;

import com.dobmob.doblist.controllers.DobListController;

public class OnListScrollListener implements AbsListView.OnScrollListener {
    private final DobListController mController;

    public OnListScrollListener(DobListController controller) {
        mController = controller;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mController.onListEndReached(totalItemCount);
        }
    }
}
