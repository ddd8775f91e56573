/*
 * Connects a TabIndexFrag to its inflated layout. bind looks up fourteen views by resource id,
 * casts each one to the type of the matching field and assigns it. It then attaches click
 * listeners to seven more views, and each listener forwards to one of the fragment's handler
 * methods. unbind undoes only the field half by setting the fourteen view fields back to null; the
 * click listeners stay on the views. The fragment calls ButterKnife.bind in onCreateView before
 * using any bound field and ButterKnife.unbind in onDestroyView, so its later async callbacks must
 * null-check views.
 */
package com.valbeno.yueweipan.frag;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class TabIndexFrag$$ViewBinder<T extends TabIndexFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view. Every lookup here is required, so a layout without any of
   * these ids fails inside bind, and the quoted description names the missing field or method,
   * instead of leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up once, then castView converts it to the field's declared type,
    // e.g. SliderLayout for slider; a view of another class fails the cast and reports the same
    // description.
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.sl_root, "field 'slRoot'");
    target.slRoot = finder.castView(view, R.id.sl_root, "field 'slRoot'");
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.marqueeView = finder.castView(view, R.id.marqueeView, "field 'marqueeView'");
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.tv_baiyin, "field 'tvBaiyin'");
    target.tvBaiyin = finder.castView(view, R.id.tv_baiyin, "field 'tvBaiyin'");
    view = finder.findRequiredView(source, R.id.tv_shb, "field 'tvShb'");
    target.tvShb = finder.castView(view, R.id.tv_shb, "field 'tvShb'");
    view = finder.findRequiredView(source, R.id.tv_nie, "field 'tvNie'");
    target.tvNie = finder.castView(view, R.id.tv_nie, "field 'tvNie'");
    view = finder.findRequiredView(source, R.id.tv_baiyindata, "field 'tvBaiyindata'");
    target.tvBaiyindata = finder.castView(view, R.id.tv_baiyindata, "field 'tvBaiyindata'");
    view = finder.findRequiredView(source, R.id.tv_shbdata, "field 'tvShbdata'");
    target.tvShbdata = finder.castView(view, R.id.tv_shbdata, "field 'tvShbdata'");
    view = finder.findRequiredView(source, R.id.tv_niedata, "field 'tvNiedata'");
    target.tvNiedata = finder.castView(view, R.id.tv_niedata, "field 'tvNiedata'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    // The three ly_* containers share one handler, and onHangQingClick tells them apart by
    // view.getId(). DebouncingOnClickListener drops a second tap that arrives before the first has
    // been dispatched, so a double tap opens one screen.
    view = finder.findRequiredView(source, R.id.ly_baiyin, "method 'onHangQingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onHangQingClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_shb, "method 'onHangQingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onHangQingClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_nie, "method 'onHangQingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onHangQingClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other, "method 'toOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.toOther();
      }
    });
    // tv_kefu and tv_qiandao go to the onClick(View) overload, which switches on the id. tv_srcl
    // below calls the no-argument onClick().
    view = finder.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qiandao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_srcl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The fragment's network callbacks depend on these nulls, for
   * example marqueeView == null, to skip work once the view is gone.
   */
  @Override public void unbind(T target) {
    target.slider = null;
    target.indicator = null;
    target.idStickynavlayoutViewpager = null;
    target.tabLayout = null;
    target.slRoot = null;
    target.marqueeView = null;
    target.rvTitle = null;
    target.tvBaiyin = null;
    target.tvShb = null;
    target.tvNie = null;
    target.tvBaiyindata = null;
    target.tvShbdata = null;
    target.tvNiedata = null;
    target.swipeLayout = null;
  }
}
