/*
 * Connects OrderPCActivty to its inflated layout when binding and detaches it when unbinding. bind
 * walks a fixed sequence of view ids. For each id it looks up a required view in the source, casts
 * it to the target field's type and stores it. For three ids it also installs a debounced click
 * listener that forwards into the activity. unbind clears every field that bind stored, so the two
 * calls are expected in bind-then-unbind order on the same target.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

/**
 * Generic over the activity type, so the same binder serves OrderPCActivty and any subclass while
 * writing its package-visible fields directly.
 */
public class OrderPCActivty$$ViewBinder<T extends com.valbeno.yueweipan.aty.OrderPCActivty> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so a layout lacking any of these ids stops binding at that point. castView then converts the
    // view to the field's declared type, e.g. tv_zhangdie to TextView and iv_jiantou to ImageView.
    view = finder.findRequiredView(source, R.id.tv_zhangdie, "field 'tvZhangdie'");
    target.tvZhangdie = finder.castView(view, R.id.tv_zhangdie, "field 'tvZhangdie'");
    view = finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
    target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tvOrderno'");
    target.tvOrderno = finder.castView(view, R.id.tv_orderno, "field 'tvOrderno'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_mairujia, "field 'tvMairujia'");
    target.tvMairujia = finder.castView(view, R.id.tv_mairujia, "field 'tvMairujia'");
    view = finder.findRequiredView(source, R.id.tv_xianjia, "field 'tvXianjia'");
    target.tvXianjia = finder.castView(view, R.id.tv_xianjia, "field 'tvXianjia'");
    view = finder.findRequiredView(source, R.id.iv_jiantou, "field 'ivJiantou'");
    target.ivJiantou = finder.castView(view, R.id.iv_jiantou, "field 'ivJiantou'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_zhiying, "field 'tvZhiying'");
    target.tvZhiying = finder.castView(view, R.id.tv_zhiying, "field 'tvZhiying'");
    view = finder.findRequiredView(source, R.id.tv_zhisun, "field 'tvZhisun'");
    target.tvZhisun = finder.castView(view, R.id.tv_zhisun, "field 'tvZhisun'");
    view = finder.findRequiredView(source, R.id.tv_jiancangjia, "field 'tvJiancangjia'");
    target.tvJiancangjia = finder.castView(view, R.id.tv_jiancangjia, "field 'tvJiancangjia'");
    view = finder.findRequiredView(source, R.id.tv_yingyu, "field 'tvYingyu'");
    target.tvYingyu = finder.castView(view, R.id.tv_yingyu, "field 'tvYingyu'");
    view = finder.findRequiredView(source, R.id.tv_yingkui, "field 'tvYingkui'");
    target.tvYingkui = finder.castView(view, R.id.tv_yingkui, "field 'tvYingkui'");
    view = finder.findRequiredView(source, R.id.tv_tiyanjuan, "field 'tvTiyanjuan'");
    target.tvTiyanjuan = finder.castView(view, R.id.tv_tiyanjuan, "field 'tvTiyanjuan'");
    view = finder.findRequiredView(source, R.id.setyingshun, "field 'mLl'");
    target.mLl = finder.castView(view, R.id.setyingshun, "field 'mLl'");
    // tv_set is both stored as a field and made clickable, which is why its description names the
    // field and onClick2 together.
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onClick2'");
    target.tvSet = finder.castView(view, R.id.tv_set, "field 'tvSet'");
    // The debouncing wrapper drops rapid repeated taps and passes the tapped view to onClick2,
    // which tells tv_set from tv_pingcang by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xianjiades, "field 'tvXianjiaDes'");
    target.tvXianjiaDes = finder.castView(view, R.id.tv_xianjiades, "field 'tvXianjiaDes'");
    view = finder.findRequiredView(source, R.id.tv_pingcang, "field 'tvPingCang' and method 'onClick2'");
    target.tvPingCang = finder.castView(view, R.id.tv_pingcang, "field 'tvPingCang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.sl_root, "field 'slRoot'");
    target.slRoot = finder.castView(view, R.id.sl_root, "field 'slRoot'");
    // back is only wired for clicks and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the twenty fields that bind assigned, so the activity no longer references the views
   * after teardown; listeners set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.tvZhangdie = null;
    target.tvGuige = null;
    target.tvOrderno = null;
    target.tvTime = null;
    target.tvMairujia = null;
    target.tvXianjia = null;
    target.ivJiantou = null;
    target.tvNum = null;
    target.tvZhiying = null;
    target.tvZhisun = null;
    target.tvJiancangjia = null;
    target.tvYingyu = null;
    target.tvYingkui = null;
    target.tvTiyanjuan = null;
    target.mLl = null;
    target.tvSet = null;
    target.tvXianjiaDes = null;
    target.tvPingCang = null;
    target.rvTitle = null;
    target.slRoot = null;
  }
}
