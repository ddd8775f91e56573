/*
 * Fills the five TextView fields of an OrderlistAdapter row holder from a row view, and clears
 * them on unbind. ButterKnife.bind in the holder's constructor runs bind, which finds each id
 * under source, casts it and stores it; unbind nulls the same fields.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class OrderlistAdapter$ViewHolder$$ViewBinder<T extends OrderlistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * If the layout lacks any of these ids, findRequiredView fails with the quoted field name, so
   * item_order must hold all five.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_gg, "field 'tvGg'");
    target.tvGg = (TextView) finder.castView(view, R.id.tv_gg, "field 'tvGg'");
    view = (View) finder.findRequiredView(source, R.id.tv_ss, "field 'tvSs'");
    target.tvSs = (TextView) finder.castView(view, R.id.tv_ss, "field 'tvSs'");
    view = (View) finder.findRequiredView(source, R.id.tv_yk, "field 'tvYk'");
    target.tvYk = (TextView) finder.castView(view, R.id.tv_yk, "field 'tvYk'");
    view = (View) finder.findRequiredView(source, R.id.tv_pingcang, "field 'tvPingcang'");
    target.tvPingcang = (TextView) finder.castView(view, R.id.tv_pingcang, "field 'tvPingcang'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvGg = null;
    target.tvSs = null;
    target.tvYk = null;
    target.tvPingcang = null;
  }
}
