/*
 * Binds the four text views of a ShouzhilistAdapter row holder. It finds each view by id in the
 * source and casts it to the field's type. unbind clears the same four fields.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class ShouzhilistAdapter$ViewHolder$$ViewBinder<T extends ShouzhilistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_gg, "field 'tvGg'");
    target.tvGg = finder.castView(view, R.id.tv_gg, "field 'tvGg'");
    view = finder.findRequiredView(source, R.id.tv_yk, "field 'tvYk'");
    target.tvYk = finder.castView(view, R.id.tv_yk, "field 'tvYk'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tvYue'");
    target.tvYue = finder.castView(view, R.id.tv_yue, "field 'tvYue'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvGg = null;
    target.tvYk = null;
    target.tvYue = null;
  }
}
