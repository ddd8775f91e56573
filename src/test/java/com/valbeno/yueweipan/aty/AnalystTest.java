/*
 * Drives the analyst list screens and an analyst's page against the test server after
 * HudongTabTest.logIn. It checks row texts and online state, the refusal of a tap on an offline
 * analyst, follow toggling seen through the icon's resource, paging when load-more or refresh
 * fails, joining a room, and opening a chat. FenxishiListActivity and PingCangActivity show the
 * same list, so the paging test runs identical steps on both. The list and icon helpers turn these
 * checks into conditions for waitUntil.
 */
package com.valbeno.yueweipan.aty;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.HudongTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Analysts (分析师): the list the home tab opens, and an analyst's page. */
public class AnalystTest extends AppTestBase {

    /** Runs what clicks left queued: ButterKnife re-enables its clicks with a posted runnable. */

    private static Callable<Boolean> icon(final ImageView view, final int res) {
        // True only once the view has a drawable and Robolectric records it as built from res, so
        // a missing drawable counts as not yet switched.
        return () -> view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == res;
    }

    private static ListView list(final BaseActivity screen, final int rows) {
        // The SuperListview wraps a plain ListView, which holds the rows.
        final ListView list = ((SuperListview) screen.findViewById(R.id.listview)).getList();
        // Blocks until exactly rows rows are loaded; a count of 0 waits for the list to empty.
        waitUntil(() -> list.getCount() == rows);
        return list;
    }

