/*
 * Shows JifenHuoDongResult entries, one row per entry, with a name and an image loaded by Picasso.
 * getView reuses a recycled row that carries a holder or inflates item_jifen, then sets the name.
 * It then either starts an asynchronous load of the entry's image URL into the row's ImageView, or
 * cancels any load and shows the bundled picture.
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
import com.valbeno.yueweipan.bean.httpresult.JifenHuoDongResult;

import java.util.List;

public class MyjifenAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * Held by reference from the constructor, so the count and lookups follow the caller's list.
     */
    private List<JifenHuoDongResult.Info> dataList;

    public MyjifenAdapter(Context context, List<JifenHuoDongResult.Info> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public JifenHuoDongResult.Info getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The condition's assignment reads the holder from a recycled view. A view without a
        // holder tag gets a fresh layout.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jifen, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        JifenHuoDongResult.Info data = dataList.get(position);
        holder.tvName.setText(data.getName());
        // getImg() itself must be non-null here. Only a null URL inside it selects the fallback
        // branch.
        if (data.getImg().getUrl() != null) {
            // Picasso loads asynchronously into the reused ImageView, so both branches set the
            // image to replace the previous row's picture, and the fallback cancels a pending load.
            Picasso.with(mContext).load(data.getImg().getUrl()).into(holder.ivImg);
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
