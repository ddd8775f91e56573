/*
 * Stand-in for the SuperListView library (package renamed to com.raltaren.superlistview, not served by
 * any registry): the load-more listener of SuperListview.
 */
package com.raltaren.superlistview;

public interface OnMoreListener {
    /**
     * Called once the list's last visible row comes within numberBeforeMore rows of its end.
     *
     * @param numberOfItems    items in the adapter
     * @param numberBeforeMore the threshold given to SuperListview.setupMoreListener
     * @param currentItemPos   position of the last visible row
     */
    void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos);
}
