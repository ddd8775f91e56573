/*
 * Binds the activity-detail screen's views for ButterKnife. It looks up the image, name,
 * description and title bar by id, casts them into the target's fields, and wires two views to
 * target methods through debouncing listeners. The back view calls onClick and the exchange button
 * calls duihuan. findRequiredView is used for every id, so a layout lacking any of them fails at
 * bind time.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class HuodongDetailsActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.HuodongDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = (RelativeLayout) finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The exchange button only gets a listener. Its view is not stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_duihuan, "method 'duihuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.duihuan();
      }
    });
  }

  /**
   * Clears the four view fields. The listeners set on back and the exchange button stay on those
   * views.
   */
  @Override
  public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvDes = null;
    target.rvTitle = null;
  }
}
