/*
 * Connects PingCangActivity's views and click handler. bind looks up the required list and title
 * views by id and stores them in the activity's fields. It also sends clicks on the back view
 * through a debouncing listener to onClick. unbind clears the two stored fields.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;

public class PingCangActivity$$ViewBinder<T extends PingCangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    // The back view is not kept in a field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.rvTitle = null;
  }
}