    @Test
    public void theListFromTheHomeTabShowsWhoIsOnlineAndFollowsFromARow() {
        HudongTabTest.logIn();
        MainActivity main = openMain();
        // Opens the analyst list the way a user does, from the home tab.
        main.findViewById(R.id.tv_srcl).performClick();
        FenxishiListActivity screen = next(main, FenxishiListActivity.class);
        ListView list = list(screen, 3);
        // Runs the main looper's queued work so the row views are filled before they are read.
        shadowOf(screen.getMainLooper()).idle();
        View row = list.getChildAt(0);
        // textOf yields each text of the row followed by a newline: name, status, then
        // description.
        assertEquals("王明(首席分析师)\n在线\n擅长贵金属中短线交易，十年实盘经验\n", textOf(row));
        assertTrue(textOf(list.getChildAt(2)).contains("离线"));

        // The third analyst is offline, so the tap shows a toast and starts nothing.
        list.performItemClick(list.getChildAt(2), 2, 0);
        assertEquals("分析师不在线", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // follow, then unfollow, from the row's icon
        ImageView follow = (ImageView) row.findViewById(R.id.iv_shoucang);
        // A new user follows nobody, so the add icon shows first. Each tap goes through the
        // server, so the switch of icon is waited for.
        waitUntil(icon(follow, R.mipmap.icon_fxsadd));
        follow.performClick();
        waitUntil(icon(follow, R.mipmap.icon_fxsdel));
        follow.performClick();
        waitUntil(icon(follow, R.mipmap.icon_fxsadd));

        // PingCangActivity shows the same list on the same layout
        PingCangActivity same = Robolectric.buildActivity(PingCangActivity.class).setup().get();
        // PingCangActivity shows the same three rows.
        assertEquals(3, list(same, 3).getCount());
    }

    @Test
    public void aFailedLoadMoreOrRefreshKeepsTheRowsAndTheirPageAndAnEmptyRefreshEmptiesTheList() {
        HudongTabTest.logIn();
        // Runs the same paging steps on both screens.
        for (Class<? extends BaseActivity> type : Arrays.asList(FenxishiListActivity.class, PingCangActivity.class)) {
            // not made visible: the list is not laid out, so it asks for no more rows by itself
            BaseActivity screen = Robolectric.buildActivity(type).create().start().resume().get();
            ListView list = list(screen, 3);
            quiet();
            server.failNext("/app/live/getAnalyst");
            ((OnMoreListener) screen).onMoreAsked(3, 1, 2);
            quiet();
            // The failed load-more leaves the three first-page rows in place.
            assertEquals(3, list.getCount());
            server.answerNext("/app/live/getAnalyst", "{\"success\":true,\"msg\":\"\",\"data\":{\"list\":[{\"id\":\"4\","
                    + "\"name\":\"赵强\",\"status\":\"online\",\"img\":{}}]}}");
            ((OnMoreListener) screen).onMoreAsked(3, 1, 2);
            quiet();
            // The retry after the failure still asks for page 1, so the failed attempt did not
            // advance the page.
            assertTrue(server.lastBody("/app/live/getAnalyst").contains("&page=1&"));
            // a failed refresh keeps both pages' rows, and the next load-more asks for the page after them
            server.failNext("/app/live/getAnalyst");
            ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
            quiet();
            // A failed refresh keeps both pages' rows: 3 + 1 = 4.
            assertEquals(4, list.getCount());
            ((OnMoreListener) screen).onMoreAsked(4, 1, 3);
            quiet();
            // With page 1 loaded, the next load-more asks for page 2, so the failed refresh did
            // not reset the counter.
            assertTrue(server.lastBody("/app/live/getAnalyst").contains("&page=2&"));
            // A successful refresh with an empty list replaces the rows with none.
            server.answerNext("/app/live/getAnalyst", "{\"success\":true,\"msg\":\"\",\"data\":{\"list\":[]}}");
            ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
            list(screen, 0);
        }
    }

    @Test
    public void theAnalystPageFollowsAndUnfollowsListsTheRoomsAndChatsForAPointOnce() {
        HudongTabTest.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FenxishiInfoActivity.class).putExtra("id", "1");
        FenxishiInfoActivity page = Robolectric.buildActivity(FenxishiInfoActivity.class, intent).setup().get();
        // Analyst 1 has one room.
        ListView rooms = list(page, 1);
        TextView nickname = (TextView) page.findViewById(R.id.tv_nickname);
        // Profile texts arrive asynchronously, so the test waits for the nickname before reading
        // both texts.
        waitUntil(() -> nickname.length() > 0);
        assertEquals("王明(首席分析师)", nickname.getText().toString());
        assertEquals("个性签名: 顺势而为，严格止损", ((TextView) page.findViewById(R.id.tv_des)).getText().toString());

        // The page's follow icon has its own id, iv_Shoucang, distinct from the row's iv_shoucang.
        ImageView follow = (ImageView) page.findViewById(R.id.iv_Shoucang);
        waitUntil(icon(follow, R.mipmap.icon_fxsadd));
        follow.performClick();
        waitUntil(icon(follow, R.mipmap.icon_fxsdel));
        // the server keeps it: the page opens followed, and a tap unfollows
        FenxishiInfoActivity again = Robolectric.buildActivity(FenxishiInfoActivity.class, intent).setup().get();
        ImageView followAgain = (ImageView) again.findViewById(R.id.iv_Shoucang);
        // A fresh page for the same analyst opens already followed, so the state comes from the
        // server, not from the first page.
        waitUntil(icon(followAgain, R.mipmap.icon_fxsdel));
        followAgain.performClick();
        waitUntil(icon(followAgain, R.mipmap.icon_fxsadd));

        // the analyst's room: 0 points asked, joined and opened
        rooms.performItemClick(null, 0, 0);
        // Joining goes to the server first, and only then does the room screen start.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The room screen receives the room id as extra "id".
        assertEquals("room_1001", shadowOf(page).getNextStartedActivity().getStringExtra("id"));

        // a chat costs a point the first time (after a confirmation), then opens at once
        page.findViewById(R.id.iv_chat).performClick();
        // The first chat shows this confirmation, and pressing its positive button goes on.
        HudongTabTest.latestAlert("将与分析师对话,获取及时操作策略,需消耗1积分,时效24小时")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        ChatActivity chat = next(page, ChatActivity.class);
        assertTrue(textOf(chat.findViewById(android.R.id.content)).startsWith("Chat with analyst_wang"));
        // DemoHelper holds the analyst's display name as the nickname for the chat user id.
        assertEquals("王明(首席分析师)", DemoHelper.getInstance().getUserInfo("analyst_wang").getNick());
        // Clears the recorded dialogs so the check below sees only a dialog opened by the second
        // tap.
        ShadowDialog.reset();
        page.findViewById(R.id.iv_chat).performClick();
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The second chat opens with no confirmation.
        assertNull(ShadowDialog.getLatestDialog());
        next(page, ChatActivity.class);
    }
}
