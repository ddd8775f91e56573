/*
 * Binds the three text views of a JifengMingxiAdapter row holder and clears them again. bind finds
 * each view by resource id through the finder, which throws if one is missing, and casts it into
 * the matching field. unbind sets all three fields back to null, releasing the holder's references
 * to the row.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class JifengMingxiAdapter$ViewHolder$$ViewBinder<T extends JifengMingxiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_xz, "field 'tvXz'");
    target.tvXz = finder.castView(view, R.id.tv_xz, "field 'tvXz'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvXz = null;
    target.tvNum = null;
  }
}
