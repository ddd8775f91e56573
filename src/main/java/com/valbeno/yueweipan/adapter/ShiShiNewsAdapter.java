/*
 * Lists news items under sticky date headers for the sticky-headers list library. getView fills
 * each row with the title, the time of day and an optional image loaded by Picasso. getHeaderId
 * turns the item's date into a number so that items of one day share a header, and getHeaderView
 * draws that header as a day and a month. Rows and headers each keep their own holder in the view
 * tag.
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
import com.valbeno.yueweipan.bean.httpresult.NewsResult;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ShiShiNewsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    protected Context mContext;
    private List<NewsResult.Info> dataList;

    public ShiShiNewsAdapter(Context context, List<NewsResult.Info> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public NewsResult.Info getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null || (viewHolder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shishinews, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        NewsResult.Info data = dataList.get(position);
        if (data.getTitle() != null)
            viewHolder.tvName.setText(data.getTitle());
        if (data.getTime() != null)
            viewHolder.tvTime.setText(data.getTime().split(" ")[1]);
        if (data.getImg_url() != null) {
            viewHolder.ivImg.setVisibility(View.VISIBLE);
            // Picasso loads the image into the reused ImageView; a null URL hides the view
            // instead.
            Picasso.with(mContext).load(data.getImg_url()).into(viewHolder.ivImg);
        } else
            viewHolder.ivImg.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null || (holder = (HeaderViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shishinewsheader, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        NewsResult.Info data = dataList.get(position);
        if (data.getTime() != null) {
            // Parsing to int drops leading zeros, so a day part of 07 shows as 7 and a month part
            // of 05 as 5月.
            int day = Integer.valueOf(data.getTime().split(" ")[0].split("-")[2]);
            int month = Integer.valueOf(data.getTime().split(" ")[0].split("-")[1]);
            holder.tvDay.setText(day+"");
            holder.tvMonth.setText(month+"月");
        } else {
            // Blanked so that a recycled header does not keep the previous day and month.
            holder.tvDay.setText("");
            holder.tvMonth.setText("");
        }
        return convertView;
    }

    // Items are grouped by date: "yyyy-MM-dd ..." becomes yyyyMMdd
    @Override
    public long getHeaderId(int position) {
        // Every item without a time gets id 0 and so falls under that one header. A date part that
        // is not all digits once the dashes are removed makes parseLong throw.
        if (getItem(position).getTime() == null)
            return 0;
        else
            return Long.parseLong(getItem(position).getTime().split(" ")[0].replace("-", ""));
    }

    static class HeaderViewHolder {
        @Bind(R.id.tv_month)
        TextView tvMonth;
        @Bind(R.id.tv_day)
        TextView tvDay;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
