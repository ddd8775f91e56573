/*
 * Nests static holder classes with public fields and no methods. The classes without fields, such
 * as DelChat or RefreshLogin, can only be told apart by their type. The others carry values such
 * as ids, counts, flags or lists.
 */
package com.valbeno.yueweipan.util;

import com.valbeno.yueweipan.newInterface.bean.GetListProduct;
import com.valbeno.yueweipan.newInterface.bean.QueryMyBuyList;

import java.util.List;

public class VVEvents {


    public static class ChatVideo {
        public String id;
    }

    public static class DelChat {


    }
    public static class RefreshChatListLast {
    }

    public static class Bage {
        public int num;
    }

    public static class RefreshConversationListFragment {
        public boolean justRefresh;
    }
    public static class RefreshContactListFragment {

        public boolean justRefresh;
    }

    public static class RefreshChatFragment {
    }

    public static class SendCardChatFragment {
        public String userid;
    }

    public static class OpenShareMain {
    }
    public static class RefreshLogin {
    }

    public static class ToJiaoyi {
    }

    public static class ShowYiGouMai {
    }

    /**
     * position and the several lists are plain fields; nothing here checks that position fits in
     * dataList or that the lists have matching lengths.
     */
    public static class ShowJiaoyi {
        public int type;
        public String productId;
        public int position;

        public List<String> topLimits;
        public List<String> bottomLimits;
        public List<GetListProduct> dataList;
        public List<String> hand;
        public List<String> conponHand;
    }

    /**
     * Bundles a QueryMyBuyList with an order id, a type code, a text and an int, all set by
     * whoever creates it.
     */
    public static class ShowListPingCang {
        public QueryMyBuyList data;
        public int type;
        public String orderId;
        public String des;
        public int zhangdie;
    }

    /**
     * Two doubles set and read directly, with no computation here.
     */
    public static class SendXianJiaYinKui {
        public double xianjia;
        public double yinkui;
    }


    public static class ShowShouCang {
        public boolean isDel;
    }

}
