/*
 * Declares a ViewPager page-change listener that can be bound to a pager, optionally at a starting
 * position, and re-synced when its data changes.
 */
package com.valbeno.yueweipan.widget;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void notifyDataSetChanged();

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

}
