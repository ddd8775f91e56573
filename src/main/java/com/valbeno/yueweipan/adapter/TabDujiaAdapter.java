/*
 * Builds rows for a feed in which each entry's numeric type picks a label and which views are
 * shown. Type 1 shows text and a reply count but no image. Type 2 shows a title and an optional
 * image. Type 3 shows an optional image and a reply count. Every row then shows the hour and
 * minute taken from the entry's time string, or nothing if that string cannot be split.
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

import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.httpresult.DujiaResult;

import java.util.List;

public class TabDujiaAdapter extends BaseAdapter {
    protected Context mContext;
    private List<DujiaResult.Info> dataList;

    public TabDujiaAdapter(Context context,  List<DujiaResult.Info> l) {
        this.mContext = context;
        this.dataList = l;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public DujiaResult.Info getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Always 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // Inflates when there is no reusable view or it carries no holder, then stores the new
        // holder in the tag.
        if (null == view || (null==(holder = (ViewHolder) view.getTag()))) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dujia, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        final DujiaResult.Info data = dataList.get(i);

        // Only types 1, 2 and 3 set the label, the visibilities and the title. Every case sets
        // visibility on each optional view, because a reused row may still show another type's
        // layout.
        switch (data.getType()) {
            case 1:
                holder.lab.setText("策略");
                holder.ivImg.setVisibility(View.GONE);
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvDes.setVisibility(View.VISIBLE);
                holder.tvChakan.setVisibility(View.GONE);
                holder.tvName.setText(data.getTitle());
                holder.tvDes.setText(data.getText());
                holder.tvComment.setText(data.getComm_num() + "条回复");

                break;
            case 2://  资讯
                holder.lab.setText("资讯");
                holder.tvComment.setVisibility(View.GONE);
                holder.tvDes.setVisibility(View.GONE);
                holder.tvChakan.setVisibility(View.GONE);
                holder.tvName.setText(data.getTitle());
                holder.ivImg.setVisibility(View.VISIBLE);
                // A null or empty URL hides the image instead of loading it.
                if(data.getImg_url() != null && !data.getImg_url().equals("")) {
                    Picasso.with(mContext).load(data.getImg_url()).into(holder.ivImg);

                }else {
                    holder.ivImg.setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.lab.setText("活动");
                holder.ivImg.setVisibility(View.VISIBLE);
                holder.tvComment.setVisibility(View.VISIBLE);
                holder.tvDes.setVisibility(View.GONE);
                holder.tvChakan.setVisibility(View.GONE);
                holder.tvComment.setText(data.getComm_num() + "条回复");
                holder.tvName.setText(data.getTitle());

                // Same rule as type 2: the image stays visible only when there is a non-empty URL
                // to load.
                if(data.getImg_url() != null && !data.getImg_url().equals("")) {
                    Picasso.with(mContext).load(data.getImg_url()).into(holder.ivImg);
                }else {
                    holder.ivImg.setVisibility(View.GONE);
                }
                break;
        }

        // Takes the part after the first space and keeps its first two colon-separated fields. For
        // example, "x 09:30:15" shows "09:30".
        try {
            String[] time = data.getTime().split(" ")[1].split(":");
            holder.tvTime.setText(time[0]+":"+time[1]);
        }catch (Exception e){
            holder.tvTime.setText("");
        }

        return view;
    }

    static
    class ViewHolder {

        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.lab)
        TextView lab;
        @Bind(R.id.tv_chakan)
        TextView tvChakan;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_des)
        TextView tvDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
