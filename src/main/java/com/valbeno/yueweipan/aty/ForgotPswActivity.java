/*
 * Password reset screen where the user enters a phone number, an SMS code and the new password
 * twice. The get-code button starts a 60-second countdown that disables the button and requests
 * the SMS. Submitting validates the fields and posts the reset; success returns to login.
 * registerclick blocks a second submission while one is pending. Both outcomes of the request
 * reset it. The back arrow and the back key both go to the login screen.
 */
package com.valbeno.yueweipan.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;

public class ForgotPswActivity extends BaseActivity {
    ImageView ivreback;
    TextView tvtitle;
    EditText etphonenum;
    EditText etloginpaw;
    EditText ettransationpaw;
    Button btregisterandlogin;
    EditText etcheckcode;
    Button btgetcheckCode;
    String phone = null;
    String password = null;
    String code = null;
    private TimeCount timeCount;
    /**
     * True when no reset request is pending. getForgot clears it before posting, and both observer
     * callbacks set it again.
     */
    private boolean registerclick = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpsw);
        // 60000 ms in total with a 1000 ms tick, so the button counts down once per second for a
        // minute.
        timeCount = new TimeCount(60000, 1000);
        initView();
    }

    @Override
    public void initView() {
        ivreback = (ImageView) findViewById(R.id.iv_reback);
        etcheckcode = (EditText) findViewById(R.id.et_checkcode);
        ivreback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ForgotPswActivity.this, LoginActivty.class));
                finish();
            }
        });
        tvtitle = (TextView) findViewById(R.id.tv_title);
        tvtitle.setText("修改密码");
        etphonenum = (EditText) findViewById(R.id.et_phonenum);
        btgetcheckCode = (Button) findViewById(R.id.bt_get_checkCode);
        etloginpaw = (EditText) findViewById(R.id.et_login_paw);
        ettransationpaw = (EditText) findViewById(R.id.et_transation_paw);
        btregisterandlogin = (Button) findViewById(R.id.bt_register_and_login);
        btgetcheckCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckCode();
            }
        });
        btregisterandlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getForgot();
            }
        });
    }

    /**
     * Checks in order: phone, code, password, confirmation, then that the two passwords match.
     * Only the first failing check shows a toast. An empty password and an empty confirmation show
     * the same message.
     */
    private void getForgot() {
        phone = etphonenum.getText().toString().trim();
        password = etloginpaw.getText().toString().trim();
        code = etcheckcode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
        } else if (TextUtils.isEmpty(ettransationpaw.getText().toString().trim())) {
            showToast("密码不能为空");
        } else if (!password.equals(ettransationpaw.getText().toString().trim())) {
            showToast("两次密码输入不一致");
        } else {
            // A second tap while a request is pending only shows "in progress" and sends nothing.
            if (registerclick) {
                registerclick = false;
                appForgetPwd(phone, password, code);
            } else {
                showToast("正在处理中...");
            }
        }

    }

    private void getCheckCode() {
        phone = etphonenum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
        } else {
            // The countdown starts before the SMS request and runs whatever the request's result.
            // A failed send still locks the button for the full minute.
            timeCount.start();
            appSendForgetMsg(phone);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String failMsg, int Code) {
    }

    @Override
    public void onProcess(long total, long current) {

    }

    private void appForgetPwd(String phone, String pwd, String msgCode) {
        RetrofitUtil.newObserver(JeApi.Wrapper.appForgetPwd(phone, pwd, msgCode), new NetReqObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                registerclick = true;
                // Code 200 means success. Any other code goes through _onError with the server's
                // msg, which re-enables submission and shows that msg.
                if (httpResult.getCode() == 200) {
                    showToast("修改密码成功");
                    startActivity(new Intent(ForgotPswActivity.this, LoginActivty.class));
                    finish();
                } else {
                    _onError(new Error(httpResult.getMsg()));
                }
            }

            @Override
            public void _onError(Throwable throwable) {
                super._onError(throwable);
                registerclick = true;
                showToast(throwable.getMessage());
            }
        });
    }

    private void appSendForgetMsg(String phone) {
        RetrofitUtil.newObserver(JeApi.Wrapper.appSendForgetMsg(phone), new NetReqObserver<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                if (httpResult.getCode() == 200) {
                    showToast("发送短信成功");
                } else {
                    // A non-200 code goes through _onError with the server's msg, which is then
                    // shown as a toast.
                    _onError(new Error(httpResult.getMsg()));
                }
            }

            @Override
            public void _onError(Throwable throwable) {
                super._onError(throwable);
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Drives the get-code button: each tick disables it and shows the seconds left, and finishing
     * re-enables it with a retry label.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btgetcheckCode.setClickable(true);
            btgetcheckCode.setText("重新获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btgetcheckCode.setClickable(false);
            // Integer division drops the fraction, so 42700 ms left shows "42 秒后可重新发送".
            btgetcheckCode.setText(millisUntilFinished / 1000 + " 秒后可重新发送");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick or finish touches the button after the screen is gone.
        timeCount.cancel();
    }

    @Override
    public void onBackPressed() {
        // The back key behaves like the back arrow: it opens login and closes this screen.
        startActivity(new Intent(ForgotPswActivity.this, LoginActivty.class));
        finish();
    }
}
