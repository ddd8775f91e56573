/*
 * Feeds a list with DateResult.Info rows: getView reuses or inflates a row, fills its text fields,
 * colours the label box by its wording and star image, and loads two images with Picasso. The
 * adapter keeps the caller's list by reference and reads it on every call, so after the caller
 * changes it the list needs notifyDataSetChanged to redraw. Each row caches its ViewHolder in the
 * view tag, which ties the row layout to the ids bound there.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.httpresult.DateResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DateAdapter extends BaseAdapter {
    private List<DateResult.Info> dataList;
    /**
     * Supplies the inflater, colour resources and Picasso instance for every row.
     */
    protected Context mContext;

    static class ViewHolder {
        @Bind({R.id.iv_img})
        CircleImageView ivImg;
        @Bind({R.id.iv_star})
        ImageView ivStar;
        @Bind({R.id.tv_des})
        TextView tvDes;
        @Bind({R.id.tv_far})
        TextView tvFar;
        @Bind({R.id.tv_gb})
        TextView tvGb;
        @Bind({R.id.tv_name})
        TextView tvName;
        @Bind({R.id.tv_qianming})
        TextView tvQianming;
        @Bind({R.id.tv_type})
        TextView tvType;
        @Bind({R.id.view})
        View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The list is stored as given, not copied, and must not be null since getCount calls size on
     * it.
     */
    public DateAdapter(Context context, List<DateResult.Info> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public DateResult.Info getItem(int i) {
        return this.dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every position returns the same id 0.
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled view without a ViewHolder tag is treated like no view and replaced by a fresh
        // row; otherwise the assignment inside the condition picks up the cached holder.
        if (view == null || (viewHolder = (ViewHolder) view.getTag()) == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while the list attaches it itself.
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_date, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        DateResult.Info info = this.dataList.get(i);
        viewHolder.tvName.setText(info.getTime());
        viewHolder.tvQianming.setText(info.getTitle());
        String early_stage = info.getEarly_stage();
        String expect = info.getExpect();
        String publish = info.getPublish();
        // These three getters must not return null, since equals is called on them directly; an
        // empty string shows as "--".
        if (info.getEarly_stage().equals("")) {
            early_stage = "--";
        }
        if (info.getExpect().equals("")) {
            expect = "--";
        }
        // A publish value of "待公布" also shows as "--", and the check below then hides tvFar.
        if (info.getPublish().equals("") || info.getPublish().equals("待公布")) {
            publish = "--";
        }
        // Example: early_stage "1.2", expect "" gives "前期: 1.2    预期: --   公布: " here, with the
        // publish value shown separately in tvGb.
        viewHolder.tvDes.setText("前期: " + early_stage + "    预期: " + expect + "   公布: ");
        viewHolder.tvGb.setText(publish);
        viewHolder.tvName.setText(info.getTime());
        // The distance view is hidden only for "待公布"; any other value keeps it visible.
        if (info.getPublish().equals("待公布")) {
            viewHolder.tvFar.setVisibility(View.GONE);
        } else {
            viewHolder.tvFar.setVisibility(View.VISIBLE);
        }
        viewHolder.tvType.setText(info.getLabel());
        // Checks run in this order, so a label containing both 利空 and 利多 is styled green; 利多 is
        // red, 未公布 grey and anything else orange.
        if (info.getLabel().contains("利空")) {
            // Star images named 1.png or 2.png get an outlined box with coloured text; others (or
            // none) a solid fill with white text.
            if (info.getIimg_url() != null && (info.getIimg_url().contains("1.png") || info.getIimg_url().contains("2.png"))) {
                viewHolder.tvType.setBackgroundResource(R.drawable.kuang_green);
                viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.green));
            } else {
                viewHolder.tvType.setBackgroundResource(R.color.green);
                viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.white));
            }
        } else if (info.getLabel().contains("利多")) {
            if (info.getIimg_url() != null && (info.getIimg_url().contains("1.png") || info.getIimg_url().contains("2.png"))) {
                viewHolder.tvType.setBackgroundResource(R.drawable.kuang_red);
                viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvType.setBackgroundResource(R.color.red);
                viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.white));
            }
        } else if (info.getLabel().contains("未公布")) {
            viewHolder.tvType.setBackgroundResource(R.drawable.kuang_gary);
            viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.text_tips_color));
        } else {
            if (info.getIimg_url() != null && (info.getIimg_url().contains("1.png") || info.getIimg_url().contains("2.png"))) {
                viewHolder.tvType.setBackgroundResource(R.drawable.kuang_org);
                viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.org));
            } else {
                viewHolder.tvType.setBackgroundResource(R.color.org);
                viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.white));
            }
            // A label that is empty or only spaces clears the orange background set just above and
            // uses white text, e.g. label "  " ends with no background.
            if (info.getLabel().replace(" ", "").equals("")) {
                viewHolder.tvType.setBackgroundDrawable(null);
                viewHolder.tvType.setTextColor(this.mContext.getResources().getColor(R.color.white));
            }
        }
        // Every row sets both images, and a fallback cancels a pending load, so a recycled row
        // never keeps the previous row's pictures.
        if (info.getCimg_url() == null || info.getCimg_url().equals("")) {
            Picasso.with(this.mContext).cancelRequest(viewHolder.ivImg);
            viewHolder.ivImg.setImageResource(R.mipmap.icon_nologin);
        } else {
            Picasso.with(this.mContext).load(info.getCimg_url()).into(viewHolder.ivImg);
        }
        if (info.getIimg_url() == null || info.getIimg_url().equals("")) {
            Picasso.with(this.mContext).cancelRequest(viewHolder.ivStar);
            viewHolder.ivStar.setImageDrawable(null);
        } else {
            Picasso.with(this.mContext).load(info.getIimg_url()).into(viewHolder.ivStar);
        }
        return view;
    }
}
