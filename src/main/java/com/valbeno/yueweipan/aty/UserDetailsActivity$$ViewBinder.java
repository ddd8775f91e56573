/*
 * Attaches UserDetailsActivity's views and click handlers. Each id is looked up with
 * findRequiredView, cast to the type of its field and stored on target. Clicks on btn_chat and
 * btn_ti go to onClick(View), and back goes to onClick(), each through a DebouncingOnClickListener
 * that drops repeat clicks in quick succession. unbind clears the stored fields.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class UserDetailsActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.UserDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_imgfxs, "field 'ivImgfxs'");
    target.ivImgfxs = finder.castView(view, R.id.iv_imgfxs, "field 'ivImgfxs'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_qm, "field 'tvQm'");
    target.tvQm = finder.castView(view, R.id.tv_qm, "field 'tvQm'");
    // The description names both the field and the method, so a missing view reports everything
    // that needed it.
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ti, "field 'btnTi' and method 'onClick'");
    target.btnTi = finder.castView(view, R.id.btn_ti, "field 'btnTi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivImgfxs = null;
    target.tvNickname = null;
    target.tvQm = null;
    target.btnChat = null;
    target.btnTi = null;
  }
}
