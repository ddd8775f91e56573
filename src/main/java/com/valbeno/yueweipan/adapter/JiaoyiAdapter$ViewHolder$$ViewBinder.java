/*
 * Fills the view fields of a JiaoyiAdapter row holder from a row view, and clears them again. bind
 * looks up six views by resource id through the ButterKnife finder and casts each one into its
 * field. unbind sets the same six fields back to null.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class JiaoyiAdapter$ViewHolder$$ViewBinder<T extends JiaoyiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found under source, and the quoted field name
    // labels that error. castView then casts the view to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_yk, "field 'tvYk'");
    target.tvYk = finder.castView(view, R.id.tv_yk, "field 'tvYk'");
    view = finder.findRequiredView(source, R.id.tv_zhang, "field 'tvZhang'");
    target.tvZhang = finder.castView(view, R.id.tv_zhang, "field 'tvZhang'");
    view = finder.findRequiredView(source, R.id.tv_die, "field 'tvDie'");
    target.tvDie = finder.castView(view, R.id.tv_die, "field 'tvDie'");
    view = finder.findRequiredView(source, R.id.iv_yigoumai, "field 'ivYigoumai'");
    target.ivYigoumai = finder.castView(view, R.id.iv_yigoumai, "field 'ivYigoumai'");
  }

  @Override public void unbind(T target) {
    // Nulling every field drops the holder's references to the row's views.
    target.tvMoney = null;
    target.tvDes = null;
    target.tvYk = null;
    target.tvZhang = null;
    target.tvDie = null;
    target.ivYigoumai = null;
  }
}
