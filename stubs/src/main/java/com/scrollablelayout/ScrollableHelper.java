/*
 * Stand-in for the ScrollableLayout library (com.scrollablelayout, not served by any registry): knows the
 * scrolling view of the page currently shown below ScrollableLayout's header, and whether it is at its
 * top.
 */
package com.scrollablelayout;

import android.view.View;

public class ScrollableHelper {

    /** A page whose scrolling view (list, scroll view …) ScrollableLayout follows. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    /** True when the current page's scrolling view cannot scroll further up (or there is none). */
    public boolean isTop() {
        if (mCurrentScrollableContainer == null) {
            return true;
        }
        View view = mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
