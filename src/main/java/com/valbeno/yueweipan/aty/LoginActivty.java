/*
 * Validates the phone and password locally, then sends them through RetrofitUtil.newObserver with
 * a NetReqObserver whose onSuccess checks the reply code. On success the session is written to
 * PreferencesUtils before listeners are notified through EventBus, so anything reacting to
 * RefreshLogin finds the token already stored. Failures from the server and from the request both
 * end in _onError, which shows the message as a toast.
 */
package com.valbeno.yueweipan.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.bean.AppLoginData;
import com.valbeno.yueweipan.newInterface.bean.HttpResult;
import com.valbeno.yueweipan.newInterface.bean.ResultStatus;
import com.valbeno.yueweipan.newInterface.util.NetReqObserver;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.util.LoginUtil;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: phone and password through JeApi appLogin. A code 200 reply stores the token, the phone
 * and the user id, marks the user logged in (AUTO), posts VVEvents.RefreshLogin and closes the
 * screen; any other code shows the server's message. Register and forgotten password open from
 * here only; they come back with a new LoginActivty, so this one closes when it opens them.
 */
public class LoginActivty extends BaseActivity {
    EditText etPhone;
    EditText etPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    @Override
    public void initView() {
        etPhone = (EditText) findViewById(R.id.et_phonenum);
        etPwd = (EditText) findViewById(R.id.et_login_paw);
        findViewById(R.id.iv_reback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivty.this, RegisterActivity.class));
                finish();
            }
        });
        findViewById(R.id.tv_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivty.this, ForgotPswActivity.class));
                finish();
            }
        });
    }

    private void login() {
        // The phone is trimmed before it is checked and stored. The password is checked untrimmed
        // and trimmed only when it is sent.
        final String phone = etPhone.getText().toString().trim();
        String password = etPwd.getText().toString();
        // The checks run in order and stop at the first failure: empty phone, then bad phone
        // format by LoginUtil.isPhoneNum, then password by LoginUtil.isPassword. The toast for
        // that last check says the password is empty.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码不能为空");
        } else if (!LoginUtil.isPhoneNum(phone)) {
            showToast(ResultStatus.PHONE_FORMAT_ERROR.getStatusMessage());
        } else if (!LoginUtil.isPassword(password)) {
            showToast("密码不能为空");
        } else {
            RetrofitUtil.newObserver(JeApi.Wrapper.appLogin(phone, password.trim()),
                    new NetReqObserver<HttpResult<AppLoginData>>() {
                        @Override
                        public void onSuccess(HttpResult<AppLoginData> result) {
                            // A reply can arrive without a transport error yet carry a non-200
                            // code. Only 200 counts as logged in.
                            if (result.getCode() == 200) {
                                AppLoginData data = result.getData();
                                PreferencesUtils.putString(LoginActivty.this, PreferencesUtils.TOKEN, data.getToken());
                                PreferencesUtils.putString(LoginActivty.this, PreferencesUtils.PHONE, phone);
                                // The numeric user id is stored as text. AUTO set to true marks
                                // the user as logged in.
                                PreferencesUtils.putString(LoginActivty.this, PreferencesUtils.USERID, String.valueOf(data.getId()));
                                PreferencesUtils.putBoolean(LoginActivty.this, PreferencesUtils.AUTO, true);
                                showToast("登录成功");
                                // Posted only after the preferences are written, so subscribers
                                // that read them see the new session.
                                EventBus.getDefault().post(new VVEvents.RefreshLogin());
                                finish();
                            } else {
                                // Wraps the server's msg in an Error, so server refusals and
                                // request failures share one toast path.
                                _onError(new Error(result.getMsg()));
                            }
                        }

                        @Override
                        public void _onError(Throwable e) {
                            // The base handling runs first, then the message shows. For a server
                            // refusal, the message is the reply's msg.
                            super._onError(e);
                            showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void initData() {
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
