/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): the chat manager.
 * Saved and sent messages are kept in in-memory conversations, keyed by the other party (the
 * sender of a received one-to-one message, otherwise the receiver: user, group or room id).
 * A sent message is also handed to every registered EMMessageListener, since this process is the
 * only member of the conversation.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager() {
    }

    public void saveMessage(EMMessage message) {
        append(message);
    }

    public void sendMessage(EMMessage message) {
        append(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageReceived(messages);
        }
    }

    /** Returns null when no message was ever kept under that id. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /** Conversations live only in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private synchronized void append(EMMessage message) {
        String id = message.conversationId();
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        conversation.append(message);
    }
}
