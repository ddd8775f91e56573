/*
 * Robolectric tests of the other-markets screen opened from the home tile tv_other. It shows a tab
 * per market, each an OtherHangqingFrag listing quote rows. The first test follows a row to its
 * quote screen, the landscape view of that quote, and the trading button that returns to the main
 * screen's trading tab. The second calls a fragment's sort directly, with beans built by row()
 * that carry only a symbol.
 */
package com.valbeno.yueweipan.aty;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.httpresult.HangQingListResult;
import com.valbeno.yueweipan.frag.OtherHangqingFrag;
import com.valbeno.yueweipan.frag.TabIndexFrag;
import com.valbeno.yueweipan.frag.TabIndexFragTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valbeno.yueweipan.frag.TabIndexFragTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OtherHangqingActivityTest extends AppTestBase {

    private static ListView list(OtherHangqingFrag frag) {
        // The list is found by the framework id android.R.id.list inside the fragment's view.
        return (ListView) frag.getView().findViewById(android.R.id.list);
    }

    private static HangQingListResult row(String symbol) {
        HangQingListResult row = new HangQingListResult();
        row.setSymbol(symbol);
        return row;
    }

    @Test
    public void otherMarketsListTheProvidersQuotesAndARowOpensItsQuoteWhichLeadsToTrading() {
        TabIndexFrag home = TabIndexFragTest.openHome();
        MainActivity main = (MainActivity) home.getActivity();
        tap(home.getView().findViewById(R.id.tv_other));
        OtherHangqingActivity markets = next(main, OtherHangqingActivity.class);
        assertEquals(4, ((TabLayout) markets.findViewById(R.id.tab_layout)).getTabCount());
        // Fragment 0 is the first tab's list.
        OtherHangqingFrag metals = (OtherHangqingFrag) markets.getSupportFragmentManager().getFragments().get(0);
        // The rows arrive asynchronously; this tab's reply holds 8.
        waitUntil(() -> list(metals).getAdapter().getCount() == 8);
        HangQingListResult gold = (HangQingListResult) list(metals).getAdapter().getItem(0);
        assertEquals("OSXAU", gold.getSymbol());

        // A null view is enough for the click listener, which starts the quote screen with the
        // row's symbol.
        list(metals).performItemClick(null, 0, 0);
        Intent intent = shadowOf(markets).getNextStartedActivity();
        assertEquals("OSXAU", intent.getStringExtra("symbol"));
        // Robolectric only records the start, so the quote activity is built here from the
        // recorded intent.
        HangqingActivty quote = Robolectric.buildActivity(HangqingActivty.class, intent).setup().get();
        TextView title = (TextView) quote.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().toString().equals("伦敦金"));
        // The previous-close view renders as the label "昨收", a newline, then its value.
        assertTrue(textOf(quote.findViewById(R.id.tv_zuoshou)).startsWith("昨收\n"));

        // landscape view of the same quote
        tap(quote.findViewById(R.id.tv_heng));
        HangqingHengActivty heng = next(quote, HangqingHengActivty.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, heng.getRequestedOrientation());
        // The landscape screen hides the button that would open landscape again.
        assertEquals(View.GONE, heng.findViewById(R.id.tv_heng).getVisibility());
        waitUntil(() -> ((TextView) heng.findViewById(R.id.tv_title)).getText().toString().equals("伦敦金"));

        // 去交易: the quote screens close and the main screen shows the trading tab
        quote.findViewById(R.id.tv_jiaoyi).performClick();
        // Trading closes both the quote and the market list, and the main pager moves to the
        // trading tab.
        assertTrue(quote.isFinishing() && markets.isFinishing());
        assertEquals(MainActivity.TAB_JIAOYI, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void marketRowsAreSortedAsTheMarketsListAndUnknownSymbolsDropped() {
        TabIndexFrag home = TabIndexFragTest.openHome();
        tap(home.getView().findViewById(R.id.tv_other));
        OtherHangqingActivity markets = next(home.getActivity(), OtherHangqingActivity.class);
        // sort keeps only the symbols known to this tab, in the tab's own order: OSXAU is dropped,
        // and the three forex rows come back as USDCNY, USDJPY, EURUSD whatever order they came
        // in.
        OtherHangqingFrag forex = (OtherHangqingFrag) markets.getSupportFragmentManager().getFragments().get(2);
        List<HangQingListResult> rows = forex.sort(new ArrayList<>(Arrays.asList(
                row("IXFXEURUSD"), row("OSXAU"), row("IXFXUSDCNY"), row("IXFXUSDJPY"))));
        assertEquals(3, rows.size());
        assertEquals("IXFXUSDCNY", rows.get(0).getSymbol());
        assertEquals("IXFXUSDJPY", rows.get(1).getSymbol());
        assertEquals("IXFXEURUSD", rows.get(2).getSymbol());
    }
}
