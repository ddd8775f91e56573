/*
 * Validates login input: isPhoneNum accepts exactly 11 digits starting with 1 then 3, 5 or 8, and
 * isPassword accepts any string that is not blank after trimming; both need a non-null argument.
 */
package com.valbeno.yueweipan.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录界面判断
 */

public class LoginUtil {
    public static boolean isPhoneNum(String phoneNumber) {
        /**
         * 首位为1
         * 第二位为3或5或8
         * 其他位置可以为0-9
         */
        String reg_phoneNumber = "^[1][358][0-9]{9}$";
        //Pattern对正则表达式的编译表示。指定为字符串的正则表达式必须首先被编译为此类的实例
        Pattern phonePattern = Pattern.compile(reg_phoneNumber);
        //创建给定输入与此模式匹配的匹配器。
        Matcher phoneMatcher = phonePattern.matcher(phoneNumber);
        // matches() needs the whole string to fit, so 13812345678 passes while 14812345678 and the
        // 12-digit 138123456789 fail.
        return phoneMatcher.matches();
    }
    public static boolean isPassword(String password) {
        return password.trim().length() > 0;
    }
}
