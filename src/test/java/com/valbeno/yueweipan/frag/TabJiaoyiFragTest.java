/*
 * Drives the trading tab through its views: each test logs in with a starting balance, opens the
 * tab, taps buttons on product rows, position rows and popup panels, then reads the balance label,
 * the position list and the fragment's static fields (data, code, isOpen, isShowPc). Quotes come
 * in as a QueryQuote parsed from JSON and posted on the default EventBus, which is how position
 * profit and loss is repriced. Anything a request or an event changes is read only after
 * waitUntil, and rows are touched only once they are drawn.
 */
package com.valbeno.yueweipan.frag;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lantouzi.wheelview.WheelView;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.TradeTestBase;
import com.valbeno.yueweipan.aty.ChongZhiActivty;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.aty.TixianActivty;
import com.valbeno.yueweipan.aty.OrderFinActivty;
import com.valbeno.yueweipan.newInterface.bean.GetListProduct;
import com.valbeno.yueweipan.newInterface.bean.QueryMyBuyList;
import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabJiaoyiFragTest extends TradeTestBase {

    /**
     * Returns the whole label text with its prefix and unit, e.g. "余额: 1000.00元", or "未登录" when
     * logged out, so tests compare the full string.
     */
    private static String balance(TabJiaoyiFrag tab) {
        return ((TextView) tab.getView().findViewById(R.id.tv_jy_balance)).getText().toString();
    }

    /**
     * getCount on this list counts adapter items, while getChildCount counts drawn rows; tests
     * wait on getChildCount before clicking inside a row.
     */
    private static ListView positions(TabJiaoyiFrag tab) {
        return (ListView) tab.getView().findViewById(R.id.lv_order);
    }

    /**
     * Profit or loss text of one position row, two decimals with a minus sign for a loss, e.g.
     * "5.00" or "-10.00".
     */
    private static String yk(View row) {
        return ((TextView) row.findViewById(R.id.tv_yk)).getText().toString();
    }

    /** The list of products on a page of the tab's pager, once its rows are drawn. */
    private static ListView page(TabJiaoyiFrag tab, int page) {
        ((ViewPager) tab.getView().findViewById(R.id.vp_jiaoyi)).setCurrentItem(page);
        // Picks the child fragment whose arguments hold this index under "page"; Bundle.getInt
        // returns 0 for a missing key, so a child without it would match page 0.
        for (android.support.v4.app.Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("page") == page) {
                final ListView list = (ListView) f.getView().findViewById(R.id.listview);
                // Each page holds three products (nine products over three pages), so three drawn
                // rows means the page is ready to click.
                waitUntil(() -> list.getChildCount() == 3);
                return list;
            }
        }
        // Reached when no child fragment has been made for that page yet.
        throw new AssertionError("no page " + page);
    }

    /**
     * The single-quoted JSON is accepted because Gson's fromJson parses leniently; OIL stays at
     * 3320 and only the two quotes under test vary.
     */
    private static void postQuote(double hgag, double hgni) {
        String json = "{'code':200,'msg':'请求成功','data':{'HGAG':{'quote':" + hgag + "},'HGNI':{'quote':" + hgni
                + "},'OIL':{'quote':3320}}}";
        EventBus.getDefault().post(new Gson().fromJson(json, QueryQuote.class));
    }

    @Test
    public void buyingOpensAPositionAndLowersTheBalance() {
        login(1000);
        TabJiaoyiFrag tab = openTradingTab();
        // The product list (static data) must be loaded as well as the balance, or the page rows
        // may not exist yet.
        waitUntil(() -> balance(tab).equals("余额: 1000.00元") && TabJiaoyiFrag.data != null);
        ListView silver = page(tab, 0);
        silver.getChildAt(0).findViewById(R.id.tv_zhang).performClick();
        View panel = latestPopup().getContentView();
        assertTrue(latestPopup().isShowing());
        assertTrue(textOf(panel).contains("买涨"));
        WheelView top = (WheelView) panel.findViewById(R.id.wv_zy);
        assertEquals("[不设, 10%, 20%, 30%, 50%]", top.getItems().toString());
        // Picking 20% on the top-limit wheel is what makes the order's top limit 0.2 below.
        pick(top, "20%");
        pick((WheelView) panel.findViewById(R.id.wv_hand), "2");
        panel.findViewById(R.id.tv_jy_buy).performClick();
        // 2 lots of ¥10 with a fee of ¥1 each
        waitUntil(() -> balance(tab).equals("余额: 978.00元") && positions(tab).getCount() == 1);
        QueryMyBuyList order = (QueryMyBuyList) positions(tab).getItemAtPosition(0);
        assertEquals(2, order.getCount(), 0);
        // The 涨 button gives direction 2; the 跌 button in the coupon test gives direction 1.
        assertEquals(2, order.getBuyDirection(), 0);
        assertEquals(0.2, order.getTopLimit(), 0);
        // The bottom-limit wheel was never moved, so the order keeps 0.
        assertEquals(0, order.getBottomLimit(), 0);
        assertFalse(latestPopup().isShowing());
        // the held product is marked
        waitUntil(() -> silver.getChildAt(0).findViewById(R.id.iv_yigoumai).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, silver.getChildAt(1).findViewById(R.id.iv_yigoumai).getVisibility());
    }

    @Test
    public void closingAPositionAppliesItsProfitOrLossAndShowsTheClosedOrder() {
        login(100);
        // The second argument is the direction (2 is 涨, as in the first test) and one lot is
        // bought, so 100 − (10 + 1) leaves 89.
        buy("1", 2);
        TabJiaoyiFrag tab = openTradingTab();
        waitUntil(() -> balance(tab).equals("余额: 89.00元") && positions(tab).getChildCount() == 1);
        positions(tab).getChildAt(0).findViewById(R.id.tv_pingcang).performClick();
        PopupWindow panel = latestPopup();
        // isOpen is set while the close panel is showing and cleared when it goes.
        assertTrue(panel.isShowing() && TabJiaoyiFrag.isOpen);
        assertTrue(textOf(panel.getContentView()).contains("涨"));
        panel.getContentView().findViewById(R.id.check_in_bt).performClick();
        // Confirming the close starts OrderFinActivty, which then fills in the amount returned for
        // the order.
        waitUntil(() -> shadowOf(tab.getActivity()).peekNextStartedActivity() != null);
        OrderFinActivty fin = next(tab.getActivity(), OrderFinActivty.class);
        TextView back = (TextView) fin.findViewById(R.id.tv_yingyu);
        waitUntil(() -> back.length() > 0);
        assertTrue(((TextView) fin.findViewById(R.id.tv_guige)).getText().toString().contains("白银"));
        // the margin with the profit or loss came back
        String expected = String.format("余额: %.2f元", 89 + Double.parseDouble(back.getText().toString()));
        waitUntil(() -> balance(tab).equals(expected) && positions(tab).getCount() == 0);
        assertFalse(panel.isShowing() || TabJiaoyiFrag.isOpen);
    }

    @Test
    public void aStaleTokenShowsTheReloginDialogAndTheRenewedTokenReloadsTheTab() {
        // The property is set only for the login and cleared in finally, so later logins in the
        // run are not affected by it.
        System.setProperty("stubserver.upstreamTokenSeconds", "0");
        try {
            login(0);
        } finally {
            System.clearProperty("stubserver.upstreamTokenSeconds");
        }
        TabJiaoyiFrag tab = openTradingTab();
        // code −99 together with a dialog is the tab's state while the login must be renewed.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && TabJiaoyiFrag.code == -99);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // trading waits for the renewal
        page(tab, 0).getChildAt(0).findViewById(R.id.tv_zhang).performClick();
        // No popup existed before, so null proves the tap on a product opened no buy panel while
        // renewal is pending.
        assertNull(latestPopup());
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(PASSWORD);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the renewed login the tab sets code back to 0 and reloads the balance from the
        // server.
        waitUntil(() -> TabJiaoyiFrag.code == 0 && balance(tab).equals("余额: 0.00元"));
    }

    @Test
    public void quotesPriceThePositionsByDirectionAndProductAndTheOpenClosePanelFollows() {
        login(100);
        buy("1", 2);
        buy("4", 1);
        TabJiaoyiFrag tab = openTradingTab();
        waitUntil(() -> positions(tab).getChildCount() == 2);
        QueryMyBuyList silver = (QueryMyBuyList) positions(tab).getItemAtPosition(0);
        QueryMyBuyList nickel = (QueryMyBuyList) positions(tab).getItemAtPosition(1);
        // Positions list in buy order here, so row 1 is the nickel order bought with buy("4", 1).
        assertEquals("HGNI", nickel.getContract());
        // silver 涨 gains 5 points x 1 lot x plRatio 1; nickel 跌 loses 10 points x 1 lot x plRatio 0.01 x 100
        postQuote(silver.getBuyPrice() + 5, nickel.getBuyPrice() + 10);
        waitUntil(() -> yk(positions(tab).getChildAt(0)).equals("5.00") && yk(positions(tab).getChildAt(1)).equals("-10.00"));

        positions(tab).getChildAt(1).findViewById(R.id.tv_pingcang).performClick();
        PopupWindow panel = latestPopup();
        // isShowPc is set while the close panel has just been opened from a row.
        assertTrue(panel.isShowing() && TabJiaoyiFrag.isOpen && TabJiaoyiFrag.isShowPc);
        TextView panelYk = (TextView) panel.getContentView().findViewById(R.id.tv_yk);
        assertEquals("-10.00", panelYk.getText().toString());
        // while it shows, the rows' redraw refreshes the same panel
        postQuote(silver.getBuyPrice(), nickel.getBuyPrice() - 20);
        waitUntil(() -> panelYk.getText().toString().equals("+20.00"));
        // The redraw updates the panel already shown rather than opening another, and clears
        // isShowPc on the way.
        assertSame(panel, latestPopup());
        assertFalse(TabJiaoyiFrag.isShowPc);
        // The cancel button dismisses the panel and clears isOpen in one step.
        panel.getContentView().findViewById(R.id.del_bt).performClick();
        assertFalse(panel.isShowing() || TabJiaoyiFrag.isOpen);
    }

    @Test
    public void rechargeAndWithdrawOpenFromTheBalanceRow() {
        login(100);
        TabJiaoyiFrag tab = openTradingTab();
        tab.getView().findViewById(R.id.tv_jy_chongzhi).performClick();
        next(tab.getActivity(), ChongZhiActivty.class);
        tab.getView().findViewById(R.id.tv_jy_tixian).performClick();
        next(tab.getActivity(), TixianActivty.class);
    }

    @Test
    public void withoutMoneyCashIsRefusedAndCouponLotsBuy() {
        login(0);
        TabJiaoyiFrag tab = openTradingTab();
        waitUntil(() -> balance(tab).equals("余额: 0.00元"));
        ListView silver = page(tab, 0);
        // The second silver product hides the coupon option, while the first one (clicked next)
        // offers it.
        silver.getChildAt(1).findViewById(R.id.tv_die).performClick();
        assertEquals(View.GONE, latestPopup().getContentView().findViewById(R.id.tv_jy_quan).getVisibility());
        silver.getChildAt(0).findViewById(R.id.tv_die).performClick();
        View panel = latestPopup().getContentView();
        panel.findViewById(R.id.tv_jy_buy).performClick();
        // With a zero balance the cash buy is refused by a toast and the panel stays open for
        // another try.
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(latestPopup().isShowing());
        panel.findViewById(R.id.tv_jy_quan).performClick();
        // Switching to coupon limits the lots wheel to a single lot.
        assertEquals("[1]", ((WheelView) panel.findViewById(R.id.wv_hand)).getItems().toString());
        panel.findViewById(R.id.tv_jy_buy).performClick();
        waitUntil(() -> positions(tab).getCount() == 1);
        QueryMyBuyList order = (QueryMyBuyList) positions(tab).getItemAtPosition(0);
        assertEquals(1, order.getCouponFlag());
        assertEquals(1, order.getBuyDirection(), 0);
        // A coupon order costs no cash, so the balance stays 0.00.
        assertEquals("余额: 0.00元", balance(tab));
    }

    @Test
    public void withoutLoginTheProductsShowThreeAPageAndBuyingAsksForTheLogin() {
        // An empty token is what the tab treats as logged out.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), PreferencesUtils.TOKEN, "");
        TabJiaoyiFrag tab = openTradingTab();
        waitUntil(() -> TabJiaoyiFrag.data != null && balance(tab).equals("未登录"));
        assertEquals(9, TabJiaoyiFrag.data.size());
        ViewPager pager = (ViewPager) tab.getView().findViewById(R.id.vp_jiaoyi);
        assertEquals(3, pager.getAdapter().getCount());
        String[] names = {"白银", "镍", "燃料油"};
        for (int p = 0; p < 3; p++) {
            ListView list = page(tab, p);
            assertEquals(names[p], pager.getAdapter().getPageTitle(p));
            for (int i = 0; i < 3; i++) {
                // Page p row i is product p × 3 + i of the static list, e.g. page 1 row 2 is
                // data.get(5); assertSame shows the pages hold those same objects.
                assertSame(TabJiaoyiFrag.data.get(p * 3 + i), list.getItemAtPosition(i));
                assertEquals(names[p], ((GetListProduct) list.getItemAtPosition(i)).getName());
            }
        }
        // Whatever popup existed before is kept so the test can show that the tap opened none.
        PopupWindow before = latestPopup();
        page(tab, 0).getChildAt(0).findViewById(R.id.tv_zhang).performClick();
        assertEquals(LoginActivty.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertSame(before, latestPopup());
    }

    @Test
    public void closingTheMainScreenTakesThePositionListOffTheBus() {
        TabJiaoyiFrag tab = openTradingTab();
        // The position list's adapter is the EventBus subscriber that receives quotes.
        Object positions = positions(tab).getAdapter();
        assertTrue(EventBus.getDefault().isRegistered(positions));
        // The first opened activity is paused, stopped and destroyed; destroying it must
        // unregister the adapter from the bus.
        opened.remove(0).pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(positions));
    }
}
