/*
 * Connects ImageBroseActivity's pager and label views to its fields and routes taps on the back
 * view to its onClick, then clears those fields on unbind.
 */
package com.valbeno.yueweipan.aty;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

@SuppressWarnings({ "unchecked", "UnusedParameters" })
public class ImageBroseActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.ImageBroseActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the member in that error.
        view = finder.findRequiredView(source, R.id.vv_vp_img, "field 'vv_vp_img'");
        target.vv_vp_img = finder.castView(view, R.id.vv_vp_img, "field 'vv_vp_img'");
        view = finder.findRequiredView(source, R.id.tv_position_browse, "field 'tv_position_browse'");
        target.tv_position_browse = finder.castView(view, R.id.tv_position_browse, "field 'tv_position_browse'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    // Only the fields are cleared; the click listener stays on the back view.
    @Override public void unbind(T target) {
        target.vv_vp_img = null;
        target.tv_position_browse = null;
    }
}
