/*
 * Lists a user's saved items, picking one of two row layouts by the type string given at
 * construction. Type "0" shows a picture, title and time. Any other type shows a round thumbnail,
 * title and content. A delete mode shows a check icon on each row. Tapping an icon adds or removes
 * that item's id in a shared selection list, and setAllDel and reAllDel fill or empty that list in
 * one step. Each change calls notifyDataSetChanged so the icons are drawn again from the list.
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
import com.valbeno.yueweipan.bean.httpresult.ShouCangResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShoucangAdapter extends BaseAdapter {
    protected Context mContext;
    private List<ShouCangResult.Info> dataList;
    /**
     * Ids of the checked rows, handed out by getChose. Callers get the live list, not a copy.
     */
    private List<String> chose;
    /**
     * Compared with "0" in getView, so it must not be null.
     */
    private String type;
    private boolean isDel = false;

    public ShoucangAdapter(Context context,  List<ShouCangResult.Info> l, String type) {
        this.mContext = context;
        this.dataList = l;
        this.type = type;
        this.chose = new ArrayList<>();
    }

    public List<String> getChose() {
        return chose;
    }

    /**
     * Redraws the list so the check icons appear or disappear at once.
     */
    public void setDel(boolean del) {
        isDel = del;
        notifyDataSetChanged();
    }

    /**
     * Clears the list first so an id is never added twice. For three items with ids a, b and c,
     * chose ends as [a, b, c].
     */
    public void setAllDel() {
        chose.clear();
        for(ShouCangResult.Info info : dataList) {
            chose.add(info.getId());
        }
        notifyDataSetChanged();
    }

    public void reAllDel() {
        chose.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ShouCangResult.Info getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // Inflates a new row when there is no view to reuse or the reused view carries no holder.
        // Otherwise the holder is taken from the view's tag.
        if (null == view || (null==(holder = (ViewHolder) view.getTag()))) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shoucang, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        final ShouCangResult.Info data = dataList.get(i);

        if(type.equals("0")) {

            holder.rvNews.setVisibility(View.VISIBLE);
            holder.rvFxs.setVisibility(View.GONE);

            if(data.getImg_url() != null) {// 有图片
                // Only a null URL falls back to the local picture.
                Picasso.with(mContext).load(data.getImg_url()).into(holder.ivImg);
            }else {
                // Cancelling first stops a pending load started for this reused view from
                // replacing the fallback picture later.
                Picasso.with(mContext).cancelRequest(holder.ivImg);
                holder.ivImg.setImageResource(R.mipmap.meinva);
            }
            holder.tvName.setText(data.getTitle());
            holder.tvTime.setText(data.getCreate_time());
        }else {
            holder.rvNews.setVisibility(View.GONE);
            holder.rvFxs.setVisibility(View.VISIBLE);
            // getImg() must be non-null for rows of this type.
            if(data.getImg().getThumbnail() != null) {
                Picasso.with(mContext).load(data.getImg().getThumbnail()).into(holder.ivImgfxs);
            }else {
                Picasso.with(mContext).cancelRequest(holder.ivImgfxs);
                holder.ivImgfxs.setImageResource(R.mipmap.icon_nologin);
            }
            holder.tvNickname.setText(data.getTitle());
            holder.tvDes.setText(data.getContent());
        }

        // The icon reads the shared list each time the row is bound, so it matches chose after
        // every redraw.
        if(isDel) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            if(chose.contains(data.getId())) {
                holder.ivCheck.setImageResource(R.mipmap.icon_check_yes);
            }else {
                holder.ivCheck.setImageResource(R.mipmap.icon_check_no);
            }

            // A new listener is set on every bind, and it captures this row's data, so a reused
            // view toggles the item it now shows.
            holder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles membership. With chose = [a] and id a it becomes [], and tapping
                    // again gives [a].
                    if(chose.contains(data.getId())) {
                        chose.remove(data.getId());
                    }else {
                        chose.add(data.getId());
                    }
                    notifyDataSetChanged();

                }
            });
        }else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        return view;
    }

    static
    class ViewHolder {

        @Bind(R.id.iv_check)
        ImageView ivCheck;
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.rv_news)
        RelativeLayout rvNews;
        @Bind(R.id.iv_imgfxs)
        CircleImageView ivImgfxs;
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.rv_fxs)
        RelativeLayout rvFxs;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
