/*
 * Binds the edit-profile activity's views and click handlers to the inflated layout, and releases
 * the view fields afterwards. bind looks up each id in source, casts it into the matching field on
 * target, and wraps every clickable view in a DebouncingOnClickListener that forwards to one of
 * the target's handlers. unbind clears the same fields that bind assigned. bind has to run before
 * the target touches any of these fields.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class EditMyInfoActivty$$ViewBinder<T extends EditMyInfoActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the string describes the field or
    // method it was looked up for, for use in that error message.
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.iv_face, "field 'ivFace'");
    target.ivFace = finder.castView(view, R.id.iv_face, "field 'ivFace'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    // tv_go is both a field and a click target, so the one view is cast into tvGo and then also
    // given a listener.
    view = finder.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = finder.castView(view, R.id.tv_go, "field 'tvGo'");
    // This listener and the ones for back and the ly_ rows all reach onClick(View), which picks
    // its action by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_age, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_face, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_nickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_xiugai goes to the no-argument onClick overload and ly_qianming goes to qianming, so
    // neither of these passes through the id switch.
    view = finder.findRequiredView(source, R.id.btn_xiugai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_qianming, "method 'qianming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.qianming();
      }
    });
  }

  /**
   * Only the seven view fields are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvSex = null;
    target.tvPhone = null;
    target.tvAge = null;
    target.ivFace = null;
    target.tvNickname = null;
    target.tvGo = null;
    target.tvQianming = null;
  }
}
