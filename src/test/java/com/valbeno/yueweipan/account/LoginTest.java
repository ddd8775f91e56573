/*
 * Drives the account screens against a stub server through Robolectric: login, registration with
 * an SMS code, password reset and change, and how the app reacts to token error codes from the
 * server. Each test walks the real activities by clicking view ids and typing text, then checks
 * toasts, stored preferences and the request bodies the server recorded. Helpers such as register,
 * logIn, next, toast and waitUntil come from AccountTestBase. An account made early in a test is
 * still known to the server at later steps, so a phone from register can log in further down.
 */
package com.valbeno.yueweipan.account;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.hyphenate.chatuidemo.ui.LoginActivity;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.aty.ChangePasswordActivity;
import com.valbeno.yueweipan.aty.EditMyInfoActivty;
import com.valbeno.yueweipan.aty.ForgotPswActivity;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.RegisterActivity;
import com.valbeno.yueweipan.bean.User;
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;
import com.valbeno.yueweipan.util.MatchUtils;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3: logging in, registering, the passwords, and the server's token codes. */
public class LoginTest extends AccountTestBase {

    @Test
    public void loginFromTheMeTabStoresTheSessionAndTheTabShowsTheUser() {
        // The account exists on the stub server before any screen opens, so the login below goes
        // through a real request.
        String phone = register();
        MainActivity main = openMain();
        View mine = mineTab(main);
        // While nobody is logged in, the profile row of the me tab starts the login screen, which
        // next then picks up as the activity main started.
        click(mine, R.id.rl_my);
        LoginActivty login = logIn(next(main, LoginActivty.class), phone, PASSWORD);
        // The login screen finishes itself once the server accepts the credentials, and the toast
        // is read only after that.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        // The password reaches the server as a plain form field, so the recorded body contains it
        // unchanged.
        assertTrue(server.lastBody("/app/user/login").contains("password=" + PASSWORD));
        assertTrue(PreferencesUtils.isAuto(login));
        assertEquals(phone, PreferencesUtils.getString(login, PreferencesUtils.PHONE));
        // The stored token is checked only by its length of 32 characters, since its value changes
        // with each login.
        assertEquals(32, PreferencesUtils.getString(login, PreferencesUtils.TOKEN).length());
        assertFalse(PreferencesUtils.getString(login, PreferencesUtils.USERID).isEmpty());
        // VVEvents.RefreshLogin reloads the me tab
        waitUntil(shows(mine, "用户" + phone.substring(7)));
    }

