package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of setStopProfitStopLossLimit, {"code", "msg"}; only the code is read.
 */
public class SetStopProfitStopLossLimit extends HttpResult<Object> {
}
