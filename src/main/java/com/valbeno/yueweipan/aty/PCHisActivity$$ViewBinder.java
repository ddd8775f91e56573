/*
 * Connects a PCHisActivity to its layout. bind finds each required view id in the source, casts
 * the view to the field's type and assigns it to the target, in the same order the fields are
 * declared. It then hooks the back view to target.onClick through a debouncing listener. unbind
 * sets the eighteen view fields back to null in the same order and leaves the listener in place.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class PCHisActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.PCHisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required, so the layout must contain all of these ids. A missing one makes
    // bind throw, with the field name from the description in the message.
    View view;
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
    // ivJiantou is the only ImageView. castView returns the type the target field expects, so no
    // explicit cast is written for it or for the TextViews.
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
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet'");
    target.tvSet = finder.castView(view, R.id.tv_set, "field 'tvSet'");
    // The id is written tv_pingcang while the field is tvPingCang; the description always uses the
    // field name.
    view = finder.findRequiredView(source, R.id.tv_pingcang, "field 'tvPingCang'");
    target.tvPingCang = finder.castView(view, R.id.tv_pingcang, "field 'tvPingCang'");
    // Each lookup is independent, so the title bar and scroll root coming last has no effect on
    // the result.
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.sl_root, "field 'slRoot'");
    target.slRoot = finder.castView(view, R.id.sl_root, "field 'slRoot'");
    // Back has no field; it is found only so that a click can be attached, and its description
    // names the method.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    // Repeated quick taps are filtered by the debouncing listener before doClick forwards the view
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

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
    target.tvSet = null;
    target.tvPingCang = null;
    target.rvTitle = null;
    target.slRoot = null;
  }
}
