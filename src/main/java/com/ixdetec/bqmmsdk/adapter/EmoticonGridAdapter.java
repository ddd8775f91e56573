/*
 * Supplies grid cells that show emoticon thumbnails. emojiMode picks between the emoji and the
 * face cell layouts. The layout factories return a view whose tag is a name-to-id map; getView
 * reads the ImageView id from that map, then replaces the tag with a holder so recycled cells skip
 * the lookup. Glide loads each thumbnail with a placeholder drawable.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.layout.ItemLayouts;
import com.ixdetec.bqmmsdk.resourceutil.ResourceHelper;
import com.ixdetec.sop.api.models.open.modelinfos.Emoticon;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class EmoticonGridAdapter extends BaseAdapter {
    
    /**
     * Only checked when a cell is first created; recycled cells keep the layout they were built
     * with, so the mode should not change for the adapter's lifetime.
     */
    private boolean emojiMode;
    private Context context;
    private List<Emoticon> emoticons;
    
    public EmoticonGridAdapter(final List<Emoticon> emoticons, final Context context, final boolean isEmojiMode) {
        this.context = context;
        this.emoticons = emoticons;
        this.emojiMode = isEmojiMode;
    }
    
    @Override
    public int getCount() {
        return emoticons.size();
    }

    @Override
    public Object getItem(final int position) {
        return emoticons.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are just positions, so they shift if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View contentView,
            final ViewGroup parent) {
        // A fresh holder is built on every call but is used only for a new cell; the recycled path
        // replaces it with the one stored in the tag.
        GridViewHolder gridViewHolder = new GridViewHolder();
        final Emoticon emoticon = (Emoticon) getItem(position);
        if (contentView == null) {
            if (emojiMode) {
                contentView = ItemLayouts.createEmojiGridItem(context);
                // Until the next setTag, the tag holds the factory's id map; after it, the tag
                // holds the holder, which is what the else branch expects.
                Map<String, Integer> idMap = (Map<String, Integer>) contentView.getTag();
                gridViewHolder.imageView = (ImageView) contentView.findViewById(idMap.get("emojiGridViewImageView"));
            } else {
                contentView = ItemLayouts.createFaceGridItem(context);
                Map<String, Integer> idMap = (Map<String, Integer>) contentView.getTag();
                gridViewHolder.imageView = (ImageView) contentView.findViewById(idMap.get("faceGridViewImageView"));
            }

            contentView.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) contentView.getTag();
        }
        // The placeholder drawable is shown in the cell until the thumbnail arrives.
        Glide.with(context)
                .load(emoticon.getThumbail())
                .placeholder(
                        ResourceHelper.getResourceId(context, "drawable",
                                "bqmm_pic_bg"))
                .into(gridViewHolder.imageView);

        return contentView;
    }

    class GridViewHolder {
        ImageView imageView;
    }
}
