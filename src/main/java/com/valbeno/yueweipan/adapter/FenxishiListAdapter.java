/*
 * Feeds a list with one row per FenxishiListResult.Info: a thumbnail, the name with its label, the
 * remarks and an online or offline badge. getView reuses row views through a ViewHolder kept in
 * the view's tag and bound by ButterKnife. Tapping the thumbnail calls UIHelp.toFxs with the
 * item's id. Tapping the shoucang icon calls ShouCangUtils add or del, and only a successful reply
 * flips the item's isShouCang flag and swaps the icon. The context is cast to Activity for those
 * calls, so the adapter must be built with an Activity.
 */
package com.valbeno.yueweipan.adapter;

import android.app.Activity;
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
import com.valbeno.yueweipan.bean.httpresult.FenxishiListResult;
import com.valbeno.yueweipan.util.ShouCangUtils;
import com.valbeno.yueweipan.util.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FenxishiListAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference, so changes to it appear in the rows after
	 * notifyDataSetChanged.
	 */
	private List<FenxishiListResult.Info> dataList;
	protected Context mContext;

	public FenxishiListAdapter(Context context, List<FenxishiListResult.Info> dataList) {
		this.mContext = context;
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return this.dataList.size();
	}

	@Override
	public FenxishiListResult.Info getItem(int position) {
		return this.dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		@Bind(R.id.iv_shoucang)
		ImageView ivShoucang;

		@Bind(R.id.iv_imgfxs)
		CircleImageView ivImgfxs;

		@Bind(R.id.tv_nickname)
		TextView tvNickname;

		@Bind(R.id.tv_des)
		TextView tvDes;

		@Bind(R.id.tv_online)
		TextView tvOnline;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row is reused only if it already carries a ViewHolder tag; otherwise
		// item_fenxishi is inflated without attaching it, since the list attaches rows itself, and
		// the new holder is stored as its tag.
		if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fenxishi, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		final FenxishiListResult.Info data = dataList.get(position);
		// A null thumbnail falls back to icon_nologin; setting it explicitly also replaces any
		// image left over on a recycled row.
		if(data.getImg().getThumbnail()!=null){
			Picasso.with(mContext).load(data.getImg().getThumbnail()).into(holder.ivImgfxs);
		}else{
			holder.ivImgfxs.setImageResource(R.mipmap.icon_nologin);
		}
		// Example: name A with label B shows as A(B).
		holder.tvNickname.setText(data.getName()+"("+data.getLabel()+")");
		holder.tvDes.setText(data.getRemarks());
		// Only the exact status string online selects the online text, green color and green
		// background; any other value gets the offline text and grey styling.
		if(data.getStatus().equals("online")){
			holder.tvOnline.setText("在线");
			holder.tvOnline.setTextColor(mContext.getResources().getColor(R.color.green));
			holder.tvOnline.setBackgroundResource(R.drawable.qingke_green_bg);
		}else{
			holder.tvOnline.setText("离线");
			holder.tvOnline.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
			holder.tvOnline.setBackgroundResource(R.drawable.qingke_gary_bg);
		}
		// Setting the listener on every call replaces the one left from the row's previous item,
		// so taps always use this position's data.
		holder.ivImgfxs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UIHelp.toFxs(mContext,data.getId());
			}
		});
		if(data.isShouCang()){
			holder.ivShoucang.setImageResource(R.mipmap.icon_fxsdel);
		}else{
			holder.ivShoucang.setImageResource(R.mipmap.icon_fxsadd);
		}
		// The anonymous listeners need a final reference to reach the holder.
		final ViewHolder finalHolder = holder;
		holder.ivShoucang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item's current flag picks the call: a saved item goes to del, an unsaved one
				// to add, both with the same "1" argument and the item's id.
				if(data.isShouCang()){
					new ShouCangUtils().del((Activity)mContext,"1",data.getId(), new ShouCangUtils.OnShouCangListener() {
						@Override
						public void Suc() {
							// Flag and icon change only after success; Fail leaves both as they
							// were, so the next tap repeats the same action.
							data.setShouCang(false);
							finalHolder.ivShoucang.setImageResource(R.mipmap.icon_fxsadd);

						}

						@Override
						public void Fail() {

						}
					});
				}else{
					new ShouCangUtils().add((Activity)mContext,"1",data.getId(), new ShouCangUtils.OnShouCangListener() {
						@Override
						public void Suc() {
							data.setShouCang(true);
							finalHolder.ivShoucang.setImageResource(R.mipmap.icon_fxsdel);
						}

						@Override
						public void Fail() {

						}
					});
				}
			}
		});

		return convertView;
	}




}
