package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of queryQuote, {"code", "msg", "data": QueryQuoteData}; also the EventBus event the quote
 * screens subscribe to.
 */
public class QueryQuote extends HttpResult<QueryQuoteData> {
}
