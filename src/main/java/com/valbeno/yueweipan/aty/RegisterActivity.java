/*
 * Registration screen that reads a phone number, an SMS code and a password entered twice,
 * requests the code from the server, and submits the registration through
 * RetrofitUtil.newObserver. Requesting a code starts a 60-second TimeCount that keeps the request
 * button unclickable and shows the seconds left. Submission must pass five checks in order and is
 * guarded by registerclick, so a second tap shows a busy toast instead of sending again. A reply
 * with code 200 returns to LoginActivty; any other code goes into the same _onError toast path as
 * a network failure.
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
import com.valbeno.yueweipan.newInterface.bean.AppRegisterData;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;

public class RegisterActivity extends BaseActivity {
    ImageView ivreback;
    TextView tvtitle;
    EditText etphonenum;
    EditText etcheckcode;
    Button btgetcheckCode;
    EditText etloginpaw;
    EditText ettransationpaw;
    Button btregisterandlogin;

    /**
     * These hold the last values read from the inputs. They are overwritten on every button press
     * and are not cleared afterwards.
     */
    String phone = null;
    String password = null;
    String code = null;
    /**
     * True when a registration request may be sent. getRegistAndLogin sets it to false before
     * calling appRegister, and the observer's onSuccess sets it back to true whatever the reply
     * code.
     */
    private boolean registerclick = true;

    private TimeCount timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Created before initView so the timer exists before the code button can be tapped: 60000
        // ms in total, with onTick every 1000 ms.
        timeCount = new TimeCount(60000, 1000);
        initView();


    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture表示以毫秒为单位 倒计时的总数
            //                        countDownInterval:表示 间隔 多少毫秒 调用一次 onTick 方法
        }


        @Override
        public void onTick(long millisUntilFinished) {//1000ms
            btgetcheckCode.setClickable(false);
            // Integer division truncates, so 42500 ms left shows 42. Clickable is set to false on
            // every tick, so the button stays disabled for the whole countdown.
            btgetcheckCode.setText(millisUntilFinished / 1000 + " 秒后可重新发送");

        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the button once the 60 seconds run out; nothing else in this class makes
            // it clickable again.
            btgetcheckCode.setClickable(true);
            btgetcheckCode.setText("重新获取验证码");
        }

    }

    @Override
    public void initView() {
        ivreback = (ImageView) findViewById(R.id.iv_reback);
        etcheckcode = (EditText) findViewById(R.id.et_checkcode);
        ivreback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterActivity.this, LoginActivty.class));
                finish();
            }
        });
        tvtitle = (TextView) findViewById(R.id.tv_title);
        tvtitle.setText("注册");
        etphonenum = (EditText) findViewById(R.id.et_phonenum);
        btgetcheckCode = (Button) findViewById(R.id.bt_get_checkCode);
        etloginpaw = (EditText) findViewById(R.id.et_login_paw);
        ettransationpaw = (EditText) findViewById(R.id.et_transation_paw);
        btregisterandlogin = (Button) findViewById(R.id.bt_register_and_login);
        btgetcheckCode.setOnClickListener(new View.OnClickListener() {//获取验证码
            @Override
            public void onClick(View view) {
                getCheckCode();
            }
        });
        btregisterandlogin.setOnClickListener(new View.OnClickListener() {//注册并登入
            @Override
            public void onClick(View view) {
                getRegistAndLogin();
            }
        });

    }

    @Override
    public void initData() {

    }

    private void getRegistAndLogin() {
        password = etloginpaw.getText().toString().trim();
        code = etcheckcode.getText().toString().trim();
        phone = etphonenum.getText().toString().trim();
        // The checks run in this order, and only the first failure is reported: empty phone, empty
        // code, empty password, empty confirmation, then a mismatch between the trimmed password
        // and the trimmed confirmation.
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
            // While a request is in flight, registerclick stays false, so further taps only show
            // the busy toast until its reply or failure resets it.
            if (registerclick) {
                registerclick = false;
                appRegister(code, phone, password);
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
            // The countdown starts before the SMS request is made, so it runs whether or not
            // sending succeeds.
            timeCount.start();
            appSendRegisterMsg(phone);
        }

    }

    //注册 NetReqObserver
    private void appRegister(String code, String phone, String password) {
        RetrofitUtil.newObserver(JeApi.Wrapper.appRegister(code, phone, password),
                new NetReqObserver<HttpResult<AppRegisterData>>() {
                    @Override
                    public void onSuccess(HttpResult<AppRegisterData> appRegisterDataHttpResult) {
                        registerclick = true;
                        // Only code 200 counts as success. Any other code builds an Error from the
                        // server message and calls _onError directly, so the user sees that
                        // message in the same toast used for network errors.
                        if (appRegisterDataHttpResult.getCode() == 200) {
                            showToast("注册成功");
                            startActivity(new Intent(RegisterActivity.this, LoginActivty.class));
                            finish();

                        } else {
                            _onError(new Error(appRegisterDataHttpResult.getMsg()));
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        registerclick = true;
                        super._onError(e);
                        showToast(e.getMessage());
                    }
                }

        );
    }

    //发送验证码 NetReqObserver
    private void appSendRegisterMsg(String phone) {
        RetrofitUtil.newObserver(JeApi.Wrapper.appSendRegisterMsg(phone),
                new NetReqObserver<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult httpResult) {
                        if (httpResult.getCode() == 200) {
                            showToast("发送短信成功");

                        } else {
                            _onError(new Error(httpResult.getMsg()));
                        }

                    }

                    @Override
                    public void _onError(Throwable e) {
                        super._onError(e);
                        showToast(e.getMessage());
                    }
                }
        );

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeCount.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back navigation opens LoginActivty and finishes this screen, the same as the back icon
        // set up in initView.
        startActivity(new Intent(RegisterActivity.this, LoginActivty.class));
        finish();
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
}
