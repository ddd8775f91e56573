/*
 * Finds the tab strip, the pager and the badge text in the inflated view and assigns them to the
 * fragment's fields; unbind sets all three back to null.
 */
package com.valbeno.yueweipan.frag;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class TabHudongFrag$$ViewBinder<T extends TabHudongFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.<ViewPager>castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.bage, "field 'bage'");
    target.bage = finder.<TextView>castView(view, R.id.bage, "field 'bage'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewpager = null;
    target.bage = null;
  }
}
