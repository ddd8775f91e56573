/*
 * Copies the four TextViews of a YinhangkaAdapter row into its ViewHolder and clears them again.
 * bind finds each id in the row with findRequiredView, which fails with the quoted field
 * description if the id is absent, then casts the view to TextView. unbind sets each field back to
 * null so the holder stops referencing the row's views.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

public class YinhangkaAdapter$ViewHolder$$ViewBinder<T extends YinhangkaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
		view = (View) finder.findRequiredView(source, R.id.tv_yinhang, "field 'tvYinhang'");
		target.tvYinhang = (TextView) finder.castView(view, R.id.tv_yinhang, "field 'tvYinhang'");
		view = (View) finder.findRequiredView(source, R.id.tv_cardno, "field 'tvCardno'");
		target.tvCardno = (TextView) finder.castView(view, R.id.tv_cardno, "field 'tvCardno'");
		view = (View) finder.findRequiredView(source, R.id.tv_yk, "field 'tvYk'");
		target.tvYk = (TextView) finder.castView(view, R.id.tv_yk, "field 'tvYk'");
	}

	@Override
	public void unbind(T target) {
		target.tvDate = null;
		target.tvYinhang = null;
		target.tvCardno = null;
		target.tvYk = null;        
	}
}
