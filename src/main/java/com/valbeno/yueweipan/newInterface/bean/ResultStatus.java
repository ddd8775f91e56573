/*
 * Pairs each outcome with a message and a numeric code for responses. Because every constant is
 * one shared instance, the setters change that message or code for all later users of the
 * constant.
 */
package com.valbeno.yueweipan.newInterface.bean;

public enum ResultStatus {
    SUCCESS("请求成功", 200),
    ACCOUNT_PASSWORD_ERROR("用户名或密码错误", 600),
    PHONE_FORMAT_ERROR("请输入正确的手机号码格式", 601),
    ACCOUNT_EXIST_ERROR("当前用户已注册", 602),
    ACCOUNT_UNEXIST_ERROR("当前用户未注册", 603),
    IDENTIFY_ERROR("验证码错误", 604),
    ACCOUNT_DISABLE_ERROR("用户被禁用", 605),
    PASSWORD_ERROR("密码错误", 606),
    DATA_CANNOT_NULL("数据不能为空", 607),
    ILLEGAL_PARAMETER("非法参数", 700),
    ILLEGAL_SIGN("非法签名", 701),
    BAIBEI_API("百倍接口异常", 800),

    CLOSED_MARKET("休市时间", 1100),
    /**
     * These two share the same message and differ only in code, -99 against -100, so tell them
     * apart by constant or code, never by message.
     */
    BAIBEI_TOKEN_TIMEOUT("令牌失效", -99),
    TOKEN_TIMEOUT("令牌失效", -100),
    ERROR("请求失败", 500);

    private String statusMessage;
    private int statusCode;

    ResultStatus(String statusMessage, int statusCode) {
        this.statusMessage = statusMessage;
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
