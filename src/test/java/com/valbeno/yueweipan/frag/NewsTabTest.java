/*
 * Robolectric tests for the main pager's third page, the news tab, whose child pages are one
 * ShiShiNewsFrag for live news (type "1") grouped under day headers and NewsFrag category pages
 * selected by a "type" argument. openNewsTab runs before each test and leaves the news tab
 * selected and laid out. The tests scroll to a list's end to trigger the next page, force
 * refreshes, and use the inherited server stubs to fail a request or answer it with an empty list.
 * They check that rows survive failures, that an empty refresh clears the list, and that paging
 * stops at an empty page. The static helpers page, layoutNow, refreshThenFailNextPage,
 * failedRefresh and NONE are shared with HudongTabTest.
 */
package com.valbeno.yueweipan.frag;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.NewsAdapter;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.ShowWebViewActivty;
import com.valbeno.yueweipan.bean.httpresult.NewsResult;
import com.valbeno.yueweipan.util.UIHelp;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab (资讯) of the main screen and the web page its rows open. */
public class NewsTabTest extends AppTestBase {
    /**
     * Live news and the category pages all ask this same path, so failNext(NEWS) or
     * answerNext(NEWS, …) affects whichever list asks next.
     */
    static final String NEWS = "/app/article/getInformation";
    /**
     * A successful answer whose list is empty; a refresh answered with it must leave the list with
     * no data rows.
     */
    public static final String NONE = "{\"success\":true,\"msg\":\"操作成功\",\"data\":{\"list\":[]}}";
    /**
     * Set by openNewsTab before each test.
     */
    private MainActivity main;

    @Before
    public void openNewsTab() {
        main = openMain();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        shadowOf(main.getMainLooper()).idle();
    }

