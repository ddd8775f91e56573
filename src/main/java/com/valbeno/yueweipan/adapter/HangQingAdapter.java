/*
 * Shows a list of HangQingListResult rows with a name, the latest price and the price change ratio
 * as a percent. Rows are reused through a ViewHolder kept in the view's tag, and the ratio's sign
 * picks the badge background.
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
import com.valbeno.yueweipan.bean.httpresult.HangQingListResult;

import java.text.DecimalFormat;
import java.util.List;

public class HangQingAdapter extends BaseAdapter {
	private  List<HangQingListResult> dataList;
	protected Context mContext;

	public HangQingAdapter(Context context, List<HangQingListResult> dataList) {
		this.mContext = context;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return this.dataList.size();
	}

	@Override
	public HangQingListResult getItem(int i) {
		return this.dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	static class ViewHolder {
		@Bind(R.id.tv_name)
		TextView tvName;

		@Bind(R.id.tv_price)
		TextView tvPrice;

		@Bind(R.id.tv_per)
		TextView tvPer;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A recycled view is reused only when it carries a ViewHolder tag; otherwise item_hangqing
		// is inflated unattached and tagged with a new holder.
		if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hangqing, viewGroup, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		HangQingListResult data =dataList.get(i);
		holder.tvName.setText(data.getName());
		// #0.00 keeps at least one integer digit and exactly two decimals: 3.14159 shows as 3.14
		// and 0.5 as 0.50.
		DecimalFormat fnum = new DecimalFormat("#0.00");
		holder.tvPrice.setText(""+fnum.format(data.getNewPrice()));
		// A negative ratio already carries its minus sign and gets the green background; zero and
		// above get an explicit plus and red, so 1.234 shows as +1.23% and 0 as +0.00%.
		if(data.getPriceChangeRatio()<0){
			holder.tvPer.setText(fnum.format(data.getPriceChangeRatio())+"%");
			holder.tvPer.setBackgroundResource(R.drawable.common_bg_green);
		}else{
			holder.tvPer.setText("+"+fnum.format(data.getPriceChangeRatio())+"%");
			holder.tvPer.setBackgroundResource(R.drawable.common_bg_red);
		}
		return convertView;
	}


}
