/*
 * Connects CommentDialog's three view fields to the views with matching ids in the inflated
 * layout. It wires the publish and close views' clicks to publishComment and cancelComment. bind
 * needs the layout already in place, and unbind clears the fields again.
 */
package com.valbeno.yueweipan.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class CommentDialog$$ViewBinder<T extends CommentDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this id exists, so the layout must contain all
    // three ids.
    view = finder.findRequiredView(source, R.id.vv_et_comement_content, "field 'vv_et_comement_content'");
    target.vv_et_comement_content = finder.castView(view, R.id.vv_et_comement_content, "field 'vv_et_comement_content'");
    view = finder.findRequiredView(source, R.id.vv_tv_publish_comment, "field 'vv_tv_publish_comment' and method 'publishComment'");
    target.vv_tv_publish_comment = finder.castView(view, R.id.vv_tv_publish_comment, "field 'vv_tv_publish_comment'");
    // The debouncing listener drops a second click arriving in the same frame, so a fast double
    // tap does not publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.publishComment();
      }
    });
    view = finder.findRequiredView(source, R.id.vv_tv_close, "field 'vv_tv_close' and method 'cancelComment'");
    target.vv_tv_close = finder.castView(view, R.id.vv_tv_close, "field 'vv_tv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.cancelComment();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields lets the dialog stop holding the views after unbinding.
    target.vv_et_comement_content = null;
    target.vv_tv_publish_comment = null;
    target.vv_tv_close = null;
  }
}
