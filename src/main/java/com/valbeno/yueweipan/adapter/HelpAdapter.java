/*
 * Lists HelpResult.Info items as single text rows showing their titles, for one HelpFrag page.
 * getItem hands back the whole Info, not just its title, so a click handler can reach its other
 * fields.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valbeno.yueweipan.bean.httpresult.HelpResult;

import java.util.List;

/**
 * 帮助中心: one row per help article, showing its title; the host opens the article's link.
 */
public class HelpAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes the owner makes to this list show up after
     * notifyDataSetChanged.
     */
    private List<HelpResult.Info> mData;

    public HelpAdapter(Context context, List<HelpResult.Info> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is offered. The row root of simple_list_item_1 is cast to
        // a TextView for the title.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mData.get(position).getTitle());
        return convertView;
    }
}
