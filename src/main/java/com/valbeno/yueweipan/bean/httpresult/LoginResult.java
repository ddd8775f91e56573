package com.valbeno.yueweipan.bean.httpresult;

/**
 * Login state kept in Global.mLoginResult; nothing reads its content.
 */
public class LoginResult extends BaseResult {
}
