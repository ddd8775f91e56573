/*
 * Gates log output on the static isDebug flag, which starts false and is public so callers can
 * switch it at runtime. The verbose methods forward to android.util.Log.v, using the fixed tag
 * 网络请求 when no tag is given and passing the throwable through in the three-argument form.
 * isApkInDebug works apart from isDebug, reading the debuggable bit from the application info of
 * the given context.
 */
package com.valbeno.yueweipan.newInterface.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Log统一管理类
 */
public class LogUtil {
    /**
     * Throwing here also stops reflection from creating an instance, so the class is used only
     * through its static members.
     */
    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean isDebug = false;// 是否需要打印日志

    private static final String TAG = "网络请求";

    // 默认tag的函数
    public static void i(String msg) {
        if (isDebug){
        }
    }

    public static void d(String msg) {
        if (isDebug){
        }
    }

    public static void e(String msg) {
        if (isDebug){
        }
    }

    public static void v(String msg) {
        if (isDebug){ Log.v(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (isDebug){
        }
    }

    // 自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug){
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug){
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug){ Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
        }
    }

    // 自定义tag并带异常的函数
    public static void i(String tag, String msg, Throwable tr) {
        if (isDebug){
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebug) {
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (isDebug){
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isDebug){ Log.v(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (isDebug) {
        }
    }

    private static final int logLevel = 0;

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is one bit, so masking with it and comparing with zero ignores every
            // other flag set on the application.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any failure while reading the application info, such as a null context, yields false
            // rather than an exception.
            return false;
        }
    }
}
