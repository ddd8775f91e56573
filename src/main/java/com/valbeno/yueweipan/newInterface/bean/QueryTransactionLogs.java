package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryTransactionLogList, {"code", "msg", "data": QueryTransactionLogsData}.
 */
public class QueryTransactionLogs extends HttpResult<QueryTransactionLogsData> {
}
