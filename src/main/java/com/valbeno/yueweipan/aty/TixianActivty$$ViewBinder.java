/*
 * Wires TixianActivty's views and click handling in the ButterKnife style. bind fills ten view
 * fields from required lookups and gives six of those views, plus the back and btn_yizhifu views,
 * a debouncing listener that calls target.onClick. unbind clears the same ten fields.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

/**
 * T is TixianActivty or a subclass, so the fields assigned below must stay visible to this class,
 * which shares its package.
 */
public class TixianActivty$$ViewBinder<T extends TixianActivty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout without any of these ids cannot bind. castView then assigns the view to the field's
    // declared type.
    View view = (View) finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
    target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
    view = (View) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = (View) finder.findRequiredView(source, R.id.et_kaihuname, "field 'etKaihuname'");
    target.etKaihuname = finder.castView(view, R.id.et_kaihuname, "field 'etKaihuname'");
    view = (View) finder.findRequiredView(source, R.id.et_cardno, "field 'etCardno'");
    target.etCardno = finder.castView(view, R.id.et_cardno, "field 'etCardno'");
    // This view both fills a field and gets a click listener, which the description string
    // reflects; the same pattern follows for province, city and the code button.
    view = (View) finder.findRequiredView(source, R.id.tv_yinhang, "field 'tvYinhang' and method 'onClick'");
    target.tvYinhang = finder.castView(view, R.id.tv_yinhang, "field 'tvYinhang'");
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start the chooser or a
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_shengfen, "field 'tvShengfen' and method 'onClick'");
    target.tvShengfen = finder.castView(view, R.id.tv_shengfen, "field 'tvShengfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_zhihang, "field 'etZhihang'");
    target.etZhihang = finder.castView(view, R.id.et_zhihang, "field 'etZhihang'");
    view = (View) finder.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma'");
    target.etYanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'");
    view = (View) finder.findRequiredView(source, R.id.btn_yanzhengma, "field 'btnYanzhengma' and method 'onClick'");
    target.btnYanzhengma = finder.castView(view, R.id.btn_yanzhengma, "field 'btnYanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // back and btn_yizhifu only get click listeners and no target field, so unbind has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_yizhifu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are nulled; the click listeners stay attached to the views.
    target.tvAllmoney = null;
    target.etMoney = null;
    target.etKaihuname = null;
    target.etCardno = null;
    target.tvYinhang = null;
    target.tvShengfen = null;
    target.tvCity = null;
    target.etZhihang = null;
    target.etYanzhengma = null;
    target.btnYanzhengma = null;
  }
}
