package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of getTodayKLine, {"code", "msg", "data": TodayKLineData}.
 */
public class TodayKLine extends HttpResult<TodayKLineData> {
}
