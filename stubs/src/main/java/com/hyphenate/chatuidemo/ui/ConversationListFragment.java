/*
 * Stand-in for the Hyphenate chat demo module's ConversationListFragment (not served by any
 * registry), hosted by frag/TabHudongFrag as its "my messages" page. A TextView built in code
 * lists the in-memory conversations (the other party's nick, unread count, last text); each
 * refresh posts VVEvents.Bage with the total unread count for TabHudongFrag's badge. The EventBus
 * methods are the ones com/je/MyEventBusIndex names.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.DemoHelper;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConversationListFragment extends Fragment {
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        textView = new TextView(getActivity());
        refresh();
        return textView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.RefreshConversationListFragment event) {
        refresh();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.DelChat event) {
        refresh();
    }

    private void refresh() {
        if (textView == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Conversations");
        int unread = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            int count = conversation.getUnreadMsgCount();
            unread += count;
            text.append('\n').append(DemoHelper.getInstance().getUserInfo(conversation.conversationId()).getNick())
                    .append(" (").append(count).append(" unread)");
            EMMessage last = conversation.getLastMessage();
            if (last != null && last.getBody() instanceof EMTextMessageBody) {
                text.append(": ").append(((EMTextMessageBody) last.getBody()).getMessage());
            }
        }
        textView.setText(text);
        VVEvents.Bage bage = new VVEvents.Bage();
        bage.num = unread;
        EventBus.getDefault().post(bage);
    }
}
