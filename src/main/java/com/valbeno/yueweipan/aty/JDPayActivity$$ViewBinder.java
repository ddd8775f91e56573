/*
 * Wires JDPayActivity's layout views to its fields. Taps on the bank view, code button, back view
 * and submit button all go to the single onClick(View), which switches on the tapped view's id.
 * unbind later clears the fields.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class JDPayActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.JDPayActivity> implements ButterKnife.ViewBinder<T>{

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view must exist in the layout, or binding fails with the quoted member name in the
    // error.
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
    target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
    view = finder.findRequiredView(source, R.id.et_kaihuname, "field 'etKaihuname'");
    target.etKaihuname = finder.castView(view, R.id.et_kaihuname, "field 'etKaihuname'");
    view = finder.findRequiredView(source, R.id.et_cardno, "field 'etCardno'");
    target.etCardno = finder.castView(view, R.id.et_cardno, "field 'etCardno'");
    // tvYinhang is both a field and a click source, so the same view is cast and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_yinhang, "field 'tvYinhang' and method 'onClick'");
    target.tvYinhang = finder.castView(view, R.id.tv_yinhang, "field 'tvYinhang'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view is passed through so that onClick can choose its branch by id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_personNum, "field 'etPersonNum'");
    target.etPersonNum = finder.castView(view, R.id.et_personNum, "field 'etPersonNum'");
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phoneNum, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma'");
    target.etYanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'");
    // DebouncingOnClickListener drops rapid repeat taps, which adds to the countdown check in
    // guarding against duplicate code requests.
    view = finder.findRequiredView(source, R.id.btn_yanzhengma, "field 'btnYanzhengma' and method 'onClick'");
    target.btnYanzhengma = finder.castView(view, R.id.btn_yanzhengma, "field 'btnYanzhengma'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and submit are click sources only, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yizhifu, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the four click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvAllmoney = null;
    target.etKaihuname = null;
    target.etCardno = null;
    target.tvYinhang = null;
    target.etPersonNum = null;
    target.etPhoneNum = null;
    target.etYanzhengma = null;
    target.btnYanzhengma = null;
  }
}
