/*
 * Binds the four profile views of a MineFrag target and connects six clickable layout views to its
 * click handlers. bind looks up each view in the source by id through the finder, and each
 * listener is a debouncing one. unbind clears only the four view fields and leaves the click
 * listeners on their views.
 */
package com.valbeno.yueweipan.frag;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFrag$$ViewBinder<T extends MineFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target member, so a failed lookup or cast can report which
    // field or method it was serving.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.tv_jf, "field 'tvJf'");
    target.tvJf = finder.castView(view, R.id.tv_jf, "field 'tvJf'");
    view = finder.findRequiredView(source, R.id.rl_my, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_mystar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_myjf, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_mymes, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The settings icon is the only view that calls the no-argument onClick. The other five pass
    // the clicked view, so the target can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Nulling these fields is what lets the fragment's network callback detect a destroyed view by
   * checking tvName for null.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvQianming = null;
    target.tvJf = null;
  }
}
