/*
 * Connects an OrderFinActivty to its layout. bind looks up each view id in the source, casts the
 * view to the field's type and stores it in the target. It then attaches a debouncing click
 * listener to the back view that forwards to target.onClick. unbind clears the same view fields
 * but leaves the click listener on the view.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class OrderFinActivty$$ViewBinder<T extends com.valbeno.yueweipan.aty.OrderFinActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The find call and the cast call carry the same
    // description, so a failure at either step names the field.
    View view;
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.sl_root, "field 'slRoot'");
    target.slRoot = finder.castView(view, R.id.sl_root, "field 'slRoot'");
    view = finder.findRequiredView(source, R.id.tv_zhangdie, "field 'tvZhangdie'");
    target.tvZhangdie = finder.castView(view, R.id.tv_zhangdie, "field 'tvZhangdie'");
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    view = finder.findRequiredView(source, R.id.tv_jcjia, "field 'tvJcjia'");
    target.tvJcjia = finder.castView(view, R.id.tv_jcjia, "field 'tvJcjia'");
    view = finder.findRequiredView(source, R.id.tv_pcjia, "field 'tvPcjia'");
    target.tvPcjia = finder.castView(view, R.id.tv_pcjia, "field 'tvPcjia'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderno'");
    target.tvOrderno = finder.castView(view, R.id.tv_orderno, "field 'tvOrderno'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_pctime, "field 'tvPctime'");
    target.tvPctime = finder.castView(view, R.id.tv_pctime, "field 'tvPctime'");
    view = finder.findRequiredView(source, R.id.tv_jiancangjia, "field 'tvJiancangjia'");
    target.tvJiancangjia = finder.castView(view, R.id.tv_jiancangjia, "field 'tvJiancangjia'");
    view = finder.findRequiredView(source, R.id.tv_yingyu, "field 'tvYingyu'");
    target.tvYingyu = finder.castView(view, R.id.tv_yingyu, "field 'tvYingyu'");
    view = finder.findRequiredView(source, R.id.tv_yingkui, "field 'tvYingkui'");
    target.tvYingkui = finder.castView(view, R.id.tv_yingkui, "field 'tvYingkui'");
    view = finder.findRequiredView(source, R.id.tv_sjyingyu, "field 'tvSjyingyu'");
    target.tvSjyingyu = finder.castView(view, R.id.tv_sjyingyu, "field 'tvSjyingyu'");
    // The back view has no field: it is looked up only to attach the listener, and its description
    // names the method instead.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // DebouncingOnClickListener filters clicks repeated in quick succession, so a fast double tap
    // on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rvTitle = null;
    target.slRoot = null;
    target.tvZhangdie = null;
    target.tvGuige = null;
    target.tvJcjia = null;
    target.tvPcjia = null;
    target.tvOrderno = null;
    target.tvTime = null;
    target.tvPctime = null;
    target.tvJiancangjia = null;
    target.tvYingyu = null;
    target.tvYingkui = null;
    target.tvSjyingyu = null;
  }
}
