/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): the chat room
 * manager. Joining any room id succeeds at once through the callback, with an EMChatRoom of that
 * id; change listeners are kept, but no room events arise without a server.
 */
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class EMChatRoomManager {
    private final Set<String> joinedRooms = new CopyOnWriteArraySet<String>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<EMChatRoomChangeListener>();

    EMChatRoomManager() {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        joinedRooms.add(roomId);
        callback.onSuccess(new EMChatRoom(roomId));
    }

    public void leaveChatRoom(String roomId) {
        joinedRooms.remove(roomId);
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
