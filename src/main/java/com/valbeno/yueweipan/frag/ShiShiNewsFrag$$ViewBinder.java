/*
 * Looks up the list view and the swipe-to-refresh layout in the inflated view and stores them in
 * the fragment's fields. unbind clears both, and the fragment's request callbacks test those
 * fields for null so they ignore replies that arrive after its view is gone.
 */
package com.valbeno.yueweipan.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ShiShiNewsFrag$$ViewBinder<T extends ShiShiNewsFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<StickyListHeadersListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.swipeLayout = null;
  }
}
