/*
 * Binds ZhiboActivity's views. bind finds each required view by id in source, casts it into the
 * matching field of target, and attaches debounced click listeners that send taps on five views to
 * target.onClick. unbind clears the seven view fields, so the fields hold views only between a
 * bind call and the next unbind.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhiboActivity$$ViewBinder<T extends ZhiboActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every view listed here must exist in the inflated layout.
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
    // tv_only is both kept in a field and given a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_only, "field 'tvOnly' and method 'onClick'");
    target.tvOnly = finder.castView(view, R.id.tv_only, "field 'tvOnly'");
    // DebouncingOnClickListener forwards to doClick, and every listener here calls the one shared
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_text, "field 'etText'");
    target.etText = finder.castView(view, R.id.et_text, "field 'etText'");
    // back, iv_tochat, rv_fxs and tv_send are looked up only to attach listeners; they have no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tochat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_fxs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.listview = null;
    target.rvTitle = null;
    target.ivImgfxs = null;
    target.tvNickname = null;
    target.tvDes = null;
    target.tvOnly = null;
    target.etText = null;
  }
}
