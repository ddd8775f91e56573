package com.valbeno.yueweipan.bean.httpresult;

/**
 * What every reply of the old API carries: {"success": boolean, "msg": String, ...}. Api checks
 * issuccess() before handing the raw reply on, and reports msg when it is false.
 */
public class BaseResult {

    private boolean success;
    private String msg;

    public boolean issuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
