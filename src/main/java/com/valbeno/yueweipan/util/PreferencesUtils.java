package com.valbeno.yueweipan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one SharedPreferences file.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "yueweipan";

    /** the logged-in user's phone number */
    public static final String PHONE = "phone";
    /** the new API's token */
    public static final String TOKEN = "token";
    /** the old API's user id, sent as "userid" */
    public static final String USERID = "userid";
    /** true while a user is logged in */
    public static final String AUTO = "auto";
    /** true once the first-launch pages have been shown */
    public static final String FIRST = "first";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null.
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Whether a user is logged in.
     */
    public static boolean isAuto(Context context) {
        return getBoolean(context, AUTO, false);
    }
}
