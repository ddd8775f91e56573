package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryMyBuyList, {"code", "msg", "data": {"list": [QueryMyBuyList]}}.
 */
public class QueryMyBuy extends HttpResult<QueryMyBuyData> {
}
