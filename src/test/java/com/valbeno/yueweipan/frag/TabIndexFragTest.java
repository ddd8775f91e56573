/*
 * Robolectric tests for the home tab, TabIndexFrag. openHome builds MainActivity and waits until
 * the quotes, three marquee headlines and three banners have loaded. The tests tap the tiles and
 * shortcuts and check which screen the started intent names, pull to refresh through the listener
 * read by reflection, and post QueryQuote events on EventBus to check the quote tiles. openHome,
 * tap, logIn and loadProducts are static, and RiLiFragmentTest also uses openHome and tap.
 */
package com.valbeno.yueweipan.frag;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.aty.FenxishiListActivity;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.OtherHangqingActivity;
import com.valbeno.yueweipan.aty.QuoteHangqingActivity;
import com.valbeno.yueweipan.aty.ShowWebViewActivty;
import com.valbeno.yueweipan.newInterface.bean.GetListData;
import com.valbeno.yueweipan.newInterface.bean.Info;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.util.RetrofitUtil;
import com.valbeno.yueweipan.newInterface.util.ServerUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabIndexFragTest extends AppTestBase {
    /**
     * Static, so it keeps counting across tests, and each logIn registers a new number.
     */
    private static int phones;

    /** The main screen, with its home tab's quotes, headlines and banners loaded. */
    public static TabIndexFrag openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabIndexFrag home = null;
        // If several TabIndexFrag instances are present, the last one found is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabIndexFrag) {
                home = (TabIndexFrag) f;
            }
        }
        final TabIndexFrag frag = home;
        // All four must hold: the static quote result is set, the silver tile no longer shows "0",
        // and the marquee and the slider each hold three items.
        waitUntil(() -> TabIndexFrag.result != null && !frag.tvBaiyin.getText().toString().equals("0")
                && frag.marqueeView.getChildCount() == 3 && banners(frag) == 3);
        return frag;
    }

    /** Registers and logs in a new user (AppTestBase.login). */
    public static void logIn() {
        // %04d pads the counter to four digits, so the first call gives 13900010001; numbers stay
        // eleven digits up to the 9999th call.
        login(String.format("1390001%04d", ++phones));
    }

    /** The product list as the trading tab keeps it (HGAG, HGNI, OIL), which the quote tiles read. */
    public static void loadProducts() {
        // toBlocking().first() runs the request on the calling thread and waits for its single
        // answer.
        GetListData data = RetrofitUtil.getService()
                .getList(ServerUtil.getTreeMapObject(RuntimeEnvironment.getApplication(), null, null))
                .toBlocking().first().getData();
        // The product lists are concatenated in the order HGAG, HGNI, OIL, and the tile intents
        // read from that index order.
        TabJiaoyiFrag.data = new ArrayList<>(data.getHGAG());
        TabJiaoyiFrag.data.addAll(data.getHGNI());
        TabJiaoyiFrag.data.addAll(data.getOIL());
    }

    static int banners(TabIndexFrag home) {
        ViewPagerEx pager = (ViewPagerEx) home.slider.findViewById(R.id.daimajia_slider_viewpager);
        // getRealCount counts the actual banners, not the repeated pages the infinite adapter adds
        // for looping.
        return ((InfinitePagerAdapter) pager.getAdapter()).getRealCount();
    }

    /** A tap, then the main looper: ButterKnife ignores a second tap until its handler has run. */
    public static void tap(View view) {
        view.performClick();
        // The looper is idled here so the click's handler has run before the next tap or check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Fragment frag) {
        return shadowOf(frag.getActivity()).getNextStartedActivity();
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheServersBannersHeadlinesAndQuotesAndOpensThem() throws Exception {
        loadProducts();
        TabIndexFrag home = openHome();
        Info silver = TabIndexFrag.result.getData().getHGAG();
        // The silver quote is shown with two decimals, using the #0.00 format.
        assertEquals(new DecimalFormat("#0.00").format(silver.getQuote()), home.tvBaiyin.getText().toString());
        assertTrue(textOf(home.marqueeView).contains("新用户注册即送两张10元体验券"));

        home.marqueeView.getChildAt(1).performClick();
        Intent web = started(home);
        assertOpens(ShowWebViewActivty.class, web);
        assertEquals("http://api.tradeapp.example/article?id=202", web.getStringExtra("url"));
        BaseSliderView banner = home.slider.getCurrentSlider(); // banner<n>.png links to article 20<n>
        banner.getView().performClick();
        // The regex keeps the single digit after "banner"; for example, ".../banner3.png" gives
        // "3", so the expected article is id=203.
        String n = banner.getUrl().replaceAll(".*banner(\\d)\\.png", "$1");
        assertEquals("http://api.tradeapp.example/article?id=20" + n, started(home).getStringExtra("url"));

        tap(home.getView().findViewById(R.id.ly_nie));
        Intent chart = started(home);
        assertOpens(QuoteHangqingActivity.class, chart);
        assertEquals("HGNI", chart.getStringExtra("symbol"));
        assertEquals(TabIndexFrag.result.getData().getHGNI().getQuote(), chart.getDoubleExtra("quote", 0), 0);
        // The close date comes from TabJiaoyiFrag.data, which is why loadProducts runs first in
        // this test.
        assertEquals(TabJiaoyiFrag.data.get(3).getCloseDate(), chart.getStringExtra("closeDate"));

        tap(home.getView().findViewById(R.id.tv_other));
        assertOpens(OtherHangqingActivity.class, started(home));

        // pull to refresh loads the banners again
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        home.swipeLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeLayout)).onRefresh();
        // The banners are cleared at once when the refresh starts, then three are back once the
        // spinner stops.
        assertEquals(0, banners(home));
        waitUntil(() -> !home.swipeLayout.isRefreshing());
        assertEquals(3, banners(home));
    }

    @Test
    public void loggedOutShortcutsOpenTheLogin() {
        TabIndexFrag home = openHome();
        // With no login, each of the three shortcuts opens LoginActivty.
        for (int id : new int[]{R.id.tv_kefu, R.id.tv_qiandao, R.id.tv_srcl}) {
            tap(home.getView().findViewById(id));
            assertOpens(LoginActivty.class, started(home));
        }
    }

    @Test
    public void loggedInUserSignsInOnceADayAndReachesTheHelpDeskAndTheAnalysts() {
        logIn();
        TabIndexFrag home = openHome();
        // The home tab fills VvApp.user after the login, and the check-in popup needs that user.
        waitUntil(() -> VvApp.user != null);
        tap(home.getView().findViewById(R.id.tv_qiandao));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView checkIn = (TextView) popup.getContentView().findViewById(R.id.check_in_bt);
        assertEquals("签到", checkIn.getText().toString());
        checkIn.performClick();
        waitUntil(() -> !popup.isShowing());
        assertEquals("签到成功~", ShadowToast.getTextOfLatestToast());

        // A second tap on the same day shows the button as already checked in, and the close
        // button dismisses the popup.
        tap(home.getView().findViewById(R.id.tv_qiandao));
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("已签到", ((TextView) again.getContentView().findViewById(R.id.check_in_bt)).getText().toString());
        again.getContentView().findViewById(R.id.del_bt).performClick();
        assertTrue(!again.isShowing());

        tap(home.getView().findViewById(R.id.tv_kefu));
        Intent chat = started(home);
        assertEquals("com.hyphenate.chatuidemo.ui.ChatActivity", chat.getComponent().getClassName());
        assertEquals("helpdesk01", chat.getStringExtra("userId"));
        tap(home.getView().findViewById(R.id.tv_srcl));
        assertOpens(FenxishiListActivity.class, started(home));
    }

    @Test
    public void aFailedBannerRefreshStopsTheSpinnerAndBannersArrivingAfterTheTabIsGoneAreLetGo() throws Exception {
        TabIndexFrag home = openHome();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeLayout);
        quiet();
        // Only the banner request fails; the spinner must still stop.
        server.failNext("/app/qt/getBannerImgs");
        home.swipeLayout.setRefreshing(true);
        refresh.onRefresh();
        waitUntil(() -> !home.swipeLayout.isRefreshing());

        quiet();
        refresh.onRefresh();
        // The tab is detached while the second refresh is in flight, and the test passes if the
        // late headlines and banners are handled without throwing.
        home.getFragmentManager().beginTransaction().detach(home).commitNow();
        quiet(); // the headlines and banners arrive after the tab's views are gone
    }

    private static QueryQuote quote(String msg, double silver, double oil, double nickel) {
        // Every product's preClose is 100, so the change is quote − 100 and the percent has the
        // same number; for example, 102 gives 2.00 +2.00% and 99 gives 1.00 -1.00%.
        String info = "{\"quote\":%s,\"preClose\":100,\"open\":100,\"high\":110,\"low\":90,\"newDate\":\"2026-12-18 10:00:00\"}";
        return new Gson().fromJson("{\"code\":200,\"msg\":\"" + msg + "\",\"data\":{\"HGAG\":" + String.format(info, silver)
                + ",\"OIL\":" + String.format(info, oil) + ",\"HGNI\":" + String.format(info, nickel) + "}}", QueryQuote.class);
    }

    @Test
    public void quoteTilesAreRedWhenUpGreenOtherwiseAndClosedOutOfHours() {
        TabIndexFrag home = openHome();
        int red = home.getResources().getColor(R.color.red);
        int green = home.getResources().getColor(R.color.green);
        EventBus.getDefault().post(quote("成功", 102, 99, 100));
        assertEquals("102.00", home.tvBaiyin.getText().toString());
        assertEquals("2.00 +2.00%", home.tvBaiyindata.getText().toString());
        assertEquals(red, home.tvBaiyin.getCurrentTextColor());
        assertEquals("1.00 -1.00%", home.tvShbdata.getText().toString());
        // A change of zero is shown as 0.00 -0.00% in green, so only a rise turns a tile red.
        assertEquals(green, home.tvShbdata.getCurrentTextColor());
        assertEquals("0.00 -0.00%", home.tvNiedata.getText().toString());
        assertEquals(green, home.tvNie.getCurrentTextColor());

        // With the closed-market message, every tile reads 休市 whatever prices the event carries.
        EventBus.getDefault().post(quote("休市时间", 105, 105, 105));
        assertEquals("休市", home.tvBaiyin.getText().toString());
        assertEquals("休市", home.tvShb.getText().toString());
        assertEquals("休市", home.tvNie.getText().toString());
    }
}
