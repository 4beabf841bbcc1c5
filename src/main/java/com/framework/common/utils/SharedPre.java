/*
 * Reads and writes one SharedPreferences file through static methods that share the sp field set
 * by init. Any getter or setter called before init throws NullPointerException.
 */
package com.framework.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，BaseApplication.onCreate 中 init 之后才能使用
 */
public final class SharedPre {
    private static SharedPreferences sp;

    private SharedPre() {
    }

    public static void init(Context context, String name) {
        // Using the application context keeps a passed-in Activity out of the static field;
        // calling init again switches to another file.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but later getters see the new value at once.
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
