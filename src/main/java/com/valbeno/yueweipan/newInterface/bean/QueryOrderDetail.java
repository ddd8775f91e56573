package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryOrderDetail, {"code", "msg", "data": QueryOrderDetailData}.
 */
public class QueryOrderDetail extends HttpResult<QueryOrderDetailData> {
}
