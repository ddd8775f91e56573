/*
 * Screen for changing the password. tj() reads three input fields, checks them, takes the phone
 * number from preferences and sends the change through RetrofitUtil with JeApi. The isChangePwd
 * flag blocks further submissions while a request is pending, and the reply either closes the
 * screen or shows the error.
 */
package com.valbeno.yueweipan.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;

public class ChangePasswordActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.et_phonenum)
    EditText mPhone;
    @Bind(R.id.et_pwd)
    EditText mPwd;
    @Bind(R.id.et_newpwd)
    EditText mNewPwd;

    private String odlpwd;
    private String newpwd;
    private String Ennewpwd;
    /**
     * True only between sending the request and its reply. Both reply paths set it back to false.
     */
    private boolean isChangePwd=false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepwd);
        ButterKnife.bind(this);
        mTitle.setText("修改密码");

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The current password is read from the view bound as mPhone (et_phonenum). All three
        // values are trimmed.
        odlpwd = mPhone.getText().toString().trim();
        newpwd = mPwd.getText().toString().trim();
        Ennewpwd = mNewPwd.getText().toString().trim();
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

    @OnClick({R.id.iv_reback})
    public void back(){
        finish();
    }
    @OnClick({R.id.bt_tj})
    public void tj(){
        // Rejects taps while a request is in flight, so the server never receives overlapping
        // change requests.
        if(isChangePwd){
            showToast("正在处理中...");
            return;
        }
        initData();
        if (TextUtils.isEmpty(odlpwd)) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(newpwd)) {
            showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(Ennewpwd)) {
            showToast("请再次输入新密码");
            return;
        }
        // The comparison is made after trimming, so "abc " and "abc" count as equal.
        if(!newpwd.equals(Ennewpwd)){
            showToast("两次输入的新密码不同");
            return;
        }
        // The phone number comes from stored preferences, not from the screen. An empty value
        // means no logged-in user.
        String phone = PreferencesUtils.getString(this, PreferencesUtils.PHONE);
        if(TextUtils.isEmpty(phone)){
            showToast("请先登录");
            return;
        }

        // The flag is set only after every check passes, so a failed check can never leave it
        // stuck at true.
        isChangePwd=true;
        // Ennewpwd is sent, which equals newpwd at this point.
        RetrofitUtil.newObserver(JeApi.Wrapper.appChangePwd(phone,odlpwd,Ennewpwd), new NetReqObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                isChangePwd=false;
                // A non-200 code is routed through _onError with the server msg, so resetting the
                // flag and showing the toast happen in one place. The screen closes only on 200.
                if(httpResult.getCode()==200){
                    ChangePasswordActivity.this.showToast("修改密码成功");
                    ChangePasswordActivity.this.finish();
                }else{
                    _onError(new Error(httpResult.getMsg()));
                }


            }
            @Override
            public void _onError(Throwable e) {
                super._onError(e);
                isChangePwd=false;
                ChangePasswordActivity.this.showToast(e.getMessage());
            }
        });

    }
}
