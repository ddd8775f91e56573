/*
 * Backs a keyboard page grid of emojis. An entry whose emo code is "delete_flag" shows the delete
 * drawable from resources; every other entry shows its thumbnail, loaded through Glide. Cells
 * reuse the same tag swap as the other adapters: the layout's id map is read once, then replaced
 * by a holder.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.layout.KeyboardLayouts;
import com.ixdetec.bqmmsdk.resourceutil.ResourceHelper;
import com.bumptech.glide.Glide;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class KeyboardEmojiAdapter extends BaseAdapter {
    private List<Emoji> emojis;
    private Context context;
    
    /**
     * keyboardList must really be a List, or the cast below throws ClassCastException.
     */
    public KeyboardEmojiAdapter(Context context, AbsListView keyboardGridView,
            Collection<Emoji> keyboardList) {
        this.context = context;
        // A cast, not a copy: the adapter shares the caller's list, so later changes to it show up
        // after the view is told the data changed.
        this.emojis = (List<Emoji>) keyboardList;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {

        KeyboardViewHolder keyboardViewHolder;

        if (contentView == null) {
        	contentView = KeyboardLayouts.createKeyboardItem(context);
            Map<String, Integer> idMap = (Map<String, Integer>) contentView.getTag();
            
            keyboardViewHolder = new KeyboardViewHolder();
            // keyboardimageview is the key the keyboard item layout puts in its id map for the
            // cell's image.
            keyboardViewHolder.imageView = (ImageView) contentView.findViewById(idMap.get("keyboardimageview"));
            contentView.setTag(keyboardViewHolder);
        } else {
            keyboardViewHolder = (KeyboardViewHolder) contentView.getTag();
        }
        
        // Each emoji needs a non-null emo code, since equals is called on it; the delete key is
        // told apart only by this marker string.
        if (emojis.get(position).getEmoCode()
                .equals("delete_flag")) {
            // fromResource lets Glide load the drawable by its resource id instead of a path or
            // URL.
            Glide.with(context)
                    .fromResource()
                    .load(ResourceHelper.getResourceId(context, "drawable",
                            "bqmm_emoji_delete_img"))
                    .into(keyboardViewHolder.imageView);
        } else {
            Glide.with(context)
                    .load(emojis.get(position).getPathofThumb())
                    .into(keyboardViewHolder.imageView);
        }

        return contentView;
    }
    
    private static class KeyboardViewHolder {
        ImageView imageView;
    }
}
