/*
 * Renders past trades as rows showing date, rise or fall, specification with lots, profit or loss,
 * and a coupon tag. getView reuses the holder kept in a recycled view's tag, or inflates
 * item_orderhis and binds a new holder. It then fills the row from the QueryTransactionLog at that
 * position. The constructor keeps a reference to the caller's list, so getCount and getItem see
 * later changes to it.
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
import com.valbeno.yueweipan.newInterface.bean.QueryTransactionLog;

import java.text.DecimalFormat;
import java.util.List;

public class OrderHislistAdapter extends BaseAdapter {
    protected Context mContext;
    private List<QueryTransactionLog> dataList;

    public OrderHislistAdapter(Context context, List<QueryTransactionLog> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public QueryTransactionLog getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // The assignment inside the condition reads the recycled view's tag; a missing view, or
        // one without a holder, gets a freshly inflated row.
        if (convertView == null || (viewHolder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_orderhis, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        QueryTransactionLog data = dataList.get(position);
        // The pattern gives two decimals and at least one integer digit, so 0.5 prints as 0.50 and
        // 3.456 as 3.46.
        DecimalFormat fnum  = new DecimalFormat("#0.00");
        // Takes characters 5 to 9 of the add time; for a value shaped yyyy-MM-dd HH:mm that is the
        // MM-dd part. A string shorter than 10 characters makes substring throw.
        viewHolder.tvDate.setText(data.getAddTime().substring(5,10));
        viewHolder.tvGg.setText(data.getWeight() + data.getSpec() + data.getProDesc() + data.getCount() + "手");
        // A buy direction whose text contains 1 gets the fall label in green; any other value gets
        // the rise label in red.
        if (!String.valueOf(data.getBuyDirection()).contains("1")) {
            viewHolder.tvZhangdie.setText("涨");
            viewHolder.tvZhangdie.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            viewHolder.tvZhangdie.setText("跌");
            viewHolder.tvZhangdie.setTextColor(mContext.getResources().getColor(R.color.green));
        }
        // Orders placed with a coupon never show a loss
        if (String.valueOf(data.getCouponFlag()).equals("1")) {
            // The sign is read from the printed form, so any amount whose text carries a minus
            // counts as negative.
            if (!String.valueOf(data.getPlAmount()).contains("-")) {
                viewHolder.tvYk.setText("+" + fnum.format(data.getPlAmount()));
                viewHolder.tvYk.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvYk.setText("0.00");
                viewHolder.tvYk.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        } else {
            if (!String.valueOf(data.getPlAmount()).contains("-")) {
                viewHolder.tvYk.setText("+" + fnum.format(data.getPlAmount()));
                viewHolder.tvYk.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                viewHolder.tvYk.setText("" + fnum.format(data.getPlAmount()));
                viewHolder.tvYk.setTextColor(mContext.getResources().getColor(R.color.green));
            }
        }
        // Any nonzero flag shows the coupon tag, while only a flag of exactly 1 takes the
        // loss-hiding branch above.
        if (data.getCouponFlag() == 0) {
            viewHolder.tvQuan.setVisibility(View.GONE);
        } else {
            viewHolder.tvQuan.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_zhangdie)
        TextView tvZhangdie;
        @Bind(R.id.tv_gg)
        TextView tvGg;
        @Bind(R.id.tv_quan)
        TextView tvQuan;
        @Bind(R.id.tv_yk)
        TextView tvYk;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
