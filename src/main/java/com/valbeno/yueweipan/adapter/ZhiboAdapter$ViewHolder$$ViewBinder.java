/*
 * Connects a ZhiboAdapter.ViewHolder to the ten views of one row and releases them again. bind
 * finds each id with findRequiredView, which fails and names the quoted field when the id is
 * missing from the row, then casts the result to the field's type. unbind nulls each field that
 * bind set, so the holder no longer keeps the row's views alive.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class ZhiboAdapter$ViewHolder$$ViewBinder<T extends ZhiboAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
		target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
		view = (View) finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
		target.ivDown = (ImageView) finder.castView(view, R.id.iv_down, "field 'ivDown'");
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = (View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
		target.tvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'tvDes'");
		view = (View) finder.findRequiredView(source, R.id.tv_xz, "field 'tvXz'");
		target.tvXz = (TextView) finder.castView(view, R.id.tv_xz, "field 'tvXz'");
		view = (View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
		target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
		view = (View) finder.findRequiredView(source, R.id.xuxian, "field 'xuxian'");
		// xuxian is declared as a plain View, so the found view is stored without a castView step.
		target.xuxian = view;
		view = (View) finder.findRequiredView(source, R.id.tv_zhujiang, "field 'tvZhujiang'");
		target.tvZhujiang = (TextView) finder.castView(view, R.id.tv_zhujiang, "field 'tvZhujiang'");
		view = (View) finder.findRequiredView(source, R.id.rv_show, "field 'rvShow'");
		// castView fails with the field description if rv_show is not a RelativeLayout, and the
		// holder's click toggle depends on this field.
		target.rvShow = (RelativeLayout) finder.castView(view, R.id.rv_show, "field 'rvShow'");
		view = (View) finder.findRequiredView(source, R.id.tv_zjdes, "field 'tvZjdes'");
		target.tvZjdes = (TextView) finder.castView(view, R.id.tv_zjdes, "field 'tvZjdes'");
	}

	@Override
	public void unbind(T target) {
		target.ivImg = null;
		target.ivDown = null;
		target.tvName = null;
		target.tvDes = null;
		target.tvXz = null;
		target.tvStatus = null;
		target.xuxian = null;
		target.tvZhujiang = null;
		target.rvShow = null;
		target.tvZjdes = null;
	}
}
