/*
 * Robolectric tests of the exclusive feed fragment, DuJiaFrag, found among the home fragment's
 * children. The first test checks the 8 listed rows, an empty load-more of page 1, and a row
 * opening its web page. The second makes the load-more request fail and checks that the rows stay
 * and the page counter holds. The helpers child() and field() are shared with other tests, which
 * import field() to read private state.
 */
package com.valbeno.yueweipan.frag;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.aty.ShowWebViewActivty;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DuJiaFragTest extends AppTestBase {

    /**
     * Returns the first child fragment of the given type, and fails the test with an
     * AssertionError if none is there.
     */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A private field's value. */
    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses, and throws
        // NoSuchFieldException when the name is absent.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void exclusiveFeedListsTheServersItemsLoadsMoreAndOpensARowsPage() {
        TabIndexFrag home = TabIndexFragTest.openHome();
        DuJiaFrag feed = child(home, DuJiaFrag.class);
        waitUntil(() -> feed.adapter.getCount() == 8);
        assertEquals("视频：一分钟看懂止盈止损", feed.adapter.getItem(0).getTitle()); // newest first

        feed.listview.getList().setSelection(7); // scrolled to the end, the list asks for page 1: empty
        // Reflected ints come back boxed, so equals(1) compares Integer values.
        waitUntil(() -> field(feed, "page").equals(1) && field(feed, "isMore").equals(false));
        assertEquals(8, feed.adapter.getCount());

        // Row 1 opens ShowWebViewActivty with the article address under "url" and its summary
        // under "id".
        feed.listview.getList().performItemClick(null, 1, 0);
        Intent web = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(ShowWebViewActivty.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.tradeapp.example/article?id=7", web.getStringExtra("url"));
        assertEquals("2月非农新增就业23.5万，大幅好于预期。", web.getStringExtra("id"));
    }

    @Test
    public void exclusiveFeedKeepsItsRowsAndAsksThePageAgainWhenLoadingMoreFails() throws Exception {
        DuJiaFrag feed = child(TabIndexFragTest.openHome(), DuJiaFrag.class);
        waitUntil(() -> feed.adapter.getCount() == 8);
        // The next request to the feed path fails.
        server.failNext("/app/article/getSole");
        feed.listview.getList().setSelection(7); // page 1 fails
        waitUntil(() -> server.lastBody("/app/article/getSole").contains("page=1"));
        quiet();
        assertEquals(8, feed.adapter.getCount());
        assertEquals(0, field(feed, "page")); // page 1 is asked again at the next load-more, not at once
    }
}
