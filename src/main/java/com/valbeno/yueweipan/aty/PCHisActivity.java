/*
 * Displays an order layout whose views are bound by ButterKnife, with a back button that closes
 * the screen. Binding happens right after setContentView in onCreate and is undone in onDestroy.
 * The setup and result callbacks have empty bodies.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;

public class PCHisActivity extends BaseActivity {

    int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_his);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and sets every bound view field back to null.
        ButterKnife.unbind(this);
    }

    private String productName;

    @Override
    public void initView() {
    }


    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }


    /**
     * The bound fields are package-private because the binder class in the same package writes
     * them directly; making them private would stop that access compiling.
     */
    @Bind(R.id.tv_zhangdie)
    TextView tvZhangdie;
    @Bind(R.id.tv_guige)
    TextView tvGuige;
    @Bind(R.id.tv_orderno)
    TextView tvOrderno;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_mairujia)
    TextView tvMairujia;
    @Bind(R.id.tv_xianjia)
    TextView tvXianjia;
    @Bind(R.id.iv_jiantou)
    ImageView ivJiantou;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_zhiying)
    TextView tvZhiying;
    @Bind(R.id.tv_zhisun)
    TextView tvZhisun;
    @Bind(R.id.tv_jiancangjia)
    TextView tvJiancangjia;
    @Bind(R.id.tv_yingyu)
    TextView tvYingyu;
    @Bind(R.id.tv_yingkui)
    TextView tvYingkui;
    @Bind(R.id.tv_tiyanjuan)
    TextView tvTiyanjuan;
    @Bind(R.id.tv_set)
    TextView tvSet;
    @Bind(R.id.tv_pingcang)
    TextView tvPingCang;
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    @Bind(R.id.sl_root)
    ScrollView slRoot;

    /**
     * Only the back id is registered, and it simply finishes this activity.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
