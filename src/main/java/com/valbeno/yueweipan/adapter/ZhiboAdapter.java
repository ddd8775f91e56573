/*
 * Shows broadcast entries, each with a name, remarks, presenter, required points, a live or
 * resting status and a cover image. getView inflates item_zhibo only for a row without a tagged
 * ViewHolder and fills the holder from the item at that position. It also attaches a click handler
 * on rvShow that expands or collapses the full remarks. Images are loaded by URL through Picasso,
 * with a bundled picture when the URL is null.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.httpresult.ZhiboResult;

import java.util.List;

public class ZhiboAdapter extends BaseAdapter {

    protected Context mContext;
    private List<ZhiboResult.Info> dataList;
    
    public ZhiboAdapter(Context context, List<ZhiboResult.Info> dataList) {
    	this.mContext = context;
    	this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }
    
    @Override
    public ZhiboResult.Info getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhibo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        
        ZhiboResult.Info data = dataList.get(position);
        holder.tvName.setText(data.getName());
        holder.tvDes.setText("特点: " + data.getRemarks());
        holder.tvZhujiang.setText("主讲: " + data.getAnalyst_name());
        holder.tvXz.setText("限制: " + "准入积分为" + data.getIntegral());
        holder.tvZjdes.setText(data.getRemarks());
        // Only the status string "0" counts as live ("直播中"); any other value gets the resting
        // text, grey colour and off icon. Both branches set the text, the colour and the
        // background, so a recycled row never keeps the other state.
        if (data.getStatus().equals("0")) {
        	holder.tvStatus.setText("直播中");
        	holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.assist_color));
        	holder.tvStatus.setBackgroundResource(R.mipmap.icon_zhibo_on);
        } else {
        	holder.tvStatus.setText("休息中");
        	holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.text_tips_color));
        	holder.tvStatus.setBackgroundResource(R.mipmap.icon_zhibo_off);
        }
        
        // A null URL falls back to the bundled image, which also replaces any picture a recycled
        // row was still showing.
        if (data.getImg().getUrl() != null) {
            Picasso.with(mContext).load(data.getImg().getUrl()).into(holder.ivImg);
        } else {
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }
        
        // The anonymous listener needs a final copy because holder is assigned inside the if
        // condition. A new listener is set on each bind, but tvZjdes visibility is not reset here,
        // so a recycled row starts in whatever state its last use left. While the remarks are
        // open, the arrow is flipped vertically with scaleY -1.
        final ViewHolder finalHolder = holder;
		holder.rvShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	            if (finalHolder.tvZjdes.getVisibility() == View.GONE) {
	            	finalHolder.tvZjdes.setVisibility(View.VISIBLE);
	            	finalHolder.ivDown.setScaleY(-1);
	            } else {
	            	finalHolder.tvZjdes.setVisibility(View.GONE);
	            	finalHolder.ivDown.setScaleY(1);
	            }
			}
		});
        
        return convertView;
    }

    static class ViewHolder {
    	@Bind(R.id.iv_img)
    	ImageView ivImg;
    	@Bind(R.id.iv_down)
    	ImageView ivDown;    	
    	@Bind(R.id.tv_name)
    	TextView tvName;
    	@Bind(R.id.tv_des)
    	TextView tvDes;
    	@Bind(R.id.tv_xz)
    	TextView tvXz;
    	@Bind(R.id.tv_status)
    	TextView tvStatus;
    	@Bind(R.id.xuxian)
    	View xuxian;
    	@Bind(R.id.tv_zhujiang)
    	TextView tvZhujiang;
    	@Bind(R.id.rv_show)
    	RelativeLayout rvShow;
    	@Bind(R.id.tv_zjdes)
    	TextView tvZjdes;
    	
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
