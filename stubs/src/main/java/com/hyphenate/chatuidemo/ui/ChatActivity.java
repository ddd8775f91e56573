/*
 * Stand-in for the Hyphenate chat demo module's ChatActivity (not served by any registry). It
 * shows a ChatFragment for the extras the app puts (util/UIHelp.toChat / toChatGroup: "userId",
 * and "chatType" 2 for a group) and has the EventBus methods com/je/MyEventBusIndex names: the
 * refresh events redraw the fragment's text, DelChat closes the screen.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatActivity extends FragmentActivity {
    private ChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, chatFragment).commit();
        } else {
            chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.SendCardChatFragment event) {
        chatFragment.refresh();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.DelChat event) {
        finish();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.RefreshChatListLast event) {
        chatFragment.refresh();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.RefreshChatFragment event) {
        chatFragment.refresh();
    }
}
