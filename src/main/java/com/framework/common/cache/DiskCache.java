/*
 * Stores cache entries as strings in one private preferences file; every DiskCache instance sees
 * the same entries because the file name is fixed and the application context is used.
 */
package com.framework.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.framework.common.utils.GsonUtil;

/**
 * 磁盘缓存：值以 json 文本保存在应用私有的 SharedPreferences 文件中（字符串原样保存）
 */
public final class DiskCache implements ICache {
    private static final String FILE_NAME = "disk_cache";

    private final SharedPreferences sp;

    public DiskCache(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void put(@NonNull String key, Object value) {
        // Storing null removes the key, so contains turns false rather than keeping an empty
        // entry.
        if (value == null) {
            remove(key);
            return;
        }
        // Strings go in untouched, so get cannot tell a stored String from JSON of another object;
        // callers parse as needed.
        String json = value instanceof String ? (String) value : GsonUtil.gson().toJson(value);
        // apply writes to disk in the background but updates the in-memory copy at once, so an
        // immediate get sees the value.
        sp.edit().putString(key, json).apply();
    }

    /**
     * 没有时为 null
     */
    @Override
    public String get(@NonNull String key) {
        return sp.getString(key, null);
    }

    @Override
    public boolean contains(@NonNull String key) {
        return sp.contains(key);
    }

    @Override
    public void remove(@NonNull String key) {
        sp.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        sp.edit().clear().apply();
    }
}
