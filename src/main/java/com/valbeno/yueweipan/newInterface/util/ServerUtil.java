package com.valbeno.yueweipan.newInterface.util;

import android.content.Context;

import com.google.gson.Gson;
import com.valbeno.yueweipan.util.PreferencesUtils;

import java.util.TreeMap;

/**
 * Builds the signed body of the new API, as OrderPCActivty and OrderFinActivty write it out:
 * {"data": {key: value, ...}, "sign": MD5(json(data) + APP_SECRET), "token": token}. Both maps are
 * TreeMaps, so keys are written sorted and the signed JSON is stable.
 */
public class ServerUtil {

    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * The envelope of keys[i] = values[i] (keys and values may be null for an empty data) with the
     * stored token.
     */
    public static Object getTreeMapObject(Context context, String[] keys, Object[] values) {
        return getTreeMap(PreferencesUtils.getString(context, PreferencesUtils.TOKEN), keys, values);
    }

    /**
     * The envelope with an empty data and the given token.
     */
    public static Object getToken(String token) {
        return getTreeMap(token, null, null);
    }

    private static TreeMap<String, Object> getTreeMap(String token, String[] keys, Object[] values) {
        TreeMap<String, Object> tree = new TreeMap<>();
        TreeMap<String, Object> data = new TreeMap<>();
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                data.put(keys[i], values[i]);
            }
        }
        String dataJson = new Gson().toJson(data);
        tree.put("sign", MD5Util.encode(dataJson + APP_SECRET));
        tree.put("data", data);
        tree.put("token", token);
        return tree;
    }
}
