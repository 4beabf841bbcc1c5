/*
 * Keeps live object references in one process-wide map reached through getInstance; every method
 * locks the instance, so calls from several threads run one at a time. Entries last until removed
 * or cleared, and a null value is stored as is, so contains can be true while get returns null.
 */
package com.framework.common.cache;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存，保存对象本身
 */
public final class MemoryCache implements ICache {
    private static final MemoryCache INSTANCE = new MemoryCache();

    private final Map<String, Object> cache = new HashMap<>();

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void put(@NonNull String key, Object value) {
        cache.put(key, value);
    }

    @Override
    public synchronized Object get(@NonNull String key) {
        return cache.get(key);
    }

    @Override
    public synchronized boolean contains(@NonNull String key) {
        return cache.containsKey(key);
    }

    @Override
    public synchronized void remove(@NonNull String key) {
        cache.remove(key);
    }

    @Override
    public synchronized void clear() {
        cache.clear();
    }
}
