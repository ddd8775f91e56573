/*
 * Opens a points-activity screen for an id, as UIHelp.toHuodong does, and checks its texts, the
 * path taken when the user has too few points, and that an unknown id closes the screen. The
 * too-few-points path leads from the alert's positive button to a popup, whose button opens the
 * service chat.
 */
package com.valbeno.yueweipan.aty;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.frag.HudongTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A points activity (活动详情) as UIHelp.toHuodong opens it for an id. */
public class HuodongDetailsTest extends AppTestBase {

    /** Runs what clicks left queued: ButterKnife re-enables its clicks with a posted runnable. */

    private static HuodongDetailsActivity open(String id) {
        // The screen reads the activity id from extra "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuodongDetailsActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(HuodongDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void exchangingWithTooFewPointsOffersWaysToPointsAndTheServiceChat() {
        HudongTabTest.logIn();
        final HuodongDetailsActivity screen = open("1");
        final TextView name = (TextView) screen.findViewById(R.id.tv_name);
        // Details arrive asynchronously, so the test waits for the name before reading.
        waitUntil(() -> name.length() > 0);
        assertEquals("10元体验券", name.getText().toString());
        assertEquals("兑换一张10元体验券，可抵扣一手10元商品的保证金", ((TextView) screen.findViewById(R.id.tv_des)).getText().toString());

        // it asks 20 points; a new user has 10
        screen.findViewById(R.id.btn_duihuan).performClick();
        // The positive button opens the popup offering ways to get points.
        HudongTabTest.latestAlert("您的积分不够，无法兑换！快去充值吧").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup is read from the application's shadow, which records the latest popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Its check_in_bt opens a chat with the service account gyfadmin.
        popup.getContentView().findViewById(R.id.check_in_bt).performClick();
        ChatActivity chat = next(screen, ChatActivity.class);
        assertTrue(textOf(chat.findViewById(android.R.id.content)).startsWith("Chat with gyfadmin"));
    }

    @Test
    public void anUnknownActivityClosesTheScreen() {
        final HuodongDetailsActivity screen = open("99");
        // The server has no activity 99, so the screen finishes itself.
        waitUntil(screen::isFinishing);
    }
}
