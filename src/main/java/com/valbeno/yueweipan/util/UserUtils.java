/*
 * Stores the logged-in user as key/value pairs in a java.util.Properties file named
 * C.USER.APP_CONFIG, inside the private directory returned by getDir with an empty name. It also
 * mirrors the login state into C.loginUid and C.login. Every write reads the whole file through
 * get, changes the in-memory copy, and rewrites the file through setProps, so each call is a full
 * read-modify-write with no locking. saveUser and cleanLoginInfo write and remove the same six
 * user.* keys, and getUserInfo reads them back. isClearUserInfo expires the saved login based on
 * the directory's age.
 */
package com.valbeno.yueweipan.util;

import android.content.Context;

import com.valbeno.yueweipan.bean.User;
import com.valbeno.yueweipan.config.C;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class UserUtils {

    /**
     * 保存用户信息
     *
     * @param context
     * @param user
     */
    public static void saveUser(Context context, final User user) {
        // Clearing first resets the static login state and drops the old keys. That costs one file
        // rewrite before the new values are written in a second one.
        cleanLoginInfo(context);
        C.loginUid = user.getUser_id();
        C.login = true;
        // An anonymous Properties filled in its initializer, merged into the file by set. Nickname
        // and password must be non-null because Properties rejects null values. A null icon is
        // stored as "", and a null token or number becomes the text "null" through String.valueOf.
        setProperties(context, new Properties() {
            {
                setProperty("user.id", String.valueOf(user.getUser_id()));
                setProperty("user.name", user.getUser_nickName());
                setProperty("user.password", user.getUser_password());
                setProperty("user.avator", user.getUser_icon() == null ? "" : user.getUser_icon());
                setProperty("user.token", String.valueOf(user.getToken_value()));
                setProperty("user.number", String.valueOf(user.getUser_vv_number()));
            }
        });
    }


    /**
     * 获取保存的用户信息
     *
     * @param context
     * @return
     */
    public static User getUserInfo(Context context) {
        User user = new User();
        // A missing or unreadable id gets 0 as the fallback; the other fields come back null when
        // their key is absent.
        user.setUser_id(StringUtils.toInt(getProperty(context, "user.id"), 0));
        user.setUser_nickName(getProperty(context, "user.name"));
        user.setUser_password(getProperty(context, "user.password"));
        user.setUser_icon(getProperty(context, "user.avator"));
        user.setToken_value(getProperty(context, "user.token"));
        user.setUser_vv_number(getProperty(context, "user.number"));
        LogUtils.i("UserUtils", "用户信息:   " + user.getUser_id());
        return user;
    }


    /**
     * Reloads the whole file on every call and returns null for an absent key.
     */
    public static String getProperty(Context context, String key) {
        return get(context).getProperty(key);
    }


    public static void setProperties(Context context, Properties ps) {
        set(context, ps);
    }

    /**
     * putAll overwrites keys that also appear in ps and keeps every other key already in the file.
     */
    public static void set(Context context, Properties ps) {
        Properties props = get(context);
        props.putAll(ps);
        setProps(props, context);
    }

    public static void setProperty(Context context, String key, String value) {
        Properties props = get(context);
        props.setProperty(key, value);
        setProps(props, context);
    }

    /**
     * Uses Hashtable.get rather than getProperty, and any failure, such as a non-String value, is
     * swallowed and yields null.
     */
    private static String getPropertyValue(Context context, String key) {
        String value = null;
        try {
            value = (String) get(context).get(key);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Any failure, including a missing file on first run, is swallowed and an empty Properties is
     * returned, so callers see no keys rather than an error.
     */
    private static Properties get(Context context) {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            fis = new FileInputStream(new File(context.getDir("", Context.MODE_PRIVATE), C.USER.APP_CONFIG));
            props.load(fis);
        } catch (Exception e) {
        } finally {
            try {
                // fis is null when opening failed; the resulting exception from close is swallowed
                // too.
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * 判断是否需要清除用户登录信息
     *
     */
    public static boolean isClearUserInfo(Context context) {
        boolean cleared = false;
        File dirConf = context.getDir("", Context.MODE_PRIVATE);

        // This is the directory's modification time, which changes when entries in it are added or
        // removed, not when an existing file is rewritten.
        long lastmodify = dirConf.lastModified();
        LogUtils.i("TIME", "lastmodify: " + lastmodify);
        LogUtils.i("TIME", "System.currentTimeMillis() : " + System.currentTimeMillis());
        LogUtils.i("TIME", "C.TIME_LOGIN_AGAIN: " + C.TIME_LOGIN_AGAIN);
        // The elapsed milliseconds are divided by 1000, so C.TIME_LOGIN_AGAIN is compared as
        // seconds. For example, a directory last changed 600 seconds ago clears the login when
        // that constant is below 600.
        if ((System.currentTimeMillis() - lastmodify) / 1000 > C.TIME_LOGIN_AGAIN) {
            cleanLoginInfo(context);
            cleared = true;
        }
        return cleared;
    }

    /**
     * 清除登录信息
     *
     */
    public static void cleanLoginInfo(Context context) {
        C.loginUid = 0;
        C.login = false;
        remove(context, "user.id", "user.name", "user.password", "user.avator", "user.token", "user.number");
    }


    /**
     * Keys that are not present are ignored, and the file is rewritten even if nothing was
     * removed.
     */
    public static void remove(Context context, String... key) {
        Properties props = get(context);
        for (String k : key)
            props.remove(k);
        setProps(props, context);
    }

    /**
     * FileOutputStream truncates the file, so props must hold every key to keep, which is why each
     * writer first loads the full set through get.
     */
    private static void setProps(Properties props, Context context) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(context.getDir("", Context.MODE_PRIVATE), C.USER.APP_CONFIG));
            props.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

}
