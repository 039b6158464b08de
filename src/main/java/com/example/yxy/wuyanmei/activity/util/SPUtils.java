/*
 * Reads and writes string and boolean values in a single private preferences file, where a missing
 * key reads as an empty string or false.
 */
package com.example.yxy.wuyanmei.activity.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences: login state, user values and the stored classification.
 */
public class SPUtils {

    private static final String NAME = "wuyanmei";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read made right after this sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
