/*
 * Looks up each of the nine views a ShoucangAdapter row holder needs in the given source and
 * stores it on the holder, cast to the field's declared type. bind fills the fields and unbind
 * sets the same fields back to null. The description string passed with each id names the field,
 * so that a missing view is reported by the field it was meant for.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShoucangAdapter$ViewHolder$$ViewBinder<T extends ShoucangAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair runs in the same order as the holder's annotated fields. A
   * view absent from source stops binding at that field rather than leaving it null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'");
    target.rvNews = finder.castView(view, R.id.rv_news, "field 'rvNews'");
    view = finder.findRequiredView(source, R.id.iv_imgfxs, "field 'ivImgfxs'");
    target.ivImgfxs = finder.castView(view, R.id.iv_imgfxs, "field 'ivImgfxs'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.rv_fxs, "field 'rvFxs'");
    target.rvFxs = finder.castView(view, R.id.rv_fxs, "field 'rvFxs'");
  }

  /**
   * Clears every reference that bind set, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.ivCheck = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.rvNews = null;
    target.ivImgfxs = null;
    target.tvNickname = null;
    target.tvDes = null;
    target.rvFxs = null;
  }
}
