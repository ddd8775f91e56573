/*
 * Looks up the collection list, the select-all icon and the delete bar, stores them in the
 * fragment's fields, and routes taps on the delete button to the fragment's onClick. unbind clears
 * the three fields but leaves the click listener on the button.
 */
package com.valbeno.yueweipan.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.R;

public class ShouCangFrag$$ViewBinder<T extends ShouCangFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<SuperListview>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.<ImageView>castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.rv_del, "field 'rvDel'");
    target.rvDel = finder.<RelativeLayout>castView(view, R.id.rv_del, "field 'rvDel'");
    view = finder.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    // The debouncing wrapper ignores further taps on any view that uses it until the main thread
    // has run once more, so a quick double tap starts one delete run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.ivAll = null;
    target.rvDel = null;
  }
}
