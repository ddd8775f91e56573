/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): a joined chat room.
 */
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
