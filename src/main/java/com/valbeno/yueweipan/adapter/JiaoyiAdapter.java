/*
 * Shows one row per product, with its price, description and profit line, plus two action buttons.
 * getView reuses a recycled row when it carries a holder and then fills it from the product at
 * that position. Each button posts a ShowJiaoyi event on the default EventBus. The event carries
 * the position, a type (2 from tv_zhang, 1 from tv_die), the product id, the formatted limit
 * lists, both hand lists and the adapter's whole list.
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

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.bean.GetListProduct;
import com.valbeno.yueweipan.util.VVEvents;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JiaoyiAdapter extends BaseAdapter{
    protected Context mContext;
    /**
     * Stored by reference from the constructor, not copied. getCount and getItem read it directly,
     * and every posted event hands on this same list.
     */
    private List<GetListProduct> dataList;

    public JiaoyiAdapter(Context context, List<GetListProduct> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public GetListProduct getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The assignment inside the condition reads the holder from a recycled view. A fresh row
        // is inflated only when there is no view or the view has no holder tag.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            // parent supplies the layout params, and attachToRoot is false because the list
            // attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jiaoyi, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final GetListProduct data = dataList.get(position);
        holder.tvMoney.setText("¥ " + data.getPrice());
        // Weight, spec and name are joined with no separator between them.
        holder.tvDes.setText(data.getWeight() + data.getSpec() + data.getName());
        holder.tvYk.setText("波动盈亏: " + data.getPlRatio() + "元");
        // The pattern #0% multiplies by 100 and shows a whole percent, so the string "0.2" is
        // shown as 20%.
        DecimalFormat fnum = new DecimalFormat("#0%");
        final List<String> mTopLimits = new ArrayList<>();
        for (String limits : data.getTopLimits()) {
            // Only the exact string "0" becomes the 'not set' label instead of 0%. Any other value
            // must parse as a double, or Double.valueOf throws NumberFormatException and the row
            // fails to bind.
            if ("0".equals(limits)) {
                mTopLimits.add("不设");
            } else {
                mTopLimits.add(fnum.format(Double.valueOf(limits)));
            }
        }
        final List<String> mBottomLimits = new ArrayList<>();
        // Bottom limits use the same mapping as the top limits.
        for (String limits : data.getBottomLimits()) {
            if ("0".equals(limits)) {
                mBottomLimits.add("不设");
            } else {
                mBottomLimits.add(fnum.format(Double.valueOf(limits)));
            }
        }
        // The product's own hand lists are passed on, not copied.
        final List<String> mHand = data.getHand();
        final List<String> mConponHand = data.getCouponHand();
        // A new listener is set on every bind and replaces the one left by the row's previous
        // item. It captures this position, this product and these lists.
        holder.tvZhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VVEvents.ShowJiaoyi showJiaoyi = new VVEvents.ShowJiaoyi();
                showJiaoyi.position = position;
                // tv_die below posts the same fields with type 1.
                showJiaoyi.type = 2;
                showJiaoyi.productId = data.getProductId();
                showJiaoyi.topLimits = mTopLimits;
                showJiaoyi.bottomLimits = mBottomLimits;
                showJiaoyi.dataList = dataList;
                showJiaoyi.hand = mHand;
                showJiaoyi.conponHand = mConponHand;
                System.out.println("<==Test==>现金购买的手数" + String.valueOf(mHand));
                System.out.println("<==Test==>优惠卷购买的手数" + String.valueOf(mConponHand));
                EventBus.getDefault().post(showJiaoyi);
            }
        });

        holder.tvDie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VVEvents.ShowJiaoyi showJiaoyi = new VVEvents.ShowJiaoyi();
                showJiaoyi.position = position;
                showJiaoyi.type = 1;
                showJiaoyi.productId = data.getProductId();
                showJiaoyi.dataList = dataList;
                showJiaoyi.topLimits = mTopLimits;
                showJiaoyi.bottomLimits = mBottomLimits;
                showJiaoyi.hand = mHand;
                showJiaoyi.conponHand = mConponHand;
                System.out.println("<==Test==>现金购买的手数" + String.valueOf(mHand));
                System.out.println("<==Test==>优惠卷购买的手数" + String.valueOf(mConponHand));
                EventBus.getDefault().post(showJiaoyi);
            }
        });

        // ivYigoumai is shown when isbuy() is false and hidden when it is true. Both branches set
        // the visibility, so a recycled row never keeps the state of the previous row.
        if (!data.isbuy()) {
            holder.ivYigoumai.setVisibility(View.VISIBLE);
        } else {
            holder.ivYigoumai.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the six row views, looked up once by ButterKnife.bind in the constructor. It is kept
     * as the row's tag so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.tv_yk)
        TextView tvYk;
        @Bind(R.id.tv_zhang)
        TextView tvZhang;
        @Bind(R.id.tv_die)
        TextView tvDie;
        @Bind(R.id.iv_yigoumai)
        ImageView ivYigoumai;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
