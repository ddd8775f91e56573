/*
 * Fills the five TextView fields of an OrderHislistAdapter row holder from a row view, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor runs bind, which finds each
 * id under source, casts it and stores it on the target; unbind sets the same five fields back to
 * null.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class OrderHislistAdapter$ViewHolder$$ViewBinder<T extends OrderHislistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name when the layout lacks that id, so
   * item_orderhis must contain all five views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhangdie, "field 'tvZhangdie'");
    target.tvZhangdie = (TextView) finder.castView(view, R.id.tv_zhangdie, "field 'tvZhangdie'");
    view = (View) finder.findRequiredView(source, R.id.tv_gg, "field 'tvGg'");
    target.tvGg = (TextView) finder.castView(view, R.id.tv_gg, "field 'tvGg'");
    view = (View) finder.findRequiredView(source, R.id.tv_quan, "field 'tvQuan'");
    target.tvQuan = (TextView) finder.castView(view, R.id.tv_quan, "field 'tvQuan'");
    view = (View) finder.findRequiredView(source, R.id.tv_yk, "field 'tvYk'");
    target.tvYk = (TextView) finder.castView(view, R.id.tv_yk, "field 'tvYk'");
  }

  @Override public void unbind(T target) {
    target.tvDate = null;
    target.tvZhangdie = null;
    target.tvGg = null;
    target.tvQuan = null;
    target.tvYk = null;
  }
}