    @Test
    public void loginRefusesEmptyFieldsABadPhoneAndAWrongPassword() {
        LoginActivty login = Robolectric.setupActivity(LoginActivty.class);
        View root = login.getWindow().getDecorView();
        // With both fields empty, the phone check is the one that fires.
        click(root, R.id.bt_login);
        assertEquals("手机号码不能为空", toast());
        // A five-digit phone fails the format check before the empty password is looked at, so
        // only the format toast appears.
        logIn(login, "12345", "");
        assertEquals("请输入正确的手机号码格式", toast());
        String phone = register();
        // A password of a single space counts as empty here.
        logIn(login, phone, " ");
        assertEquals("密码不能为空", toast());
        // Only a well-formed phone with a non-blank password reaches the server, and the refusal
        // arrives asynchronously, hence the wait; afterwards the screen stays open and auto-login
        // stays off.
        logIn(login, phone, "wrong");
        waitUntil(toastIs("用户名或密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(PreferencesUtils.isAuto(login));
    }

    @Test
    public void registerWithTheSmsCodeAndItsCountdownThenLogIn() {
        LoginActivty login = Robolectric.setupActivity(LoginActivty.class);
        click(login.getWindow().getDecorView(), R.id.tv_register);
        assertTrue(login.isFinishing());
        RegisterActivity reg = next(login, RegisterActivity.class);
        View root = reg.getWindow().getDecorView();
        String phone = newPhone();
        type(root, R.id.et_phonenum, phone);
        click(root, R.id.bt_get_checkCode);
        waitUntil(toastIs("发送短信成功"));
        Button codeButton = (Button) root.findViewById(R.id.bt_get_checkCode);
        // While the countdown runs, the button shows the seconds left and ignores clicks, so no
        // second code can be requested.
        assertTrue(codeButton.getText().toString().endsWith("秒后可重新发送"));
        assertFalse(codeButton.isClickable());
        // Advancing the main looper's clock by 60 seconds runs the whole countdown at once, after
        // which the button is restored.
        shadowOf(reg.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        // The code is read from what the stub server sent to this phone, so no real SMS is needed.
        type(root, R.id.et_checkcode, server.lastSmsCode(phone));
        type(root, R.id.et_login_paw, PASSWORD);
        // The confirmation differs by one trailing character and is refused before any request is
        // sent.
        type(root, R.id.et_transation_paw, PASSWORD + "x");
        click(root, R.id.bt_register_and_login);
        assertEquals("两次密码输入不一致", toast());
        type(root, R.id.et_transation_paw, PASSWORD);
        server.failNext("/app/user/register"); // a registration lost on the way can be sent again
        click(root, R.id.bt_register_and_login);
        // The forced failure shows up as a toast with the HTTP status; the form stays filled, so
        // the same click sends it again.
        waitUntil(() -> toast().startsWith("HTTP 503"));
        click(root, R.id.bt_register_and_login);
        waitUntil(toastIs("注册成功"));
        // After a successful registration, the login screen comes next and accepts the new
        // password.
        LoginActivty again = logIn(next(reg, LoginActivty.class), phone, PASSWORD);
        waitUntil(again::isFinishing);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        String phone = register();
        LoginActivty login = Robolectric.setupActivity(LoginActivty.class);
        click(login.getWindow().getDecorView(), R.id.tv_forgot);
        ForgotPswActivity forgot = next(login, ForgotPswActivity.class);
        View root = forgot.getWindow().getDecorView();
        type(root, R.id.et_phonenum, phone);
        click(root, R.id.bt_get_checkCode);
        waitUntil(toastIs("发送短信成功"));
        type(root, R.id.et_checkcode, server.lastSmsCode(phone));
        // The new password is typed twice, identically; logging in with new456 at the end shows
        // that the reset reached the server.
        type(root, R.id.et_login_paw, "new456");
        type(root, R.id.et_transation_paw, "new456");
        click(root, R.id.bt_register_and_login);
        waitUntil(toastIs("修改密码成功"));
        LoginActivty again = logIn(next(forgot, LoginActivty.class), phone, "new456");
        waitUntil(again::isFinishing);
    }

    @Test
    public void passwordIsChangedFromEditMyInfo() {
        registerAndLogIn();
        MainActivity main = openMain();
        click(mineTab(main), R.id.rl_my);
        EditMyInfoActivty edit = next(main, EditMyInfoActivty.class);
        click(edit.getWindow().getDecorView(), R.id.btn_xiugai);
        ChangePasswordActivity change = next(edit, ChangePasswordActivity.class);
        View root = change.getWindow().getDecorView();
        // On this screen the field with id et_phonenum takes the current password; the server
        // refuses a wrong one, and the screen stays open until PASSWORD is sent.
        type(root, R.id.et_phonenum, "wrong");
        type(root, R.id.et_pwd, "new789");
        type(root, R.id.et_newpwd, "new789");
        click(root, R.id.bt_tj);
        waitUntil(toastIs("密码错误"));
        type(root, R.id.et_phonenum, PASSWORD);
        click(root, R.id.bt_tj);
        waitUntil(toastIs("修改密码成功"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void code99AsksForThePasswordAndRenewsTheSession() throws InterruptedException {
        // A token lifetime of zero seconds makes the session expire at once; clearing the property
        // in finally gives later tests normal tokens even if the login throws.
        System.setProperty("stubserver.upstreamTokenSeconds", "0");
        try {
            registerAndLogIn();
        } finally {
            System.clearProperty("stubserver.upstreamTokenSeconds");
        }
        // The short sleep lets the zero-second token age past its expiry before the balance query.
        Thread.sleep(5);
        MainActivity main = openMain();
        assertEquals(-99, balanceCode(main));
        // Calling the handler twice for -99 shows one dialog, not two, and records the code in
        // TabJiaoyiFrag.code.
        UIHelp.dealWithFromCode(main, -99);
        UIHelp.dealWithFromCode(main, -99);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(-99, TabJiaoyiFrag.code);
        // a renewal lost on the network: the dialog is offered again
        server.failNext("/app/user/updateToken");
        AlertDialog lost = (AlertDialog) ShadowDialog.getLatestDialog();
        type(lost.getWindow().getDecorView(), R.id.et_pwd, PASSWORD);
        lost.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the failed renewal, -99 may open a fresh dialog, so the handler is called inside
        // the wait until the shown-dialog count reaches two.
        waitUntil(() -> {
            UIHelp.dealWithFromCode(main, -99);
            return ShadowDialog.getShownDialogs().size() == 2;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.et_pwd, PASSWORD);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(toastIs("更新令牌成功"));
        // A successful renewal resets TabJiaoyiFrag.code to 0 and stores a new token, which the
        // server now answers with 200.
        assertEquals(0, TabJiaoyiFrag.code);
        assertEquals(200, balanceCode(main));
    }

    @Test
    public void aPasswordIsSixToEighteenCharactersEndingInALetterDigitOrSign() {
        assertTrue(MatchUtils.isLicitPassword(PASSWORD));
        assertFalse(MatchUtils.isLicitPassword("a"));
        // One character is too short, and six characters ending in a space are refused, while
        // PASSWORD passes.
        assertFalse(MatchUtils.isLicitPassword("abc12 "));
    }

    @Test
    public void theLoginKeptByUserUtilsIsStoredReadBackAndCleaned() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUser_id(7);
        user.setUser_nickName("小王");
        user.setUser_password(PASSWORD);
        // saveUser stores the user for getUserInfo to read back, and cleanLoginInfo also removes
        // properties set through setProperty.
        UserUtils.saveUser(context, user);
        assertEquals(7, UserUtils.getUserInfo(context).getUser_id());
        UserUtils.setProperty(context, "user.name", "小李");
        assertEquals("小李", UserUtils.getProperty(context, "user.name"));
        UserUtils.cleanLoginInfo(context);
        assertNull(UserUtils.getProperty(context, "user.name"));
    }

    @Test
    public void code100OpensTheChatModulesLoginScreen() {
        MainActivity main = openMain();
        // Storing a token the server never issued leads to a different code than the expired case,
        // and dealWithFromCode answers it by starting the chat module's LoginActivity rather than
        // the app's LoginActivty.
        PreferencesUtils.putString(main, PreferencesUtils.TOKEN, "replaced");
        UIHelp.dealWithFromCode(main, balanceCode(main));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The code the server gives the stored token, as the funds screens ask it. */
    private static int balanceCode(MainActivity main) {
        String token = PreferencesUtils.getString(main, PreferencesUtils.TOKEN);
        // The raw token is first passed through ServerUtil.getToken; toBlocking().first() then
        // blocks the test thread until the first response arrives and returns its code.
        return JeApi.Wrapper.getQueryBalances(ServerUtil.getToken(token)).toBlocking().first().getCode();
    }
}
