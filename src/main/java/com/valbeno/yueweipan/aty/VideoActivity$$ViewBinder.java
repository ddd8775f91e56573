/*
 * Attaches VideoActivity's video, back and iv_play views to their fields by id through
 * findRequiredView and castView. Clicks on back and iv_play go to onClick(View) through
 * DebouncingOnClickListener; unbind clears all three fields.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class VideoActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    // back is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.video = null;
    target.back = null;
    target.ivPlay = null;
  }
}
