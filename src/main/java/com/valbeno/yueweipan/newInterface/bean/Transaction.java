package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of transaction (buy), {"code", "msg"}; nothing in the app reads it.
 */
public class Transaction extends HttpResult<Object> {
}
