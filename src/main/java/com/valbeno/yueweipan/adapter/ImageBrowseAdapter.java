/*
 * Feeds a ViewPager with one ImageView per URL. Each view is created on demand in instantiateItem,
 * filled asynchronously by Picasso, and taken out again in destroyItem when the pager drops that
 * page.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages of the image browser: one full-size picture per URL.
 */
public class ImageBrowseAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mImgs;

    public ImageBrowseAdapter(Context context, List<String> imgs) {
        this.mContext = context;
        this.mImgs = imgs;
    }

    @Override
    public int getCount() {
        return mImgs.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new ImageView is made for every page. FIT_CENTER shows the whole picture scaled inside
        // the page without cropping.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.with(mContext).load(mImgs.get(position)).into(imageView);
        container.addView(imageView);
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
