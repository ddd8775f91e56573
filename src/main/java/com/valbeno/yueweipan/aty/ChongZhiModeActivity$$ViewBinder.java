/*
 * Wires ChongZhiModeActivity's annotated fields and click handlers to views in its layout. bind()
 * looks up each id, casts the view into the matching field, and attaches listeners to the back and
 * confirm buttons. unbind() reverses only the field assignments.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class ChongZhiModeActivity$$ViewBinder<T extends ChongZhiModeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the field or method in its message, if an id is missing from
   * the layout. castView throws if the view is not of the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yinlian_chBox, "field 'mYinLianChBox'");
    target.mYinLianChBox = finder.castView(view, R.id.yinlian_chBox, "field 'mYinLianChBox'");
    view = finder.findRequiredView(source, R.id.tonglian_chBox, "field 'mTongLianChBox'");
    target.mTongLianChBox = finder.castView(view, R.id.tonglian_chBox, "field 'mTongLianChBox'");
    view = finder.findRequiredView(source, R.id.jd_chBox, "field 'mJDChBox'");
    target.mJDChBox = finder.castView(view, R.id.jd_chBox, "field 'mJDChBox'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.yl_rl, "field 'yl_rl'");
    target.yl_rl = finder.castView(view, R.id.yl_rl, "field 'yl_rl'");
    view = finder.findRequiredView(source, R.id.tonglian_rl, "field 'tl_rl'");
    target.tl_rl = finder.castView(view, R.id.tonglian_rl, "field 'tl_rl'");
    view = finder.findRequiredView(source, R.id.jd_rl, "field 'jd_rl'");
    target.jd_rl = finder.castView(view, R.id.jd_rl, "field 'jd_rl'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // ButterKnife's debouncing listener drops a second click that comes before the first one has
    // been handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.button_mode, "method 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sure();
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mYinLianChBox = null;
    target.mTongLianChBox = null;
    target.mJDChBox = null;
    target.mTvMoney = null;
    target.yl_rl = null;
    target.tl_rl = null;
    target.jd_rl = null;
  }
}
