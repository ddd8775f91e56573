/*
 * Stand-in for the Hyphenate chat demo module's ChatFragment (not served by any registry). A
 * TextView built in code says whom the chat is with ("Chat with <userId>", or "Group chat
 * <userId>" for chatType 2, from its arguments) and lists the messages kept in that conversation.
 * ChatVideo (the EventBus method com/je/MyEventBusIndex names) adds a line for the video id.
 */
package com.hyphenate.chatuidemo.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valbeno.yueweipan.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatFragment extends TextFragment {
    /** The chatType extra of a group chat (util/UIHelp.toChatGroup). */
    private static final int CHATTYPE_GROUP = 2;

    private String videoId;

    @Subscribe
    public void onEventMainThread(VVEvents.ChatVideo event) {
        videoId = event.id;
        refresh();
    }

    @Override
    CharSequence text() {
        Bundle args = getArguments();
        String userId = args == null ? null : args.getString("userId");
        int chatType = args == null ? 0 : args.getInt("chatType", 0);
        StringBuilder text = new StringBuilder(chatType == CHATTYPE_GROUP ? "Group chat " : "Chat with ").append(userId);
        EMConversation conversation = userId == null ? null : EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                text.append('\n').append(message.getFrom()).append(": ");
                if (message.getBody() instanceof EMTextMessageBody) {
                    text.append(((EMTextMessageBody) message.getBody()).getMessage());
                }
            }
        }
        if (videoId != null) {
            text.append("\nVideo ").append(videoId);
        }
        return text;
    }
}
