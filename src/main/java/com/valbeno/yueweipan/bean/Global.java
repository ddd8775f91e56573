/*
 * Keeps one static LoginResult reference that every part of the process reads and writes.
 */
package com.valbeno.yueweipan.bean;

import com.valbeno.yueweipan.bean.httpresult.LoginResult;

public class Global {

    public static LoginResult mLoginResult;
}
