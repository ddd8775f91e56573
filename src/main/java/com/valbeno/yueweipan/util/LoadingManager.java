/*
 * Shows and hides a cancelable loading dialog for one activity. showProgressDialog builds a fresh
 * dialog from a holo-light AlertDialog.Builder only when none is showing, fills it with
 * layout_loading and an optional hint, and returns it; dismissDialog hides the loading view and
 * closes the dialog unless the activity is finishing.
 */
package com.valbeno.yueweipan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.valbeno.yueweipan.R;

import me.wangyuwei.loadingview.LoadingView;

public class LoadingManager {
    private AlertDialog.Builder mBuilder;
    private Activity mContext;
    private LoadingView mLoadingView;
    private Dialog mDialog;

    public LoadingManager(Activity context) {
        this.mContext = context;
        this.mBuilder = new AlertDialog.Builder(context,
                AlertDialog.THEME_HOLO_LIGHT);
        // Creating one dialog up front keeps mDialog non-null, so the isShowing check in the first
        // showProgressDialog call works.
        this.mDialog = this.mBuilder.create();
    }

    public Dialog showProgressDialog(String hint) {
        // A dialog already on screen is returned unchanged, and the new hint is ignored.
        if (mDialog.isShowing()) {
        } else {
            mDialog = mBuilder.create();
            mDialog.show();

            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mLoadingView != null) {
                        mLoadingView.setVisibility(View.GONE);
                    }
                }
            });
            // The content view is set after show() because AlertDialog installs its own layout
            // when first shown, which would replace one set earlier.
            mDialog.getWindow().setContentView(R.layout.layout_loading);
            TextView textView = (TextView) mDialog.findViewById(R.id.loadText);
            textView.setText(hint);
            mLoadingView = (LoadingView) mDialog.findViewById(R.id.loadView);
            mLoadingView.setVisibility(View.VISIBLE);
            // hint must be non-null, since isEmpty is called on it; an empty hint hides the text
            // view and leaves only the loading view.
            if (hint.isEmpty()) {
                textView.setVisibility(View.GONE);
            }
        }

        return this.mDialog;
    }

    public void dismissDialog() {
        if (this.mContext != null) {
            if (this.mDialog != null) {
                if (this.mDialog.getWindow() != null) {
                    if (this.mContext instanceof Activity) {
                        // A finishing activity is left alone, so no dismiss runs while its window
                        // is being torn down.
                        if (!this.mContext.isFinishing()) {
                            if (mLoadingView != null) {
                                mLoadingView.setVisibility(View.GONE);
                            }
                            this.mDialog.dismiss();
                        }
                    } else {
                        if (mLoadingView != null) {
                            mLoadingView.setVisibility(View.GONE);
                        }
                        this.mDialog.dismiss();
                    }
                }
            }
        }
    }
}
