package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of couponsCount, {"code", "msg", "data": {"list": [CouponsCountList]}}.
 */
public class CouponsCount extends HttpResult<CouponsCountData> {
}
