package com.valbeno.yueweipan.account;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.frag.MineFrag;
import com.valbeno.yueweipan.newInterface.api.JeApi;
import com.valbeno.yueweipan.util.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: new users on the replacement server, logging in, the me tab. */
public abstract class AccountTestBase extends AppTestBase {
    private static final Random RANDOM = new Random();


    /** A phone number the login screen accepts and no one has registered. */
    static String newPhone() {
        return "158" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** A user registered with the SMS code, through the app's API. */
    static String register() {
        String phone = newPhone();
        assertEquals(200, JeApi.Wrapper.appSendRegisterMsg(phone).toBlocking().first().getCode());
        assertEquals(200, JeApi.Wrapper.appRegister(server.lastSmsCode(phone), phone, PASSWORD).toBlocking().first().getCode());
        return phone;
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run (ButterKnife's binders take one tap per loop). */
    static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static Callable<Boolean> toastIs(String text) {
        return () -> text.equals(toast());
    }

    /** Logs in through the login screen and waits until it closes. */
    static LoginActivty logIn(LoginActivty login, String phone, String password) {
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_phonenum, phone);
        type(root, R.id.et_login_paw, password);
        click(root, R.id.bt_login);
        return login;
    }

    /** A new user, logged in. */
    static String registerAndLogIn() {
        String phone = register();
        LoginActivty login = logIn(Robolectric.setupActivity(LoginActivty.class), phone, PASSWORD);
        waitUntil(login::isFinishing);
        assertTrue(PreferencesUtils.isAuto(login));
        return phone;
    }

    /** The me tab (page 4) of the main screen, shown. */
    static View mineTab(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(4);
        waitUntil(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFrag) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** The text of every row an adapter view's adapter makes, one piece a line. */
    static String rowsOf(AdapterView<?> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(textOf(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }

    static Callable<Boolean> shows(View view, String text) {
        return () -> textOf(view).contains(text);
    }
}
