/*
 * Binds the two text views of a MyTiyanJuanlistAdapter row holder by resource id, and the finder
 * throws if either view is absent. unbind nulls both fields, releasing the holder's references to
 * the row.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class MyTiyanJuanlistAdapter$ViewHolder$$ViewBinder<T extends MyTiyanJuanlistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvDate = null;
  }
}
