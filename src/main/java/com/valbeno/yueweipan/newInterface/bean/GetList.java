package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of product/getList, {"code", "msg", "data": GetListData}.
 */
public class GetList extends HttpResult<GetListData> {
}
