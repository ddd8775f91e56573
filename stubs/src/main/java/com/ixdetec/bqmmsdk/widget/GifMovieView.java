/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the view that plays a GIF
 * emoji. The GIF is loaded and played by the served Glide 3.7.0.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GifMovieView extends ImageView {
    public GifMovieView(Context context) {
        super(context);
    }

    public void setMovieResourceByUri(String uri) {
        Glide.with(getContext()).load(uri).into(this);
    }
}
