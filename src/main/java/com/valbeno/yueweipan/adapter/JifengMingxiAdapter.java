/*
 * Lists the entries of a JifenMingXiResult, one row per entry, showing its remarks, situation and
 * creation time as plain text. getView reuses a recycled row that carries a holder and inflates
 * item_jfmx otherwise. It then sets the three texts from the entry at that position.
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
import com.valbeno.yueweipan.bean.httpresult.JifenMingXiResult;

import java.util.List;

public class JifengMingxiAdapter extends BaseAdapter{
    protected Context mContext;
    /**
     * Held by reference from the constructor, so the row count and lookups follow the caller's
     * list.
     */
    private List<JifenMingXiResult.Info> dataList;

    public JifengMingxiAdapter(Context context, List<JifenMingXiResult.Info> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public JifenMingXiResult.Info getItem(int position) {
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
        // A recycled view without a holder tag is replaced by a freshly inflated layout instead of
        // being reused.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jfmx, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        JifenMingXiResult.Info data = dataList.get(position);
        holder.tvName.setText(data.getRemarks());
        // tvNum receives the situation text, and tvXz on the next line receives the creation time.
        holder.tvNum.setText(data.getSituation());
        holder.tvXz.setText(data.getCreate_time());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_xz)
        TextView tvXz;
        @Bind(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
