/*
 * Shows at most the first five users of a list, each with an avatar and a nickname. Tapping an
 * avatar opens that user's details through UIHelp, using the user's id. Rows are reused through a
 * holder kept in the view's tag.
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

import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.httpresult.CommonResult;
import com.valbeno.yueweipan.util.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SimpleUserAdapter extends BaseAdapter {
    protected Context mContext;
    private List<CommonResult.User> dataList;

    public SimpleUserAdapter(Context context,  List<CommonResult.User> l) {
        this.mContext = context;
        this.dataList = l;
    }

    @Override
    public int getCount() {
        // Caps the row count at five. A list of 8 users shows 5 rows, and a list of 3 shows 3
        // rows. Positions past 4 are never requested.
        if(dataList.size() <= 5) {
            return dataList.size();
        }else {
            return 5;
        }

    }

    @Override
    public CommonResult.User getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // A recycled view without a holder tag is treated like no view, and a new row is inflated.
        if (null == view || (null==(holder = (ViewHolder) view.getTag()))) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_simpleuser, viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        final CommonResult.User data = dataList.get(i);
        if(data.imgJo != null) {
            // The placeholder shows while the thumbnail loads. Rows with no image object get the
            // same picture set directly, once a pending load is cancelled.
            Picasso.with(mContext).load(data.imgJo.getThumbnail()).placeholder(R.mipmap.meinva).into(holder.ivImg);
        }else {
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }

        holder.tvName.setText(data.getNickname());
        // The listener looks up getItem(i) when the tap happens, so it uses whatever user is at
        // that index in the list at that moment.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelp.toUserDetails(mContext, getItem(i).getId());
            }
        });
        return view;
    }

    static
    class ViewHolder {
        @Bind(R.id.iv_img)
        CircleImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
