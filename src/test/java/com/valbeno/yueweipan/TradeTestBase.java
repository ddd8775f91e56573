package com.valbeno.yueweipan;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lantouzi.wheelview.WheelView;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A logged-in user with money, the main screen on its trading tab, and the panels it opens (on a phone's screen). */
@Config(qualifiers = "w411dp-h891dp")
public abstract class TradeTestBase extends AppTestBase {
    protected String phone;

    @Before
    public void resetTab() {
        TabJiaoyiFrag.isOpen = false;
        TabJiaoyiFrag.isShowPc = false;
        TabJiaoyiFrag.code = 0;
    }


    /** Registers and logs in a new user (see AppTestBase.login); recharges money (paid). */
    protected void login(int money) {
        phone = "1357" + String.format("%07d", new Random().nextInt(10000000));
        login(phone);
        if (money > 0) {
            recharge(money);
        }
    }

    protected static Object body(String[] keys, Object[] values) {
        return ServerUtil.getTreeMapObject(RuntimeEnvironment.getApplication(), keys, values);
    }

    /** Buys through the server (a position to work on): product, direction 1/2, one lot, no limits, cash. */
    protected static void buy(String productId, int direction) {
        int code = RetrofitUtil.getService().getTransaction(body(
                new String[]{"productId", "buyDirection", "count", "toplimit", "bottomlimit", "couponFlag"},
                new Object[]{productId, direction, 1, "0", "0", 0})).toBlocking().first().getCode();
        assertEquals(200, code);
    }

    /** The main screen on its trading tab, picked from the tab row. */
    protected TabJiaoyiFrag openTradingTab() {
        MainActivity main = openMain();
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(MainActivity.TAB_JIAOYI).performClick();
        shadowOf(main.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TabJiaoyiFrag) {
                return (TabJiaoyiFrag) fragment;
            }
        }
        throw new AssertionError("no trading tab");
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps an item of a WheelView (items sit 72dp apart around the middle). */
    protected static void pick(WheelView wheel, String item) {
        int index = wheel.getItems().indexOf(item);
        float x = wheel.getWidth() / 2f + index * 72 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(item, wheel.getItems().get(wheel.getSelectedPosition()));
    }
}
