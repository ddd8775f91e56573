/*
 * Connects FenxishiInfoActivity to its layout. bind looks up each required view by id in source,
 * casts it into the matching field, and attaches debouncing click listeners that call Shoucang,
 * onClick(View) or onClick(). unbind nulls the stored view fields.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class FenxishiInfoActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.FenxishiInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.iv_imgfxs, "field 'ivImgfxs'");
    target.ivImgfxs = finder.castView(view, R.id.iv_imgfxs, "field 'ivImgfxs'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    // The favourite icon is both stored in a field and given the click listener that calls
    // Shoucang.
    view = finder.findRequiredView(source, R.id.iv_Shoucang, "field 'ivShoucang' and method 'Shoucang'");
    target.ivShoucang = finder.castView(view, R.id.iv_Shoucang, "field 'ivShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Shoucang();
      }
    });
    // The back and chat views are not kept in fields; they only receive click listeners.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick's switch on the view id can match back.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.rvTitle = null;
    target.ivImgfxs = null;
    target.tvNickname = null;
    target.tvDes = null;
    target.ivShoucang = null;
  }
}
