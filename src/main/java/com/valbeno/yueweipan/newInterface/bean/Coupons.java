package com.valbeno.yueweipan.newInterface.bean;

import java.util.List;

/**
 * Reply of coupons, {"code", "msg", "data": [Coupon]}.
 */
public class Coupons extends HttpResult<List<Coupon>> {
}
