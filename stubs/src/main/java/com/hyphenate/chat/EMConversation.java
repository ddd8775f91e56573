/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): an in-memory
 * conversation, the messages kept under one id with their unread marks.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.setUnread(false);
        }
    }

    synchronized void append(EMMessage message) {
        messages.add(message);
    }
}
