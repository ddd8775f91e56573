/*
 * Fills a horizontal list of emojis. Each row holds a GIF view and a PNG view, and only one is
 * shown, chosen by the file extension of the emoji's main image. A PNG row loads the thumbnail
 * through Glide; a GIF row plays the image path in the GifMovieView. A click listener holding this
 * adapter and the position is then put on whichever view is visible. The OnEmojiClickListener
 * given to setClickListener is kept in a package-visible field next to those listener classes.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmsdk.layout.ItemLayouts;
import com.ixdetec.bqmmsdk.sdk.listener.OnEmojiClickListener;
import com.ixdetec.bqmmsdk.widget.GifMovieView;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

/**
 * 横向表情列表
 */
public class HorizontalEmojiAdapter extends BaseAdapter {

    /**
     * The list is held as passed, not copied.
     */
    List<Emoji> emojis;
    Context context;

    public HorizontalEmojiAdapter(final Context context,
            final List<Emoji> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(final int position) {
        // Returns the position itself, not the Emoji; callers needing the emoji must index emojis.
        return position;
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View contentView,
            final ViewGroup viewGroup) {

        HorizontalViewHolder holder;
        if (null == contentView) {
            holder = new HorizontalViewHolder();
            contentView = ItemLayouts.createHorizontalEmojiItem(context);
            Map<String, Integer> idMap = (Map<String, Integer>) contentView.getTag();
            holder.gifView = (GifMovieView) contentView.findViewById(idMap.get("horListItemGifMovieViewGIF"));
            holder.pngView = (ImageView) contentView.findViewById(idMap.get("horListItemImageViewPNG"));
            contentView.setTag(holder);
        } else {
            holder = (HorizontalViewHolder) contentView.getTag();
        }

        // A row whose image path is null or empty skips both branches, so its two views keep
        // whatever visibility the recycled view had.
        if (emojis.get(position).getPathofImage() != null
                && !emojis.get(position).getPathofImage().equals("")) {
            // The extension check is case-sensitive, and a main image ending in neither ".png" nor
            // ".gif" leaves visibility unchanged.
            if (emojis.get(position).getMainImage().endsWith(".png")) {
                // The other kind's view is hidden and this one shown again, as a recycled row may
                // have hidden it.
                holder.gifView.setVisibility(View.GONE);
                holder.pngView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(emojis.get(position).getPathofThumb())
                        .into(holder.pngView);
            } else if (emojis.get(position).getMainImage().endsWith(".gif")) {
                holder.pngView.setVisibility(View.GONE);
                holder.gifView.setVisibility(View.VISIBLE);
                holder.gifView.setMovieResourceByUri(emojis.get(position)
                        .getPathofImage());
            }
        }

        // The choice reads the visibility left by the branch above; when neither view is GONE, no
        // listener is attached in this call.
        if (holder.pngView.getVisibility() == View.GONE) {
            // A new listener on every bind ties the click to the current position rather than to
            // the one the recycled view last showed.
            holder.gifView.setOnClickListener(new EmojiGifClickListener(this, position));
        } else if (holder.gifView.getVisibility() == View.GONE) {
            holder.pngView.setOnClickListener(new EmojiImageClickListener(this, position));
        }

        return contentView;
    }

    /**
     * Package-visible so other classes in this package can reach the listener through the adapter.
     */
    OnEmojiClickListener clickListener;

    public void setClickListener(final OnEmojiClickListener listener) {
        clickListener = listener;
    }
    
    // ViewHolder
    private static class HorizontalViewHolder {
        private GifMovieView gifView;
        private ImageView pngView;
    }

}
