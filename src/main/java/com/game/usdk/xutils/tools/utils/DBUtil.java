/*
 * Thin wrappers over private SharedPreferences files, where name picks the file and key picks the
 * entry. Writes use apply, so they reach memory at once and disk in the background, and a read
 * right after a write already sees the new value.
 */
package com.game.usdk.xutils.tools.utils;

import android.content.*;

public class DBUtil {
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return prefs(context, name).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return prefs(context, name).getString(key, defValue);
    }

    public static void setString(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }
}
