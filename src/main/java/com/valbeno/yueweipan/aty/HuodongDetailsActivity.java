/*
 * Shows one activity that can be redeemed for points and lets the user exchange for it. initView
 * loads the detail for the intent's "id" extra, fills name, remarks and image, and keeps the
 * required points in jifen. duihuan then fetches the user by the stored phone and compares their
 * points with jifen. Too few opens a dialog leading to the points-rules popup; enough posts the
 * exchange with the same id and shows the server's message.
 */
package com.valbeno.yueweipan.aty;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.HuodongInfoResult;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.util.JifenUtils;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动详情
 */
public class HuodongDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    /**
     * -1 until the detail reply has set it. duihuan does nothing while the value is still -1.
     */
    private int jifen = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodongdetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The same "id" extra is sent again as aid by the exchange request.
        map.put("aid", getIntent().getStringExtra("id"));
        Api.post("http://api.backend.example/app/user/getAintegralDetail", this, map, new HttpUpdateView() {
            @Override
            public void onProcess(long total, long current) {

            }

            @Override
            public void onSuccess(String result) {
                dissLoadingView();
                HuodongInfoResult huodongInfoResult = new Gson().fromJson(result, HuodongInfoResult.class);
                tvName.setText(huodongInfoResult.data.getName());
                tvDes.setText(huodongInfoResult.data.getRemarks());
                // When the image and its thumbnail are present, loads the image's url with
                // Picasso. Otherwise it shows a bundled mipmap.
                if (huodongInfoResult.data.getImg() != null && huodongInfoResult.data.getImg().getThumbnail() != null)
                    Picasso.with(HuodongDetailsActivity.this).load(huodongInfoResult.data.getImg().getUrl()).into(ivImg);
                else
                    ivImg.setImageResource(R.mipmap.meinvc);
                // Parses the required points from the detail reply, so "120" gives 120. A
                // non-numeric value throws NumberFormatException.
                jifen = Integer.valueOf(huodongInfoResult.data.getIntegral());
            }

            @Override
            public void onFail(String failMsg, int Code) {
                dissLoadingView();
                // A failed detail load closes the screen, since nothing can be exchanged without
                // jifen.
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String failMsg, int Code) {
        finish();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.btn_duihuan)
    public void duihuan() {
        // Skips everything until the detail has loaded and set jifen.
        if (jifen != -1) {
            showLoading();
            Map<String, String> map = new HashMap<>();
            // Looks up the current user by the phone number kept in preferences.
            map.put("phone", PreferencesUtils.getString(this, PreferencesUtils.PHONE));
            Api.post("http://api.backend.example/app/user/getUser", this, map, new HttpUpdateView() {
                @Override
                public void onProcess(long total, long current) {

                }

                @Override
                public void onSuccess(String result) {
                    UserResult userResult = new Gson().fromJson(result, UserResult.class);
                    // Strictly-less comparison: a user with 80 points against jifen 100 gets the
                    // dialog, while exactly 100 goes on to the exchange.
                    if (Integer.valueOf(userResult.getData().getIntegral()) < jifen) {
                        // The loading view is dismissed here for the dialog path. On the exchange
                        // path it stays up until the exchange reply arrives.
                        dissLoadingView();
                        AlertDialog.Builder builder = new AlertDialog.Builder(HuodongDetailsActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("您的积分不够，无法兑换！快去充值吧");
                        builder.setPositiveButton("获取积分", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                JifenUtils jifenUtils = new JifenUtils();
                                jifenUtils.showJifenGuizePopupWindow(HuodongDetailsActivity.this, rvTitle, true);
                            }
                        });
                        builder.show();
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("aid", getIntent().getStringExtra("id"));
                        Api.post("http://api.backend.example/app/user/exchange", HuodongDetailsActivity.this, map, new HttpUpdateView() {
                            @Override
                            public void onProcess(long total, long current) {

                            }

                            @Override
                            public void onSuccess(String result) {
                                dissLoadingView();
                                HttpResult httpResult = new Gson().fromJson(result, HttpResult.class);
                                // Shows the server's msg whatever its code, so a refusal is shown
                                // the same way as a success.
                                ToastUtils.show(HuodongDetailsActivity.this, httpResult.getMsg());
                            }

                            @Override
                            public void onFail(String failMsg, int Code) {
                                dissLoadingView();
                                ToastUtils.show(HuodongDetailsActivity.this, failMsg);
                            }
                        });
                    }
                }

                @Override
                public void onFail(String failMsg, int Code) {
                    dissLoadingView();
                    // A failure of the user lookup shows a fixed message and sends no exchange.
                    ToastUtils.show(HuodongDetailsActivity.this, "获取积分失败");
                }
            });

        }
    }
}
