/*
 * Binds the seven views of a TabDujiaAdapter row holder: an image, the name, time, label,
 * view-count, comment and description text views. Each is looked up by id in the source and cast
 * to its field's type. unbind sets all seven fields back to null.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class TabDujiaAdapter$ViewHolder$$ViewBinder<T extends TabDujiaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails on the first id the source does not contain, and names the field in the description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.lab, "field 'lab'");
    target.lab = finder.castView(view, R.id.lab, "field 'lab'");
    view = finder.findRequiredView(source, R.id.tv_chakan, "field 'tvChakan'");
    target.tvChakan = finder.castView(view, R.id.tv_chakan, "field 'tvChakan'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  /**
   * Drops every view reference that bind stored on the holder.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.lab = null;
    target.tvChakan = null;
    target.tvComment = null;
    target.tvDes = null;
  }
}
