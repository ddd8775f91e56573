/*
 * Lists coupons, one row per Coupon, showing the coupon name and the day it expires. getView
 * reuses a recycled row that carries a holder, or otherwise inflates item_mytiyanjuan. It then
 * sets both texts from the coupon at that position.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.bean.Coupon;

import java.util.List;

public class MyTiyanJuanlistAdapter extends BaseAdapter{
    protected Context mContext;
    /**
     * Held by reference from the constructor, not copied.
     */
    private List<Coupon> dataList;

    public MyTiyanJuanlistAdapter(Context context, List<Coupon> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Coupon getItem(int position) {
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
        // The holder is read from the recycled view's tag inside the condition. A fresh row is
        // inflated only when the view or its tag is missing.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mytiyanjuan, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        Coupon data = dataList.get(position);
        holder.tvMoney.setText(data.getCouponName());
        // Keeps only the text before the first space, so "DATE TIME" shows as "DATE". An end time
        // with no space is shown whole, and a null end time throws.
        holder.tvDate.setText("有效期至:" + data.getEndTime().split(" ")[0]);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
