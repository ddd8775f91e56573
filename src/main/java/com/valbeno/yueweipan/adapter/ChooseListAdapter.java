/*
 * Backs a ListView with a list of strings, one android.R.layout.simple_list_item_1 row per string.
 * ChoseListActivty maps a tapped index back onto the same list.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A plain list of choices (provinces, cities, sexes, banks ...), one text row each.
 */
public class ChooseListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, not copied. A null list would make getCount throw, so callers pass an
     * empty list instead, as ChoseListActivty does.
     */
    private List<String> mData;

    public ChooseListAdapter(Context context, List<String> data) {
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
        // The position doubles as the id, so ids stay stable only while the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one. The cast that follows relies on the
        // root of simple_list_item_1 being a TextView.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mData.get(position));
        return convertView;
    }
}
