/*
 * Loads the picture at a URL into itself through Picasso, which fetches it off the main thread.
 */
package com.valbeno.yueweipan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One picture of {@link VVGridlayout}'s collage loaded from a URL.
 */
public class ListImageView extends ImageView {

    public ListImageView(Context context) {
        this(context, null);
    }

    public ListImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later call replaces any load still pending for this same view.
     */
    public void setImageUrl(String url) {
        Picasso.with(getContext()).load(url).into(this);
    }
}
