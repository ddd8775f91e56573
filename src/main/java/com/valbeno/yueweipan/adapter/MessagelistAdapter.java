/*
 * Shows message list entries, one row per MessageListResult.Info, with the title, creation time
 * and text. getView reuses a recycled row whose tag holds a holder and otherwise inflates
 * item_messagelist. Only the three text views are filled, so ivImg and ivInto keep whatever the
 * layout defines.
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
import com.valbeno.yueweipan.bean.httpresult.MessageListResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MessagelistAdapter extends BaseAdapter{
    protected Context mContext;
    /**
     * Stored by reference from the constructor, not copied.
     */
    private List<MessageListResult.Info> dataList;

    public MessagelistAdapter(Context context, List<MessageListResult.Info> results) {
        this.mContext = context;
        this.dataList = results;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MessageListResult.Info getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are always 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The assignment in the condition takes the holder from a recycled view. A view without
        // one is replaced by a fresh layout.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_messagelist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        MessageListResult.Info data = dataList.get(position);
        holder.tvName.setText(data.getTitle());
        holder.tvTime.setText(data.getCreate_time());
        // tvXz shows the message body text.
        holder.tvXz.setText(data.getText());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        CircleImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_xz)
        TextView tvXz;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_into)
        ImageView ivInto;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
