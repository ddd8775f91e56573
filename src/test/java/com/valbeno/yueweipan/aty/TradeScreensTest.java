/*
 * Robolectric tests of trading screens built on TradeTestBase helpers. The first logs in, opens
 * one position and follows its row to the detail screen. There it sets take-profit and stop-loss
 * on a wheel popup and then closes the position. The second opens the web trading page through
 * BWPLoginFrag and leaves it with the back button.
 */
package com.valbeno.yueweipan.aty;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantouzi.wheelview.WheelView;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.TradeTestBase;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.frag.BWPLoginFrag;
import com.valbeno.yueweipan.frag.TabJiaoyiFrag;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TradeScreensTest extends TradeTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPositionRowOpensItsDetailWhereTheLimitsAreSetAndItCloses() {
        login(100);
        // Opens the one position the detail screen will show.
        buy("4", 1);
        TabJiaoyiFrag tab = openTradingTab();
        ListView positions = (ListView) tab.getView().findViewById(R.id.lv_order);
        // The row is clicked only once it exists and both static fields the screens share are
        // filled.
        waitUntil(() -> positions.getChildCount() == 1 && OrderPCActivty.result != null && TabJiaoyiFrag.GET_LIST_DATA != null);
        positions.performItemClick(positions.getChildAt(0), 0, 0);
        OrderPCActivty detail = next(tab.getActivity(), OrderPCActivty.class);
        waitUntil(() -> text(detail, R.id.tv_guige).contains("镍"));
        assertEquals("跌", text(detail, R.id.tv_zhangdie));
        // A new position has neither limit set.
        assertEquals("不设", text(detail, R.id.tv_zhiying));
        assertEquals("不设", text(detail, R.id.tv_zhisun));

        detail.findViewById(R.id.tv_set).performClick();
        View popup = latestPopup().getContentView();
        // Wheel picks of 30% and 10% are shown after saving as "30.0%" and "10.0%".
        pick((WheelView) popup.findViewById(R.id.wv_zy), "30%");
        pick((WheelView) popup.findViewById(R.id.wv_zk), "10%");
        popup.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> text(detail, R.id.tv_zhiying).equals("30.0%") && text(detail, R.id.tv_zhisun).equals("10.0%"));
        assertFalse(latestPopup().isShowing());

        detail.findViewById(R.id.tv_pingcang).performClick();
        // The close confirmation names the position's direction; confirming closes it and finishes
        // the detail screen.
        assertTrue(textOf(latestPopup().getContentView()).contains("跌"));
        latestPopup().getContentView().findViewById(R.id.check_in_bt).performClick();
        waitUntil(detail::isFinishing);
    }

    @Test
    public void theWebTradingLoginOpensItsPage() {
        TabJiaoyiFrag tab = openTradingTab();
        BWPLoginFrag frag = BWPLoginFrag.newInstance(null);
        // commitNow attaches the fragment at once, without a container, so initBWP runs on an
        // attached fragment.
        tab.getActivity().getSupportFragmentManager().beginTransaction().add(frag, "bwp").commitNow();
        frag.initBWP();
        BWPLoginActivity page = next(tab.getActivity(), BWPLoginActivity.class);
        WebView webView = (WebView) page.findViewById(R.id.webview);
        // The page loads the C.BWP address.
        assertEquals(C.BWP, shadowOf(webView).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }
}
