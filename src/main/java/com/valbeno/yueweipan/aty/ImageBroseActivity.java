/*
 * Shows a swipeable gallery of the image paths passed in the launching Intent and keeps a
 * "(current/total)" label in step with the visible page. onCreate reads the extras first, because
 * the adapter needs both the list and the start index. The adapter is then attached, the pager
 * jumps to the start page, and a page-change listener rewrites the label on each selection. The
 * back view closes the screen.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.ImageBrowseAdapter;
import com.valbeno.yueweipan.util.LogUtils;

import java.util.List;

public class ImageBroseActivity  extends Activity {

    private static final String TAG = "ImageBroseActivity";
    @Bind(R.id.vv_vp_img)
    public ViewPager vv_vp_img;

    /**
     * Zero-based index of the image to open first, read from the "position" extra; it defaults to
     * 0.
     */
    private int position;
    private int total;
    private List<String> imgs;
    @Bind(R.id.tv_position_browse) public TextView tv_position_browse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        ButterKnife.bind(this);
        initData();
        initView();
        initAdapter();
        vv_vp_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label is one-based: index 2 in a 5-image list reads "(3/5)".
                String position_txt = "("+(position+1)+"/"+total+")";
                tv_position_browse.setText(position_txt);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        // Keeps two pages on each side of the current one alive, so nearby images are not rebuilt
        // on every swipe.
        vv_vp_img.setOffscreenPageLimit(2);
    }

    private void initAdapter() {
        PagerAdapter adapter = new ImageBrowseAdapter(this, imgs);
        vv_vp_img.setAdapter(adapter);
        // The page listener is only registered after this method returns, so the label for the
        // start page has to be written here.
        vv_vp_img.setCurrentItem(position);
        String position_txt = "("+(position+1)+"/"+total+")";
        tv_position_browse.setText(position_txt);
    }

    private void initData() {
        position = getIntent().getIntExtra("position", 0);
        imgs = getIntent().getStringArrayListExtra("imgs");
        // The caller must supply the "imgs" extra: getStringArrayListExtra returns null without
        // it, and size() would then throw.
        total = imgs.size();
        LogUtils.i(TAG,"图片资源:  "+imgs.toString());
    }



    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
