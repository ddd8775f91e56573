/*
 * Robolectric tests of the live room screen, ZhiboActivity, opened for a room id, and of the
 * adapter that draws its messages. room() starts the activity with that id and waits until both
 * the status text and the message list are filled. list() digs the plain ListView out of the
 * SuperListview, and row() renders one row as text. The screen tests log in first, then check the
 * header, message order, sending a comment, opening the analyst, and paging back through older
 * messages. The last test drives ZhibolistAdapter alone to check how replies are laid out.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaren.superlistview.SuperListview;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.adapter.ZhibolistAdapter;
import com.valbeno.yueweipan.bean.httpresult.ZhiboMessageListResult;
import com.valbeno.yueweipan.frag.HudongTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room (直播间), as UIHelp.toZhibo opens it for a room id. */
public class LiveRoomTest extends AppTestBase {

    /** Runs what clicks left queued: ButterKnife re-enables its clicks with a posted runnable. */

    private ZhiboActivity room(String roomid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhiboActivity.class).putExtra("id", roomid);
        final ZhiboActivity room = Robolectric.buildActivity(ZhiboActivity.class, intent).setup().get();
        // Both the header and the first page of messages load asynchronously, so callers would
        // race them without this wait.
        waitUntil(() -> ((TextView) room.findViewById(R.id.tv_des)).length() > 0 && list(room).getCount() > 0);
        return room;
    }

    private static ListView list(ZhiboActivity room) {
        // SuperListview wraps the real ListView, and the adapter lives on that inner list.
        return ((SuperListview) room.findViewById(R.id.listview)).getList();
    }

    private static String row(ListView list, int position) {
        // Passing a null convertView builds a fresh row from current adapter data, so the text
        // never comes from a recycled view; textOf joins the row's texts with a trailing newline
        // after each.
        return textOf(list.getAdapter().getView(position, null, list));
    }

    @Test
    public void theRoomShowsItsAnalystAndMessagesAndSendsAComment() {
        HudongTabTest.logIn();
        final ZhiboActivity room = room("room_1001");
        assertEquals("王明(首席分析师)", ((TextView) room.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("直播中", ((TextView) room.findViewById(R.id.tv_des)).getText().toString());
        final ListView list = list(room);
        // oldest first, "M-d" over "HH:mm", full-width marks made half-width
        waitUntil(() -> row(list, 0).equals("03-23\n08:00\n           王明(首席分析师): 早上好,银价早盘在3945附近震荡。\n"));

        final EditText text = (EditText) room.findViewById(R.id.et_text);
        text.setText("多单继续持有吗?");
        room.findViewById(R.id.tv_send).performClick();
        // An emptied input box is the sign that the send was accepted.
        waitUntil(() -> text.length() == 0);
        // Moves the main looper's clock ahead three seconds, so work the screen posted with a
        // delay after sending gets to run.
        shadowOf(room.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> row(list, list.getCount() - 1).endsWith("我: 多单继续持有吗?\n"));

        room.findViewById(R.id.rv_fxs).performClick();
        Intent analyst = shadowOf(room).getNextStartedActivity();
        assertEquals(FenxishiInfoActivity.class.getName(), analyst.getComponent().getClassName());
        assertEquals("1", analyst.getStringExtra("id"));
    }

    @Test
    public void pullingDownLoadsOlderMessagesUntilNoneAreLeft() throws IOException {
        HudongTabTest.logIn();
        // Seeds room_1002 with 20 messages posted straight to the message endpoint, one second
        // apart from a minute ago: 第0条 at start, 第19条 at start + 19000 ms; close() frees each
        // response.
        OkHttpClient client = new OkHttpClient();
        long start = System.currentTimeMillis() - 60000;
        for (int i = 0; i < 20; i++) {
            client.newCall(new Request.Builder().url("http://api.livehost.example/app/live/addEasemobMsg")
                    .post(new FormBody.Builder().add("roomid", "room_1002").add("send_user", "analyst_li")
                            .add("text", "第" + i + "条").add("time_stamp", String.valueOf(start + i * 1000)).build())
                    .build()).execute().close();
        }
        ZhiboActivity room = room("room_1002");
        final ListView list = list(room);
        final SwipeRefreshLayout swipe = ((SuperListview) room.findViewById(R.id.listview)).getSwipeToRefresh();
        // the newest 20 first, then the room's 2 older ones
        assertEquals(20, list.getCount());
        assertTrue(row(list, 0).endsWith("第0条\n"));
        // A real pull turns the spinner on; setting it here lets the test watch the activity turn
        // it off.
        swipe.setRefreshing(true);
        room.onRefresh();
        // 22 = the 20 seeded messages plus the room's 2 older ones, now at the top.
        waitUntil(() -> list.getCount() == 22 && !swipe.isRefreshing());
        assertTrue(row(list, 0).endsWith("今晚22:30关注EIA原油库存数据。\n"));

        // nothing older: the spinner stops, and the next pull only says so
        swipe.setRefreshing(true);
        room.onRefresh();
        waitUntil(() -> !swipe.isRefreshing());
        // The spinner was left off this time; a pull after the end only toasts, leaving the count
        // at 22 and the spinner off.
        room.onRefresh();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(22, list.getCount());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aReplyShowsItsTagAndTheUserItAnswersWithOrWithoutASpaceBeforeTheTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson reads the single-quoted JSON leniently; one reply has a space before "(多单)" and the
        // other has none, and both must split the same way.
        List<ZhiboMessageListResult.Data> messages = new Gson().fromJson("[{'send_user':'analyst_li','text':'回复 张三 (多单)：继续持有',"
                + "'time':'2017/03/23 08:00:00'},{'send_user':'analyst_li','text':'回复 李四(空单)：设好止损','time':'2017/03/23 08:05:00'}]",
                new TypeToken<List<ZhiboMessageListResult.Data>>() {}.getType());
        ZhibolistAdapter adapter = new ZhibolistAdapter(activity, messages);
        // The analyst id given here matches both messages' send_user.
        adapter.setFxs("李华", "analyst_li", "");
        ListView parent = new ListView(activity);
        // ly_hf holds three texts: "回复 ", the user answered, and the tag without its parentheses.
        assertEquals("回复 \n张三\n多单\n", textOf(adapter.getView(0, null, parent).findViewById(R.id.ly_hf)));
        assertEquals("回复 \n李四\n空单\n", textOf(adapter.getView(1, null, parent).findViewById(R.id.ly_hf)));
    }
}
