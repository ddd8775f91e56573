/*
 * Binds the five views of a FenxishiListAdapter row holder: bind finds each id under the source
 * view, casts it to the holder field's type and stores it, and unbind clears the same five fields.
 * Each quoted field name is used in the error raised when that view cannot be found.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FenxishiListAdapter$ViewHolder$$ViewBinder<T extends FenxishiListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so every id listed here must exist in the
    // layout the holder is built from.
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang'");
    target.ivShoucang = finder.castView(view, R.id.iv_shoucang, "field 'ivShoucang'");
    // castView returns the view as the target field's declared type, which for ivImgfxs is
    // CircleImageView.
    view = finder.findRequiredView(source, R.id.iv_imgfxs, "field 'ivImgfxs'");
    target.ivImgfxs = finder.castView(view, R.id.iv_imgfxs, "field 'ivImgfxs'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
  }

  /**
   * Nulling the fields releases the holder's view references; bind has to run again before the
   * holder is used.
   */
  @Override public void unbind(T target) {
    target.ivShoucang = null;
    target.ivImgfxs = null;
    target.tvNickname = null;
    target.tvDes = null;
    target.tvOnline = null;
  }
}
