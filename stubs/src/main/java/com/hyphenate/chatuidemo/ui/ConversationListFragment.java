/*
 * Stand-in for the Hyphenate chat demo module's ConversationListFragment (not served by any
 * registry), hosted by frag/TabHudongFrag as its "my messages" page. A TextView built in code
 * lists the in-memory conversations (the other party's nick, unread count, last text); each
 * refresh posts VVEvents.Bage with the total unread count for TabHudongFrag's badge. The EventBus
 * methods are the ones com/je/MyEventBusIndex names.
 */
package com.hyphenate.chatuidemo.ui;

import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chatuidemo.DemoHelper;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConversationListFragment extends TextFragment {
    private int unread;

    @Subscribe
    public void onEventMainThread(VVEvents.RefreshConversationListFragment event) {
        refresh();
    }

    @Subscribe
    public void onEventMainThread(VVEvents.DelChat event) {
        refresh();
    }

    @Override
    boolean refresh() {
        if (!super.refresh()) {
            return false;
        }
        VVEvents.Bage bage = new VVEvents.Bage();
        bage.num = unread;
        EventBus.getDefault().post(bage);
        return true;
    }

    @Override
    CharSequence text() {
        StringBuilder text = new StringBuilder("Conversations");
        unread = 0;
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
        return text;
    }
}
