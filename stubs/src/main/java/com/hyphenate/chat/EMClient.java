/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry). There is no chat
 * server: login succeeds at once through its callback and names the current user; the managers
 * keep conversations, chat rooms and listeners in memory for this process.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private String currentUser;
    private String currentUserNick;

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Any user name and password are accepted; the callback's onSuccess runs before this returns. */
    public void login(String username, String password, EMCallBack callback) {
        synchronized (this) {
            currentUser = username;
        }
        callback.onSuccess();
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean updateCurrentUserNick(String nickname) {
        currentUserNick = nickname;
        return true;
    }
}
