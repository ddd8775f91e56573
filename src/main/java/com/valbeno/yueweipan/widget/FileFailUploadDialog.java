/*
 * Shows a dialog about failed uploads, with a grid and resume and cancel buttons. onCreate
 * inflates dialog_upload_fail and binds the views, then initEvent attaches click handlers that
 * forward to a CustomDialogListener. The listener can come from the constructor or from
 * setCustomDialogListener. It is read only at click time, so setting it after the dialog is shown
 * still works.
 */
package com.valbeno.yueweipan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import java.util.List;

public class FileFailUploadDialog extends Dialog {

    private Context mContext;
    private CustomDialogListener mListener;

    @Bind(R.id.vv_gv_img)
    public GridView vv_gv_img;

    @Bind(R.id.vv_tv_resume_upload)
    public TextView vv_tv_resume_upload;
	
    @Bind(R.id.vv_tv_cancel_upload)
    public TextView vv_tv_cancel_upload;

    //上传失败的图片
    private List<String> imgList;


    /**
     * A null listener is allowed; the click handlers check for it and then do nothing.
     */
    public void setCustomDialogListener(CustomDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Leaves both the listener and imgList null until set elsewhere.
     */
    public FileFailUploadDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public FileFailUploadDialog(Context context, CustomDialogListener listener, List<String> imgList) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        this.imgList = imgList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_upload_fail, null, false);
        setContentView(view);

        // Binding has to come before initEvent, which dereferences the bound text views.
        ButterKnife.bind(this, view);
        initEvent();
    }

    private void initEvent() {
        vv_tv_resume_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.resumeUpload();
                }
            }
        });

        vv_tv_cancel_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.cancleUpload();
                }
            }
        });
    }


    /**
     * Receives the two button clicks; neither button dismisses the dialog itself.
     */
    public interface CustomDialogListener {

        void  resumeUpload();

        void  cancleUpload();

    }



}
