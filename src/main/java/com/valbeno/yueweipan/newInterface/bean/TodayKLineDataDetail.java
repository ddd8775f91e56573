package com.valbeno.yueweipan.newInterface.bean;

/**
 * One product's entry in TodayKLineData; nothing in the app reads its fields.
 */
public class TodayKLineDataDetail {
}
