/*
 * Binds the three text views of a HangQingAdapter row holder: bind finds each id under the source
 * view, casts it and assigns it, and unbind clears the fields again.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class HangQingAdapter$ViewHolder$$ViewBinder<T extends HangQingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_per, "field 'tvPer'");
    target.tvPer = finder.castView(view, R.id.tv_per, "field 'tvPer'");
  }

  /**
   * Dropping the references means bind must run again before the holder is reused.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvPer = null;
  }
}
