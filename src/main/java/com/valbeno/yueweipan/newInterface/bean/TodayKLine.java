package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of getTodayKLine, {"code", "msg", "data": TodayKLineData}.
 */
public class TodayKLine {

    private int code;
    private String msg;
    private TodayKLineData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public TodayKLineData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TodayKLine{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
