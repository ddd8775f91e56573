/*
 * Pages through full pictures whose URLs come from the "param_images" intent extra. initData
 * copies each image's URL into urls, and initView then builds the pager on that list. initView
 * moves the pager to the start position and keeps the "(current/total)" label in step as pages
 * change.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.ImageBrowseAdapter;
import com.valbeno.yueweipan.bean.httpresult.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures (UIHelp.toPhoto): the "param_images" list, one full picture a page, opened at
 * "param_position", under a "(current/total)" label; back closes it.
 */
public class PhotoActivity extends BaseActivity {

    private ViewPager pager;
    private TextView tvPosition;
    /**
     * This list is filled once in initData and handed to ImageBrowseAdapter; the page count and
     * the label's total both come from it.
     */
    private final List<String> urls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        // initData must run before initView, because the adapter and the label total read urls.
        initData();
        initView();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // The extra arrives as a Serializable, which is why the cast is unchecked and
        // CommonResult.Image is Serializable.
        List<CommonResult.Image> images = (List<CommonResult.Image>) getIntent().getSerializableExtra("param_images");
        for (CommonResult.Image image : images) {
            urls.add(image.getUrl());
        }
    }

    @Override
    public void initView() {
        pager = (ViewPager) findViewById(R.id.vv_vp_img);
        tvPosition = (TextView) findViewById(R.id.tv_position_browse);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pager.setAdapter(new ImageBrowseAdapter(this, urls));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // The pager starts on the first page when the intent has no position.
        int position = getIntent().getIntExtra("param_position", 0);
        pager.setCurrentItem(position);
        // The label is set directly, because moving to the page that is already current (such as
        // 0) fires no onPageSelected.
        showPosition(position);
    }

    private void showPosition(int position) {
        // The position is zero-based, so page 2 of 5 URLs reads "(3/5)".
        tvPosition.setText("(" + (position + 1) + "/" + urls.size() + ")");
    }

    @Override
    public void onSuccess(String msg) {
    }

    @Override
    public void onFail(String msg, int type) {
    }

    @Override
    public void onProcess(long current, long max) {
    }
}
