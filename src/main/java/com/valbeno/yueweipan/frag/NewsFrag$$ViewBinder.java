/*
 * Binds the list view of a NewsFrag target by id in bind and clears it in unbind. After unbind,
 * the fragment's HTTP callbacks see a null listview and return early.
 */
package com.valbeno.yueweipan.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;

public class NewsFrag$$ViewBinder<T extends NewsFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
