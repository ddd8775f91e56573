package com.valbeno.yueweipan.util;

public class StringUtils {

    /**
     * True for null, "" and blanks only.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * The int in s, or defValue when s is not one.
     */
    public static int toInt(String s, int defValue) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
