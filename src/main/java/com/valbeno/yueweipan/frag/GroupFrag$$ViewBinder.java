/*
 * Binds two required views from the source into the target fragment: the list view with id
 * listview, cast to its field type, and the plain view v_top; unbind sets both fields back to
 * null.
 */
package com.valbeno.yueweipan.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class GroupFrag$$ViewBinder<T extends GroupFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.vTop = null;
  }
}
