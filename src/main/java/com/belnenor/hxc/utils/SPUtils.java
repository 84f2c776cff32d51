/*
 * Saves and reads strings in one private SharedPreferences file that every key shares.
 */
package com.belnenor.hxc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息等字符串存在同一个 SharedPreferences 文件里
 */
public class SPUtils {

    private static final String FILE_NAME = "hxc_config";

    public static void saveString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply writes to disk in the background, so the call returns before the save finishes.
        sp.edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns defValue when the key has never been saved.
        return sp.getString(key, defValue);
    }
}
