package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of stopTransaction, {"code", "msg"}; only the code is read.
 */
public class StopTransaction extends HttpResult<Object> {
}
