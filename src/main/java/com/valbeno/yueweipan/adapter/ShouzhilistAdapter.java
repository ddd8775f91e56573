/*
 * Shows a list of recharge log entries. Each row has a cut-out part of the entry's add time, its
 * remark, its amount and its balance. The amount and balance are formatted to two decimals. Rows
 * are reused through a holder kept in the view's tag.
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
import com.valbeno.yueweipan.newInterface.bean.ReChargeLog;

import java.text.DecimalFormat;
import java.util.List;

public class ShouzhilistAdapter extends BaseAdapter {
    protected Context mContext;
    private List<ReChargeLog> dataList;

    public ShouzhilistAdapter(Context context,  List<ReChargeLog> l) {
        this.mContext = context;

        this.dataList = l;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ReChargeLog getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Constant 0 for every position, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // Reuses the holder stored on a recycled view, and inflates a fresh row if the view is
        // missing or untagged.
        if (null == view || (null==(holder = (ViewHolder) view.getTag()))) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shouzhi, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // "#0.00" always gives at least one integer digit and exactly two decimals. For example, 5
        // becomes "5.00" and 0.456 becomes "0.46".
        DecimalFormat fnum = new DecimalFormat("#0.00");
        final ReChargeLog data = dataList.get(i);
        // Keeps characters 5 through 10 of the add time. The string must have at least 11
        // characters, or substring throws StringIndexOutOfBoundsException.
        holder.tvDate.setText(data.getAddTime().substring(5,11));
        holder.tvGg.setText(data.getRemark());
        holder.tvYk.setText(String.valueOf(fnum.format(data.getMoney())));
        // The balance is shown after the fixed label, for example "余额:12.50".
        holder.tvYue.setText("余额:"+fnum.format(data.getBalance()));





        return view;
    }

    static
    class ViewHolder {

        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_gg)
        TextView tvGg;
        @Bind(R.id.tv_yk)
        TextView tvYk;
        @Bind(R.id.tv_yue)
        TextView tvYue;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
