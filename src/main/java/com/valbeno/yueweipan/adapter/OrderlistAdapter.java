/*
 * Shows open positions, each with product, coupon name, lots, profit or loss and a close button. A
 * tap on the close button becomes a VVEvents.ShowListPingCang event on EventBus. The adapter also
 * receives QueryQuote events and keeps the latest one in a static field. A tap writes the order's
 * contract, coupon, id and product type into static fields and sets TabJiaoyiFrag flags. While
 * TabJiaoyiFrag.isOpen stays true, each getView posts a fresh event for the row it draws. All
 * static fields are shared by every instance.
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
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;
import com.valbeno.yueweipan.newInterface.bean.QueryMyBuyList;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.util.VVEvents;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderlistAdapter extends BaseAdapter {
    protected Context mContext;
    private List<QueryMyBuyList> dataList;
    private VVEvents.ShowListPingCang showListPingCang;
    /**
     * Product type from the last close tap, 0, 1 or 2 as chosen in the click handler; getView
     * reuses it for its refresh events.
     */
    public static int type = 0;
    public static String couponName = null;
    public static String orderId = null;
    public static String productName = null;
    /**
     * Latest quote, delivered on the main thread; null until the first event arrives.
     */
    public static QueryQuote result;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQuote(QueryQuote data) {
        result = data;
    }

    public OrderlistAdapter(Context context, List<QueryMyBuyList> dataList) {
        this.mContext = context;
        this.dataList = dataList;
        // Registers once per instance; the screen that made it unregisters it when its view goes
        // (TabJiaoyiFrag.onDestroyView).
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public QueryMyBuyList getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // The pattern has two decimals, so a small loss such as -0.004 prints as -0.00, which the
        // check below shows as 0.00.
        final DecimalFormat fnum  = new DecimalFormat("#0.00");
        final QueryMyBuyList data = dataList.get(position);
        viewHolder.tvName.setText(data.getProDesc());;
        viewHolder.tvGg.setText(data.getCouponName());
        viewHolder.tvSs.setText(data.getCount() + "手");
        if (fnum.format(data.getPlAmount()).equals("-0.00")) {
            viewHolder.tvYk.setText("0.00");
        } else {
            if (data.getPlAmount() < 0)
                viewHolder.tvYk.setTextColor(mContext.getResources().getColor(R.color.green));
            else
                viewHolder.tvYk.setTextColor(mContext.getResources().getColor(R.color.red));
            viewHolder.tvYk.setText(fnum.format(data.getPlAmount()));
        }
        // The anonymous listener needs a final copy. The listener is set again on every bind, so a
        // recycled row closes the order it now shows.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.tvPingcang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These flags are set before the event is posted; isOpen then makes later getView
                // calls post refresh events.
                TabJiaoyiFrag.isOpen = true;
                TabJiaoyiFrag.isShowPc = true;
                // Following the checks below in order, an amount of exactly 0 gets zhangdie 2,
                // -0.003 formats as -0.00 and gets 0, and -0.5 gets 1.
                showListPingCang = new VVEvents.ShowListPingCang();
                // zhangdie: 2 = profit, 1 = loss, 0 = rounds to zero
                if (data.getPlAmount() >= 0) {
                    showListPingCang.zhangdie = 2;
                } else if (fnum.format(data.getPlAmount()).equals("-0.00")||
                        fnum.format(data.getPlAmount()).equals("0.00")) {
                    showListPingCang.zhangdie = 0;
                } else {
                    showListPingCang.zhangdie = 1;
                }
                productName = data.getContract();
                couponName = data.getCouponName();
                orderId = data.getOrderId();

                // Reads the product name shown in the row: containing 银 gives 0, otherwise
                // containing 化 gives 1, and anything else gives 2. The result goes both into the
                // event and into the static field.
                if (finalViewHolder.tvName.getText().toString().contains("银")) {
                    showListPingCang.type = 0;
                    type = 0;
                } else if (finalViewHolder.tvName.getText().toString().contains("化")) {
                    showListPingCang.type = 1;
                    type = 1;
                } else {
                    showListPingCang.type = 2;
                    type = 2;
                }
                showListPingCang.data = data;
                // The coupon name up to its first slash plus the lots text, so a/b with 3手 gives
                // a3手; a name without a slash is kept whole.
                showListPingCang.des = finalViewHolder.tvGg.getText().toString().split("/")[0] + finalViewHolder.tvSs.getText().toString();
                System.out.println("<=TTTT=>" + showListPingCang.des);
                EventBus.getDefault().post(showListPingCang);

            }
        });
        // Runs on every bind while the flag is set: it clears isShowPc and posts an event for this
        // row. Here the test is > 0, so an amount of exactly 0 maps to 0, and the type is the
        // static value left by the last tap.
        if (TabJiaoyiFrag.isOpen) {
            TabJiaoyiFrag.isShowPc = false;
            VVEvents.ShowListPingCang lpc = new VVEvents.ShowListPingCang();
            if (data.getPlAmount() > 0) {
                lpc.zhangdie = 2;
            } else if (fnum.format(data.getPlAmount()).equals("-0.00")||
                    fnum.format(data.getPlAmount()).equals("0.00")) {
                lpc.zhangdie = 0;
            } else {
                lpc.zhangdie = 1;
            }
            lpc.type = type;
            lpc.data = data;
            lpc.des = finalViewHolder.tvGg.getText().toString().split("/")[0] + finalViewHolder.tvSs.getText().toString();
            EventBus.getDefault().post(lpc);
        }
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_gg)
        TextView tvGg;
        @Bind(R.id.tv_ss)
        TextView tvSs;
        @Bind(R.id.tv_yk)
        TextView tvYk;
        @Bind(R.id.tv_pingcang)
        TextView tvPingcang;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
