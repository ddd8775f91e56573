/*
 * Stand-in for the Hyphenate chat demo module's NewFriendsMsgActivity (not served by any
 * registry). Friend invitations come from a chat server, which the stand-ins do not have, so a
 * TextView built in code only says what the screen is for; the EventBus method
 * com/je/MyEventBusIndex names redraws it.
 */
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewFriendsMsgActivity extends Activity {
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);
        refresh();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.RefreshChatFragment event) {
        refresh();
    }

    private void refresh() {
        textView.setText("New friend messages");
    }
}
