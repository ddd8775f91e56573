/*
 * Binds the analyst list screen's views for ButterKnife. It looks up the list and the title bar by
 * id, casts them into the target's fields, and routes clicks on the back view to the target's
 * onClick through a debouncing listener.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;

public class FenxishiListActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.FenxishiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (SuperListview) finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = (RelativeLayout) finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the two view fields. The back view keeps its click listener.
   */
  @Override
  public void unbind(T target) {
    target.listview = null;
    target.rvTitle = null;
  }
}
