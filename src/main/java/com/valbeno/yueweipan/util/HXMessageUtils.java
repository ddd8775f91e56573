/*
 * Inserts locally created incoming text messages into the chat SDK's store without sending
 * anything. The three fixed Add methods use the sender names contact, notice and comment, each
 * marked unacknowledged, and the matching MarkRead method looks up the conversation under the same
 * name and marks all of it read. AddFistMessage does the same with a caller-given sender and then
 * posts a RefreshConversationListFragment event on EventBus.
 */
package com.valbeno.yueweipan.util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加虚拟消息条目
 */

public class HXMessageUtils {
    /**
     * These names are both the sender ids of the inserted messages and the keys the MarkRead
     * methods look up; being public and not final, a runtime change affects later calls of both.
     */
    public static String CONTACT = "contact";
    public static String NOTICE = "notice";
    public static String COMMENT = "comment";

    //添加联系人消息
    public static void AddContactMessage(String signature) {
        //创建消息体
        EMTextMessageBody textMessageBody = new EMTextMessageBody(signature);
        //创建消息
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        //给消息设置消息体
        message.addBody(textMessageBody);
        //聊天类型
        message.setChatType(EMMessage.ChatType.Chat);
        //设置来源
        message.setFrom(CONTACT);
        //设置为未回执
        message.setAcked(false);
        //保存消息
        EMClient.getInstance().chatManager().saveMessage(message);
    }
    //添加通知消息
    public static void AddNoticeMessage(String signature) {
        //创建消息体
        EMTextMessageBody textMessageBody = new EMTextMessageBody(signature);
        //创建消息
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        //给消息设置消息体
        message.addBody(textMessageBody);
        //聊天类型
        message.setChatType(EMMessage.ChatType.Chat);
        //设置来源
        message.setFrom(NOTICE);
        //设置为未回执
        message.setAcked(false);
        //保存消息
        EMClient.getInstance().chatManager().saveMessage(message);
    }
    //添加评论消息
    public static void AddCommentMessage(String signature) {
        //创建消息体
        EMTextMessageBody textMessageBody = new EMTextMessageBody(signature);
        //创建消息
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        //给消息设置消息体
        message.addBody(textMessageBody);
        //聊天类型
        message.setChatType(EMMessage.ChatType.Chat);
        //设置来源
        message.setFrom(COMMENT);
        //设置为未回执
        message.setAcked(false);
        //保存消息
        EMClient.getInstance().chatManager().saveMessage(message);
    }
    /**
     * getConversation returns null when nothing was ever saved under that name; there is then
     * nothing to mark.
     */
    public static void MarkReadCommentMessage() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(COMMENT);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
    public static void MarkReadNoticeMessage() {
        // As with comment, a null conversation means nothing was saved under notice, so the call
        // does nothing.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(NOTICE);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }
    public static void MarkReadContactMessage() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(CONTACT);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
    }

    /**
     * Unlike the other Add methods, the sender is the nickname given by the caller rather than one
     * of the fixed names, and the body is msg.
     */
    public static void AddFistMessage(String mNick,String msg){
        //创建消息体
        EMTextMessageBody textMessageBody = new EMTextMessageBody(msg);
        //创建消息
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        //给消息设置消息体
        message.addBody(textMessageBody);
        //聊天类型
        message.setChatType(EMMessage.ChatType.Chat);
        //设置来源
        message.setFrom(mNick);
        //设置为未回执
        message.setAcked(false);
        //保存消息
        EMClient.getInstance().chatManager().saveMessage(message);
        // Only this Add method posts a refresh event, and it does so after the message has been
        // saved.
        EventBus.getDefault().post(new VVEvents.RefreshConversationListFragment());
    }
}
