/*
 * Binds the row views of a DateAdapter.ViewHolder: bind looks up each id inside source through the
 * finder and stores the cast view in the matching holder field, and unbind clears the same nine
 * fields. ButterKnife.bind in the holder's constructor is what reaches this class, so every id
 * here must match a @Bind annotation there and exist in the inflated row layout.
 */
package com.valbeno.yueweipan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DateAdapter$ViewHolder$$ViewBinder<T extends DateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, and castView
        // fails on a wrong view type; the quoted field name goes into that error message.
        View view = (View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
        target.ivImg = (CircleImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view2, R.id.tv_name, "field 'tvName'");
        View view3 = (View) finder.findRequiredView(source, R.id.iv_star, "field 'ivStar'");
        target.ivStar = (ImageView) finder.castView(view3, R.id.iv_star, "field 'ivStar'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_far, "field 'tvFar'");
        target.tvFar = (TextView) finder.castView(view4, R.id.tv_far, "field 'tvFar'");
        View view5 = (View) finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
        target.tvQianming = (TextView) finder.castView(view5, R.id.tv_qianming, "field 'tvQianming'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
        target.tvDes = (TextView) finder.castView(view6, R.id.tv_des, "field 'tvDes'");
        View view7 = (View) finder.findRequiredView(source, R.id.tv_gb, "field 'tvGb'");
        target.tvGb = (TextView) finder.castView(view7, R.id.tv_gb, "field 'tvGb'");
        View view8 = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = (TextView) finder.castView(view8, R.id.tv_type, "field 'tvType'");
        // No cast is needed because this field is a plain View.
        target.view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views after unbinding.
        target.ivImg = null;
        target.tvName = null;
        target.ivStar = null;
        target.tvFar = null;
        target.tvQianming = null;
        target.tvDes = null;
        target.tvGb = null;
        target.tvType = null;
        target.view = null;
    }
}
