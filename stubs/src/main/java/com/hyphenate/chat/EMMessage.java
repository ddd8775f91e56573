/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): a chat message, with
 * the factory methods and attributes util/HXMessageUtils and aty/ZhiboActivity use. A received
 * message starts unread; a sent one comes from the logged-in user.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat, ChatRoom
    }

    private final Type type;
    private final boolean received;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private EMMessageBody body;
    private boolean acked;
    private boolean unread;
    private long msgTime = System.currentTimeMillis();
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    private EMMessage(Type type, boolean received) {
        this.type = type;
        this.received = received;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, true);
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, false);
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    /** The other party: the sender of a received one-to-one message, otherwise the receiver. */
    String conversationId() {
        return received && chatType == ChatType.Chat ? from : to;
    }

    boolean isUnread() {
        return unread;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }
}
