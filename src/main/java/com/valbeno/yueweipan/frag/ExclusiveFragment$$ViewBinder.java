/*
 * Finds the required view with id listview in the source, casts it, and stores it in the target
 * fragment's listview field; unbind sets that field back to null.
 */
package com.valbeno.yueweipan.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class ExclusiveFragment$$ViewBinder<T extends ExclusiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
