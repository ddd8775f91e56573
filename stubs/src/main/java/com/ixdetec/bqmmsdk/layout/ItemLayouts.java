/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the item views of the emoji
 * grids and the horizontal emoji list, built in code. Each returned view's tag is a map from the
 * names the adapters look up to the ids of its child views (the images sit inside a frame, since
 * Glide keeps its request in the tag of the view it loads into).
 */
package com.ixdetec.bqmmsdk.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.widget.GifMovieView;

import java.util.HashMap;
import java.util.Map;

public class ItemLayouts {
    private static final int EMOJI_GRID_IMAGE_ID = 0x22000011;
    private static final int FACE_GRID_IMAGE_ID = 0x22000012;
    private static final int HORIZONTAL_GIF_ID = 0x22000013;
    private static final int HORIZONTAL_PNG_ID = 0x22000014;

    public static View createEmojiGridItem(Context context) {
        return imageItem(context, 32, EMOJI_GRID_IMAGE_ID, "emojiGridViewImageView");
    }

    public static View createFaceGridItem(Context context) {
        return imageItem(context, 60, FACE_GRID_IMAGE_ID, "faceGridViewImageView");
    }

    public static View createHorizontalEmojiItem(Context context) {
        int size = dp(context, 60);
        FrameLayout frame = new FrameLayout(context);
        GifMovieView gifView = new GifMovieView(context);
        gifView.setId(HORIZONTAL_GIF_ID);
        frame.addView(gifView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        ImageView pngView = new ImageView(context);
        pngView.setId(HORIZONTAL_PNG_ID);
        frame.addView(pngView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        Map<String, Integer> ids = new HashMap<String, Integer>();
        ids.put("horListItemGifMovieViewGIF", HORIZONTAL_GIF_ID);
        ids.put("horListItemImageViewPNG", HORIZONTAL_PNG_ID);
        frame.setTag(ids);
        return frame;
    }

    static View imageItem(Context context, int sizeDp, int id, String name) {
        int size = dp(context, sizeDp);
        FrameLayout frame = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setId(id);
        frame.addView(imageView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        Map<String, Integer> ids = new HashMap<String, Integer>();
        ids.put(name, id);
        frame.setTag(ids);
        return frame;
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
