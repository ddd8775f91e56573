/*
 * Fills and clears the image, title and time views of a ShiShiNewsAdapter row holder. bind finds
 * each id under source, casts it to ImageView or TextView, and fails with the quoted field name if
 * the row layout lacks it; unbind nulls all three fields.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class ShiShiNewsAdapter$ViewHolder$$ViewBinder<T extends ShiShiNewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
