/*
 * Binds ChongZhiActivty's views and click handlers for ButterKnife. bind looks up each required
 * view by id in source, casts it into the matching activity field where there is one, and attaches
 * a DebouncingOnClickListener that forwards the click to chose, onClick or yinlianzhifu. It runs
 * when the activity calls ButterKnife.bind(this) in onCreate, so the view fields are null before
 * that call. unbind clears the fields again.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class ChongZhiActivty$$ViewBinder<T extends com.valbeno.yueweipan.aty.ChongZhiActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no view with this id; the description string names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.et_cardno, "field 'etCardno'");
    target.etCardno = finder.castView(view, R.id.et_cardno, "field 'etCardno'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // tv_1 to tv_7 each get a field and a listener; the clicked view is passed to chose, which
    // uses its id to pick which preset to select.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'chose'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'chose'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'chose'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'chose'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'chose'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'chose'");
    target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'chose'");
    target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
    // back and btn_yinlian have no field, only a listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yinlian, "method 'yinlianzhifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is not passed on, because yinlianzhifu takes no argument.
        target.yinlianzhifu();
      }
    });
    // tv_8 has no field in the activity; its clicks still reach chose.
    view = finder.findRequiredView(source, R.id.tv_8, "method 'chose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.chose(p0);
      }
    });
  }

  /**
   * Sets only the view fields back to null; the click listeners set in bind are not touched here.
   */
  @Override public void unbind(T target) {
    target.etCardno = null;
    target.tvPhone = null;
    target.tvMoney = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
  }
}
