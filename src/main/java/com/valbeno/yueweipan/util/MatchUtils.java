/*
 * Validates phone and password strings with regular expressions, returning false for null. A phone
 * must be 11 digits: 1, then 3 to 9, then nine more digits, so 13912345678 passes and 12912345678
 * fails. A password must be 6 to 18 characters and end in a letter, digit or listed symbol, so
 * abc12! passes, abc1! fails on length and "abcdef " fails on its trailing space.
 */
package com.valbeno.yueweipan.util;

/**
 * Android: 匹配输入数据工具类
  */

public class MatchUtils {
    // 电话号码匹配
    private static String PHONEREG = "^1[3-9][0-9]\\d{8}$";
    // 密码 以特殊字符、数字或英文字母结尾
    private static String PASSWORDREG = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"0-9a-zA-Z]";
    // 密码 输入必须是6到18位字符串
    private static String PASSWORDLENGTH = ".{6,18}";


    /**
     * 判断电话号码
     */
    public static boolean isLicitAccount(String matcherStr) {

        if (matcherStr == null)
            return false;

        boolean result = matcherStr.matches(PHONEREG);

        return result;
    }



    /**
     * 判断密码是否合法
     */
    public static boolean isLicitPassword(String matcherStr) {

        if (matcherStr == null)
            return false;

        boolean result = matcherStr.matches(PASSWORDREG)
                && matcherStr.matches(PASSWORDLENGTH);

        return result;
    }




}
