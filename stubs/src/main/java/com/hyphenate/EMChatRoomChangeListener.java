/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): the chat room
 * listener, with the methods aty/ZhiboActivity overrides.
 */
package com.hyphenate;

public interface EMChatRoomChangeListener {
    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onMemberKicked(String roomId, String roomName, String participant);
}
