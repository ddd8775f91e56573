/*
 * Connects ChoseCityActivty's views and clicks to its layout. bind looks up each required view by
 * id, casts it into the matching target field, and attaches debounced click listeners. unbind
 * clears the four view fields again.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class ChoseCityActivty$$ViewBinder<T extends ChoseCityActivty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_dingwei, "field 'tvDingwei'");
        target.tvDingwei = finder.castView(view, R.id.tv_dingwei, "field 'tvDingwei'");
        // rv_dingwei both fills rvDingwei and gets a listener, so its description names the field
        // and the method. Its click goes to the no-argument onClick, not the View overload.
        view = finder.findRequiredView(source, R.id.rv_dingwei, "field 'rvDingwei' and method 'onClick'");
        target.rvDingwei = finder.castView(view, R.id.rv_dingwei, "field 'rvDingwei'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        // back and tv_clear have no field; both call onClick(View), which tells them apart by the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are nulled here; the click listeners set in bind stay attached to their
     * views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.listview = null;
        target.tvDingwei = null;
        target.rvDingwei = null;
    }
}
