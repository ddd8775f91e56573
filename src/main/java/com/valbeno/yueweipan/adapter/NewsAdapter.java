/*
 * Shows news items, one row per NewsResult.Info, with the title, time and an image. getView reuses
 * a recycled row that carries a holder or inflates item_news. It then sets both texts and either
 * starts a Picasso load of the item's image URL or shows the bundled picture.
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

public class NewsAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * Stored by reference from the constructor, not copied, so size and lookups follow the
     * caller's list.
     */
    private List<NewsResult.Info> dataList;

    public NewsAdapter(Context context, List<NewsResult.Info> results) {
        this.mContext = context;
        this.dataList = results;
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The assignment in the condition takes the holder from a recycled view's tag. A view
        // without one is replaced by a freshly inflated layout.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        NewsResult.Info data = dataList.get(position);
        holder.tvName.setText(data.getTitle());
        // The time string is shown exactly as the item provides it.
        holder.tvTime.setText(data.getTime());
        // A null URL falls back to the bundled image; both branches set the image, and the
        // fallback cancels a pending load, so a recycled row never keeps the previous picture.
        if (data.getImg_url() != null) {
            Picasso.with(mContext).load(data.getImg_url()).into(holder.ivImg);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }
        return convertView;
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
