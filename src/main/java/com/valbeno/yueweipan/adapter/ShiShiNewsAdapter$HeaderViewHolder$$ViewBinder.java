/*
 * Fills and clears the day and month TextViews of a ShiShiNewsAdapter header holder. bind finds
 * each id under source and fails with the quoted field name if the header layout lacks it; unbind
 * nulls both fields.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class ShiShiNewsAdapter$HeaderViewHolder$$ViewBinder<T extends ShiShiNewsAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = (TextView) finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = (View) finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = (TextView) finder.castView(view, R.id.tv_month, "field 'tvMonth'");
  }

  @Override public void unbind(T target) {
    target.tvDay = null;
    target.tvMonth = null;
  }
}
