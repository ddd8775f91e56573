/*
 * Robolectric tests for the main screen's fourth pager page, an inner pager whose three pages are
 * the room list (ZhiboFrag), the group list (GroupFrag) and the conversation list. openTab builds
 * the main activity, moves the outer pager to index 3 and then selects one inner page. list waits
 * on the chosen page's SuperListview until it shows three rows. clearChats runs before every test,
 * dropping the logged-in user and every chat conversation so that unread counts start from
 * nothing. The failure-path tests reuse NewsTabTest's refresh helpers and the inherited server
 * stubs, and logIn and latestAlert are public statics that other tests can call.
 */
package com.valbeno.yueweipan.frag;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.aty.ZhiboActivity;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.HXMessageUtils;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.VVEvents;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.valbeno.yueweipan.frag.DuJiaFragTest.field;
import static org.robolectric.Shadows.shadowOf;

/** The interaction tab (互动): live rooms, groups, my messages. */
public class HudongTabTest extends AppTestBase {
    /**
     * Set by openTab, so every test calls openTab before it uses list, main or shadowOf(main).
     */
    private MainActivity main;

    /**
     * Registers and logs in a new user (10 points) through the new API as the login screen does, and
     * reads the old API's user with getUser as MineFrag does (VvApp.user, the "userid" setting).
     */
    public static String logIn() {
        final Context context = RuntimeEnvironment.getApplication();
        // 100000000 + nextInt(900000000) ranges from 100000000 to 999999999, so the number always
        // has eleven digits; for example, "13" + 123456789 gives 13123456789, and each call
        // registers a fresh random number.
        String phone = "13" + (100000000 + new Random().nextInt(900000000));
        login(phone);
        // Cleared before the request so that the wait at the end only passes once this call's
        // onSuccess has stored a user, not one left from earlier.
        VvApp.user = null;
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        Api.post("http://api.app.example/app/user/getUser", context, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                // The user is stored first and its id is then written under USERID, so a null data
                // field here would throw before the preference is written.
                VvApp.user = new Gson().fromJson(msg, UserResult.class).getData();
                PreferencesUtils.putString(context, PreferencesUtils.USERID, VvApp.user.getId());
            }

            // onFail and onProcess do nothing, so a failed request leaves VvApp.user null and the
            // wait below never sees a user.
            @Override
            public void onFail(String msg, int errInt) {
            }

            @Override
            public void onProcess(long total, long current) {
            }
        });
        waitUntil(() -> VvApp.user != null);
        return phone;
    }

    /** Waits for an alert (not a loading dialog) to show, and checks its message. */
    public static AlertDialog latestAlert(String message) {
        // Both checks are needed: only a support-library AlertDialog that is still showing passes,
        // so a progress dialog shown first, or an alert already dismissed, keeps the wait going.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Throws if the dialog has no android.R.id.message view, and fails the test if the text
        // differs from the expected message.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    @Before
    public void clearChats() {
        VvApp.user = null;
        // deleteConversation with true also removes the stored messages, so the badge test starts
        // from zero unread.
        for (String id : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(id, true);
        }
    }

    /**
     * page is the inner pager index: 0 for rooms, 1 for groups, 2 for messages.
     */
    private void openTab(int page) {
        main = openMain();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(3);
        // The looper is idled so the tab's child fragments exist before NewsTabTest.page searches
        // for them.
        shadowOf(main.getMainLooper()).idle();
        ((ViewPager) NewsTabTest.page(main, ZhiboFrag.class, null).getView().getParent()).setCurrentItem(page);
        shadowOf(main.getMainLooper()).idle();
    }

    private ListView list(Class<? extends BaseFragment> type) {
        final ListView list = ((SuperListview) NewsTabTest.page(main, type, null).getView().findViewById(R.id.listview)).getList();
        // Three rows is what every test here expects once the first page has loaded.
        waitUntil(() -> list.getCount() == 3);
        return list;
    }

    @Test
    public void enteringARoomNeedsALogin() {
        openTab(0);
        // No user is logged in here because clearChats nulled VvApp.user, so the tap shows a toast
        // and starts no screen.
        list(ZhiboFrag.class).performItemClick(null, 0, 0);
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theRoomListKeepsItsRoomsWhenTheNextPageOrARefreshFailsAndARefreshWithNoRoomsEmptiesIt() {
        openTab(0);
        ListView rooms = list(ZhiboFrag.class);
        ZhiboFrag zhibo = NewsTabTest.page(main, ZhiboFrag.class, null);
        // First the next page fails and then a refresh fails; in both cases the three rooms
        // already shown must stay.
        NewsTabTest.refreshThenFailNextPage(zhibo, "/app/live/getLive");
        assertEquals(3, rooms.getCount());
        NewsTabTest.failedRefresh(zhibo, "/app/live/getLive");
        assertEquals(3, rooms.getCount());

        // quiet is called before answerNext so that no earlier request consumes the empty answer
        // meant for this refresh.
        quiet();
        server.answerNext("/app/live/getLive", NewsTabTest.NONE);
        zhibo.onRefresh();
        quiet();
        assertEquals(0, rooms.getCount());
    }

    @Test
    public void theTabLeftWhileItsRoomsLoadLetsGoOfThemAndComesBackWithItsThreePages() {
        openTab(0);
        list(ZhiboFrag.class);
        ZhiboFrag zhibo = NewsTabTest.page(main, ZhiboFrag.class, null);
        Fragment tab = zhibo.getParentFragment();
        FragmentManager fm = main.getSupportFragmentManager();
        quiet();
        zhibo.onRefresh();
        // The parent tab is detached while the refresh request is still pending, and it must
        // unregister from EventBus as it goes.
        fm.beginTransaction().detach(tab).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(tab));
        quiet(); // the rooms arrive after the list's view is gone

        // Attaching again rebuilds the tab's view, and it must show the same three tabs as before.
        fm.beginTransaction().attach(tab).commitNow();
        assertEquals(3, ((TabLayout) tab.getView().findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void aRoomAskingMorePointsThanTheUserHasOffersPointsElseTheRoomIsJoinedAndOpens() {
        // The new user from logIn has 10 points, which sets the thresholds for the two rooms
        // tapped below.
        logIn();
        openTab(0);
        ListView rooms = list(ZhiboFrag.class);
        assertTrue(textOf(rooms.getChildAt(0)).contains("白银早间直播\n直播中\n主讲: 王明"));
        // DemoHelper has recorded the loaded rooms' ids, including the third room's.
        assertTrue(DemoHelper.getInstance().tempZhibo.contains("room_1003"));

        // room 3 asks 50 points, the user has 10
        rooms.performItemClick(null, 2, 0);
        // Pressing the positive button on the "not enough points" alert opens the points-rules
        // popup, and no room screen starts.
        latestAlert("您的积分不够，无法进入聊天群！快去充值吧").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(textOf(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains("积分规则"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // room 2 asks 10: just enough
        rooms.performItemClick(null, 1, 0);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhiboActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("room_1002", intent.getStringExtra("id"));
    }

    @Test
    public void aGroupIsJoinedThenItsChatOpensAndAgainOnceJoined() {
        logIn();
        openTab(1);
        ListView groups = list(GroupFrag.class);
        assertEquals("白银交流群", DemoHelper.getInstance().getUserInfo("grp_2001").getNick());
        // The first pass joins the group and then opens its chat; the second pass covers a group
        // that is already joined and must open the chat as well.
        for (int i = 0; i < 2; i++) {
            groups.getAdapter().getView(0, null, groups).findViewById(R.id.tv_into).performClick();
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            // next(main, ChatActivity.class) is used to obtain the ChatActivity for the started
            // intent, so the chat screen's content can be read.
            ChatActivity chat = next(main, ChatActivity.class);
            assertTrue(textOf(chat.findViewById(android.R.id.content)).startsWith("Group chat grp_2001"));
        }
    }

    @Test
    public void myMessagesListTheConversationsAndTheTabBadgeCountsTheUnread() {
        openTab(2);
        TextView bage = (TextView) main.findViewById(R.id.bage);
        // With every conversation cleared, the badge starts hidden.
        assertEquals(View.GONE, bage.getVisibility());
        HXMessageUtils.AddFistMessage("trader_01", "你好");
        HXMessageUtils.AddNoticeMessage("系统通知");
        // The badge only updates when this refresh event is posted, and then it counts one unread
        // message in each of the two conversations: 2.
        EventBus.getDefault().post(new VVEvents.RefreshConversationListFragment());
        assertEquals(View.VISIBLE, bage.getVisibility());
        assertEquals("2", bage.getText().toString());
        assertTrue(textOf(main.findViewById(R.id.main_pager)).contains("trader_01 (1 unread): 你好"));

        // Between these calls and the second message no refresh event is posted, so the badge text
        // still reads 2.
        HXMessageUtils.MarkReadNoticeMessage();
        HXMessageUtils.MarkReadCommentMessage(); // no comment yet: nothing to mark
        HXMessageUtils.AddFistMessage("trader_01", "在吗");
        assertEquals("2", bage.getText().toString());
        // Once trader_01's messages are read and the notice was marked read earlier, the next
        // refresh finds no unread messages and hides the badge.
        EMClient.getInstance().chatManager().getConversation("trader_01").markAllMessagesAsRead();
        EventBus.getDefault().post(new VVEvents.RefreshConversationListFragment());
        assertEquals(View.GONE, bage.getVisibility());
    }

    @Test
    public void groupsStayListedWhenLoadingMoreOrARefreshFailsAndAnAnswerAfterClosingIsDropped() throws Exception {
        openTab(1);
        GroupFrag frag = NewsTabTest.page(main, GroupFrag.class, null);
        ListView groups = list(GroupFrag.class);
        // The load-more after page 0 found page 1 empty, so the fragment's isMore flag turns
        // false.
        waitUntil(() -> field(frag, "isMore").equals(false)); // page 1 was empty
        NewsTabTest.refreshThenFailNextPage(frag, "/app/live/getGroup");
        assertEquals(3, groups.getCount());
        assertEquals(0, field(frag, "page")); // page 1 is asked again at the next load-more, not at once
        NewsTabTest.failedRefresh(frag, "/app/live/getGroup");
        assertEquals(3, groups.getCount());

        frag.onRefresh();
        // Closing the activity while the refresh is in flight checks that the late answer is
        // dropped; the test only needs the OkHttp dispatcher to drain without anything throwing.
        opened.remove(0).pause().stop().destroy(); // the main screen closes before the answer
        waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }
}
