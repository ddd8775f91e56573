/*
 * Wires ChangePasswordActivity to its layout. bind finds each required view, casts it into the
 * matching target field and attaches debounced click listeners that call back() and tj(). unbind
 * clears the four field references only; the listeners stay on the views.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valbeno.yueweipan.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.valbeno.yueweipan.aty.ChangePasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent. The quoted text names the field in that
        // error message.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.et_phonenum, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.et_phonenum, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mPwd'");
        target.mPwd = finder.castView(view, R.id.et_pwd, "field 'mPwd'");
        view = finder.findRequiredView(source, R.id.et_newpwd, "field 'mNewPwd'");
        target.mNewPwd = finder.castView(view, R.id.et_newpwd, "field 'mNewPwd'");
        view = finder.findRequiredView(source, R.id.iv_reback, "method 'back'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // fires back() once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back();
            }
        });
        // This debounce is a second guard in front of tj(), which also keeps its own isChangePwd
        // flag.
        view = finder.findRequiredView(source, R.id.bt_tj, "method 'tj'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.tj();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mPhone = null;
        target.mPwd = null;
        target.mNewPwd = null;
    }
}