    /** The fragment of the given type (and "type" argument) among the main screen's tab pages. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type, String arg) {
        // Only one level is searched, the children of each top-level tab fragment, and the first
        // match wins.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                // A null arg matches any instance of the type; otherwise the fragment's "type"
                // argument must equal arg.
                if (type.isInstance(f) && (arg == null || arg.equals(f.getArguments().getString("type")))) {
                    return type.cast(f);
                }
            }
        }
        // An AssertionError instead of a null return, so a missing page fails the test with the
        // page's class name.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private ListView liveList() {
        // getWrappedList returns the inner ListView, whose adapter is a HeaderViewListAdapter that
        // also counts DobList's footer row.
        final ListView list = ((StickyListHeadersListView) page(main, ShiShiNewsFrag.class, "1").getView()
                .findViewById(R.id.listview)).getWrappedList();
        // The adapter count is above 1 only once at least one news row has arrived, because the
        // footer alone already counts as 1.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return list;
    }

    /** Lays the view out at once, as the next frame would. */
    static void layoutNow(View v) {
        // Measuring at the view's current size with EXACTLY and laying it out in place makes the
        // list position its rows for a new selection now, so an end-of-list check that depends on
        // layout runs inside the test.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** Refreshes a list that asks for its next page as soon as its first shows, and that next page fails. */
    public static void refreshThenFailNextPage(SwipeRefreshLayout.OnRefreshListener list, String path) {
        // Nothing may be in flight here, or the later failNext could be spent on an older request.
        quiet();
        list.onRefresh();
        // failNext is set only after the refresh has been answered, so the refresh itself succeeds
        // and the page=1 request that follows is the one that fails.
        answered();
        server.failNext(path);
        // The wait ends once the server has received a request body with page=1, meaning the list
        // has asked for its next page.
        waitUntil(() -> server.lastBody(path).contains("page=1"));
        answered();
        // The looper is idled so the failure callback runs on the main thread before the caller
        // checks the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Refreshes a list, and the refresh fails. */
    public static void failedRefresh(SwipeRefreshLayout.OnRefreshListener list, String path) {
        quiet();
        // Unlike refreshThenFailNextPage, the failure is armed before onRefresh, so the refresh
        // request is the one that fails.
        server.failNext(path);
        list.onRefresh();
        quiet();
    }

    @Test
    public void liveNewsGroupsRowsUnderDayHeadersAndATapOpensTheArticle() {
        ListView list = liveList();
        // 6 news of type 1, newest first, plus DobList's footer row
        assertEquals(7, list.getAdapter().getCount());
        // a day header sits on the first row of each day only
        assertEquals("23\n3月\n09:40:00\n美元指数回落至100下方\n", textOf(list.getChildAt(0)));
        assertEquals("09:05:00\n国内商品期货开盘多数上涨\n", textOf(list.getChildAt(1)));
        assertEquals("07:15:00\n现货白银早盘小幅走高\n", textOf(list.getChildAt(2)));
        assertTrue(textOf(list.getChildAt(3)).startsWith("22\n3月\n22:35:00\n"));

        // Row 0 has the newest article, id 1002, and its title, url and description travel to
        // ShowWebViewActivty as extras.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowWebViewActivty.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://api.newsapp.example/information?id=1002", intent.getStringExtra("url"));
        assertEquals("1002", intent.getStringExtra("id"));
        assertEquals("美元指数跌破100关口，非美货币普涨。", intent.getStringExtra("des"));
        ShowWebViewActivty web = Robolectric.buildActivity(ShowWebViewActivty.class, intent).setup().get();
        assertEquals(intent.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.news_webview)).getLastLoadedUrl());
        web.findViewById(R.id.news_share).performClick();
        // The share button starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the
        // description, a newline and the url.
        Intent share = shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("美元指数跌破100关口，非美货币普涨。\nhttp://api.newsapp.example/information?id=1002",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void liveNewsStopsAtAnEmptyPageAndRefreshStartsAgainFromTheFirst() {
        ListView list = liveList();
        // The footer sits at adapter position 6, after the six news rows, and its first child is
        // the loading indicator.
        final View footer = ((HeaderViewListAdapter) list.getAdapter()).getView(6, null, list);
        final View loading = ((ViewGroup) footer).getChildAt(0);
        // Selecting row 5, the last news row, and laying out reaches the end of the list, which
        // asks for page 1.
        list.setSelection(5);
        layoutNow(list);
        // reaching the end asks for page 1; it is empty, so loading ends and no further page is asked
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitUntil(() -> loading.getVisibility() == View.GONE);
        // Scrolling back to the top and then to the end again must not show loading, because the
        // empty page ended paging.
        list.setSelection(0);
        layoutNow(list);
        list.setSelection(5);
        layoutNow(list);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(7, list.getAdapter().getCount());

        // The refresh reloads page 0 in place, so the count returns to 7 rather than growing.
        page(main, ShiShiNewsFrag.class, "1").onRefresh();
        waitUntil(() -> !((android.support.v4.widget.SwipeRefreshLayout) page(main, ShiShiNewsFrag.class, "1")
                .getView().findViewById(R.id.swipe_layout)).isRefreshing());
        assertEquals(7, list.getAdapter().getCount());
    }

    @Test
    public void aCategoryPageListsItsTypeStopsAtTheEmptyNextPageAndRefreshes() {
        ((ViewPager) page(main, NewsFrag.class, "2").getView().getParent()).setCurrentItem(1);
        final SuperListview list = (SuperListview) page(main, NewsFrag.class, "2").getView().findViewById(R.id.listview);
        ViewGroup frame = (ViewGroup) list.getChildAt(0);
        // The frame's last child is the load-more view, which is hidden once paging has ended.
        final View more = frame.getChildAt(frame.getChildCount() - 1);
        // the first page holds both news of type 2; the next page asked at its end is empty
        waitUntil(() -> list.getList().getCount() == 2 && more.getVisibility() == View.GONE);
        assertTrue(textOf(list.getList()).contains("特朗普医改法案投票推迟"));

        // pull to refresh reloads the first page in place and ends
        list.getSwipeToRefresh().setRefreshing(true);
        page(main, NewsFrag.class, "2").onRefresh();
        waitUntil(() -> !list.getSwipeToRefresh().isRefreshing());
        assertEquals(2, list.getList().getCount());

        list.getList().performItemClick(list.getList().getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowWebViewActivty.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").startsWith("http://api.newsapp.example/information?id=2"));
    }

    @Test
    public void liveNewsKeepsItsRowsWhenTheNextPageOrARefreshFailsAndARefreshWithNoNewsEmptiesIt() {
        ListView list = liveList();
        final View footer = ((HeaderViewListAdapter) list.getAdapter()).getView(6, null, list);
        final View loading = ((ViewGroup) footer).getChildAt(0);
        quiet();
        // The failure is armed before scrolling to the end, so the page=1 request fails and the
        // loader hides with all seven rows kept.
        server.failNext(NEWS);
        list.setSelection(5);
        layoutNow(list);
        waitUntil(() -> loading.getVisibility() == View.GONE);
        assertEquals(7, list.getAdapter().getCount());

        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) page(main, ShiShiNewsFrag.class, "1").getView().findViewById(R.id.swipe_layout);
        swipe.setRefreshing(true);
        failedRefresh(page(main, ShiShiNewsFrag.class, "1"), NEWS);
        assertFalse(swipe.isRefreshing());
        assertEquals(7, list.getAdapter().getCount());

        server.answerNext(NEWS, NONE);
        swipe.setRefreshing(true);
        page(main, ShiShiNewsFrag.class, "1").onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        // list.getCount counts the footer, so 1 means every news row is gone.
        assertEquals(1, list.getCount());
    }

    @Test
    public void aCategoryPageKeepsItsRowsWhenTheNextPageOrARefreshFailsAndARefreshWithNoNewsEmptiesIt() {
        NewsFrag news = page(main, NewsFrag.class, "2");
        final SuperListview list = (SuperListview) news.getView().findViewById(R.id.listview);
        waitUntil(() -> list.getList().getCount() == 2);
        refreshThenFailNextPage(news, NEWS);
        assertEquals(2, list.getList().getCount());
        list.getSwipeToRefresh().setRefreshing(true);
        failedRefresh(news, NEWS);
        assertFalse(list.getSwipeToRefresh().isRefreshing());
        assertEquals(2, list.getList().getCount());

        quiet();
        server.answerNext(NEWS, NONE);
        list.getSwipeToRefresh().setRefreshing(true);
        news.onRefresh();
        waitUntil(() -> !list.getSwipeToRefresh().isRefreshing());
        // SuperListview's list has no footer in its count, so here an emptied list gives 0.
        assertEquals(0, list.getList().getCount());
    }

    @Test
    public void theNewsTabLeftWhileItsListsLoadComesBackWithItsSevenPages() {
        Fragment tab = page(main, NewsFrag.class, "2").getParentFragment();
        FragmentManager fm = main.getSupportFragmentManager();
        quiet();
        page(main, ShiShiNewsFrag.class, "1").onRefresh();
        page(main, NewsFrag.class, "2").onRefresh();
        // Both lists' refreshes are pending when the parent tab is detached.
        fm.beginTransaction().detach(tab).commitNow();
        quiet(); // the news arrive after the lists' views are gone

        fm.beginTransaction().attach(tab).commitNow();
        // After reattaching, the tab's layout must again hold its seven category tabs.
        assertEquals(7, ((TabLayout) tab.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void helpPagesOpenWithoutShare() {
        // An empty description and true open a help page: the share button is hidden and only the
        // url loads.
        UIHelp.toShowWebView(main, "http://api.backend.example/help?id=1", "", true);
        ShowWebViewActivty web = next(main, ShowWebViewActivty.class);
        assertEquals(View.GONE, web.findViewById(R.id.news_share).getVisibility());
        assertEquals("http://api.backend.example/help?id=1", shadowOf((android.webkit.WebView) web.findViewById(R.id.news_webview)).getLastLoadedUrl());
    }

    @Test
    public void aRowReusedForNewsWithoutAPictureKeepsTheBundledOne() {
        // nanoTime gives an image address no other test has used; the second item has no img_url,
        // which exercises the row reuse.
        String url = "http://api.upload-host.example/img/news" + System.nanoTime() + ".png";
        List<NewsResult.Info> news = new Gson().fromJson("[{'title':'a','img_url':'" + url + "'},{'title':'b'}]",
                new TypeToken<List<NewsResult.Info>>() {}.getType());
        assertReusedRowKeepsItsBundledPicture(main, new NewsAdapter(main, news), url);
    }
}
