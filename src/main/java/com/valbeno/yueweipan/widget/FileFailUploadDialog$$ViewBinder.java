/*
 * Assigns FileFailUploadDialog's grid and two text views from the inflated layout by id, and
 * clears them in unbind. It sets no click listeners, leaving those to the dialog's own initEvent.
 */
package com.valbeno.yueweipan.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class FileFailUploadDialog$$ViewBinder<T extends FileFailUploadDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the layout lacks the id, so dialog_upload_fail must contain all three.
    view = finder.findRequiredView(source, R.id.vv_gv_img, "field 'vv_gv_img'");
    target.vv_gv_img = finder.castView(view, R.id.vv_gv_img, "field 'vv_gv_img'");
    view = finder.findRequiredView(source, R.id.vv_tv_resume_upload, "field 'vv_tv_resume_upload'");
    target.vv_tv_resume_upload = finder.castView(view, R.id.vv_tv_resume_upload, "field 'vv_tv_resume_upload'");
    view = finder.findRequiredView(source, R.id.vv_tv_cancel_upload, "field 'vv_tv_cancel_upload'");
    target.vv_tv_cancel_upload = finder.castView(view, R.id.vv_tv_cancel_upload, "field 'vv_tv_cancel_upload'");
  }

  @Override public void unbind(T target) {
    target.vv_gv_img = null;
    target.vv_tv_resume_upload = null;
    target.vv_tv_cancel_upload = null;
  }
}
