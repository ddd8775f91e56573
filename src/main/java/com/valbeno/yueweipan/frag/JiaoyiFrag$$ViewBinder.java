/*
 * Binds the required view with id listview from the source to the target fragment's listview
 * field, casting it to that field's type; unbind resets the field to null.
 */
package com.valbeno.yueweipan.frag;

import android.view.View;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class JiaoyiFrag$$ViewBinder<T extends JiaoyiFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
