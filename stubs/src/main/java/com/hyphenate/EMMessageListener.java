/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): the listener that
 * EMChatManager delivers messages to, with the methods aty/ZhiboActivity overrides.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);

    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
