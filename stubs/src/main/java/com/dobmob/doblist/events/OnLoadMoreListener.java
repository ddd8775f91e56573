/*
 * Stand-in for the DobList library (not served by any registry): told when the list was scrolled to its
 * end and the next page should be loaded.
 */
package com.dobmob.doblist.events;

public interface OnLoadMoreListener {
    void onLoadMore(int totalItemCount);
}
