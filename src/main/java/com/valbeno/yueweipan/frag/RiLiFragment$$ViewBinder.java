/*
 * Attaches RiLiFragment's views: bind looks up tab_layout, viewpager and tv_date by id and casts
 * each into its field, and it gives tv_date a debouncing click listener that calls the target's
 * onClick. unbind nulls the three fields but leaves the listener on the view.
 */
package com.valbeno.yueweipan.frag;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class RiLiFragment$$ViewBinder<T extends RiLiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so all three views must exist in the frag_rili
    // layout.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.tvDate = null;
  }
}
