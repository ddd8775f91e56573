/*
 * Shows a dialog for typing a comment, with publish and close buttons. onCreate inflates
 * publish_comment and binds the fields and click handlers through ButterKnife, so the views exist
 * only after the dialog is created. Publishing trims the text and rejects empty input with a toast
 * via ValidateUtils. Otherwise it hands the text to the CommentListener given at construction, and
 * the dialog stays open.
 */
package com.valbeno.yueweipan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.util.ValidateUtils;

public class CommentDialog extends Dialog {

	private Context mContext;
	private CommentListener mListener;

	@Bind(R.id.vv_et_comement_content)
	public EditText  vv_et_comement_content;   //评论内容
	
	@Bind(R.id.vv_tv_publish_comment)
	public TextView vv_tv_publish_comment;   //发表评论按钮
	
	@Bind(R.id.vv_tv_close)
	public TextView vv_tv_close; //关闭按钮
	
	

	public CommentDialog(Context context, CommentListener listener) {
		super(context);
		this.mContext = context;
		this.mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.publish_comment, null, false);
		setContentView(view);
		// Binding must follow setContentView because it looks the views up in the inflated layout.
		ButterKnife.bind(this,view);
	}
	
	
	@OnClick(R.id.vv_tv_publish_comment)
	public void publishComment() {
		// Trimming makes whitespace-only input count as empty.
		String content = vv_et_comement_content.getText().toString().trim();
		if(!ValidateUtils.isEmptyInput(mContext,content,R.string.comment_is_empty)){
			// The listener is called without a null check, so the constructor must receive a
			// non-null one.
			mListener.onCommentPublishListenre(content);
		}
	}
	
	@OnClick(R.id.vv_tv_close)
	public void cancelComment() {
		dismiss();
	}

	public interface CommentListener {

		void onCommentPublishListenre(String content);

	}
}
