/*
 * Binds the six views of a ZhibolistAdapter row into its ViewHolder: time, avatar, name, reply
 * tag, reply nick and the reply container. unbind nulls them again. Each lookup uses
 * findRequiredView, which fails with the quoted field text if the id is absent, followed by
 * castView to the field's declared type.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ZhibolistAdapter$ViewHolder$$ViewBinder<T extends ZhibolistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
		view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
		// The avatar is cast to CircleImageView, so iv_img in the row layout must be that class or
		// castView fails.
		target.ivImg = (CircleImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = (View) finder.findRequiredView(source, R.id.tv_hf, "field 'tvHf'");
		target.tvHf = (TextView) finder.castView(view, R.id.tv_hf, "field 'tvHf'");
		view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
		target.tvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'tvDes'");
		view = (View) finder.findRequiredView(source, R.id.ly_hf, "field 'lyHf'");
		target.lyHf = (LinearLayout) finder.castView(view, R.id.ly_hf, "field 'lyHf'");
	}

	@Override
	public void unbind(T target) {
		target.tvTime = null;
		target.ivImg = null;
		target.tvName = null;
		target.tvHf = null;
		target.tvDes = null;
		target.lyHf = null;
	}
}
