/*
 * Binds the five views of a MessagelistAdapter row holder: a CircleImageView, three text views and
 * an ImageView. bind finds each view by resource id through the finder, which throws when an id is
 * missing from the row, and casts it to the field's type. unbind nulls all five fields, so the
 * holder no longer references the row's views.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessagelistAdapter$ViewHolder$$ViewBinder<T extends MessagelistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    // castView casts to the declared field type, so iv_img must be a CircleImageView in the
    // layout.
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_xz, "field 'tvXz'");
    target.tvXz = finder.castView(view, R.id.tv_xz, "field 'tvXz'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_into, "field 'ivInto'");
    target.ivInto = finder.castView(view, R.id.iv_into, "field 'ivInto'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvXz = null;
    target.tvTime = null;
    target.ivInto = null;
  }
}
