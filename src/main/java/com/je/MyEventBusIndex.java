/*
 * A prebuilt subscriber index for greenrobot EventBus. It maps each subscriber class to the
 * methods that receive events and the event type each one takes, so EventBus can skip scanning
 * those classes by reflection. The map is filled once in the static initializer through putIndex
 * and only read afterward by getSubscriberInfo. The index has effect only when added to the
 * EventBus builder; for a class it does not list, it returns null and EventBus finds the methods
 * itself.
 */
package com.je;

import com.valbeno.yueweipan.newInterface.bean.QueryQuote;
import com.valbeno.yueweipan.newInterface.event.Event;
import com.valbeno.yueweipan.util.VVEvents;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact class; superclasses get their own lookups because every entry passes true for
     * checking superclasses.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // A two-argument SubscriberMethodInfo defaults to ThreadMode.POSTING, priority 0 and not
        // sticky, so delivery happens on the posting thread whatever the method is called.
        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.frag.ShouCangFrag.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.ShowShouCang.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.hyphenate.chatuidemo.ui.NewFriendsMsgActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshChatFragment.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.aty.OtherHangqingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.ToJiaoyi.class),
        }));

        // Several classes subscribe to QueryQuote via getQuote on the MAIN thread, so one posted
        // quote reaches each registered instance of them on the main thread.
        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.aty.QuoteHangqingActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getQuote", QueryQuote.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.hyphenate.chatuidemo.ui.ChatFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.ChatVideo.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.adapter.OrderlistAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getQuote", QueryQuote.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.frag.TabHudongFrag.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.Bage.class),
        }));

        // MAIN thread, priority 0, sticky true: on registering, this subscriber also receives the
        // last sticky ChongZhiData already posted.
        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.aty.BindCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("ggggg", Event.ChongZhiData.class, ThreadMode.MAIN, 0, true),
        }));

        // Methods can share a name because EventBus resolves each by name plus event type; each
        // listed pair must exist on the class, or EventBus fails when resolving it.
        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.aty.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.ToJiaoyi.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshLogin.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.OpenShareMain.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.frag.TabIndexFrag.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getQuote", QueryQuote.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.hyphenate.chatuidemo.ui.ChatActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.SendCardChatFragment.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.DelChat.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshChatListLast.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshChatFragment.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.aty.OrderPCActivty.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getQuote", QueryQuote.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.hyphenate.chatuidemo.ui.ContactListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshContactListFragment.class),
        }));

        // One class can mix methods on the default POSTING mode with an explicit MAIN one.
        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.frag.TabJiaoyiFrag.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.ShowListPingCang.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshLogin.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.ShowJiaoyi.class),
            new SubscriberMethodInfo("getQuote", QueryQuote.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.hyphenate.chatuidemo.ui.ConversationListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshConversationListFragment.class),
            new SubscriberMethodInfo("onEventMainThread", VVEvents.DelChat.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.frag.JiaoyiFrag.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.ShowYiGouMai.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.valbeno.yueweipan.frag.MineFrag.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEventMainThread", VVEvents.RefreshLogin.class),
        }));

    }

    /**
     * put replaces an earlier entry for the same class, so each subscriber class must be listed in
     * a single call.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A null result means "not indexed", which makes EventBus fall back to finding the methods
        // itself.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
