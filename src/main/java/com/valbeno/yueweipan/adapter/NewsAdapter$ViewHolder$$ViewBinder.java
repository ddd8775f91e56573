/*
 * Binds the image and two text views of a NewsAdapter row holder. Each is found by resource id
 * through the finder, which throws on a missing view, and then cast into its field. unbind sets
 * all three fields back to null, releasing the holder's references to the row.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class NewsAdapter$ViewHolder$$ViewBinder<T extends NewsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
