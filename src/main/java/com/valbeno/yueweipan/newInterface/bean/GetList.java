package com.valbeno.yueweipan.newInterface.bean;

/**
 * Reply of product/getList, {"code", "msg", "data": GetListData}.
 */
public class GetList {

    private int code;
    private String msg;
    private GetListData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public GetListData getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetList{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
