/*
 * Binds the five views of a GroupAdapter row holder: bind finds each id under the source view,
 * casts it to the field's type and assigns it, and unbind sets the same fields back to null. The
 * quoted names label the error raised for a view that is missing.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupAdapter$ViewHolder$$ViewBinder<T extends GroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails if its id is absent, so item_group must contain all five ids.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_xz, "field 'tvXz'");
    target.tvXz = finder.castView(view, R.id.tv_xz, "field 'tvXz'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_into, "field 'tvInto'");
    target.tvInto = finder.castView(view, R.id.tv_into, "field 'tvInto'");
  }

  /**
   * After this the holder keeps no view references and needs bind again before use.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvXz = null;
    target.tvNum = null;
    target.tvInto = null;
  }
}
