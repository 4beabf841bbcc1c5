/*
 * Two-level cache over MemoryCache and DiskCache, steered by a static CacheStrategy. Writes,
 * removals and clears go only to the layers the strategy names. Reads under ALL or MEMORY try
 * memory first, then fall back to disk and copy a disk hit into memory. The single instance is
 * built lazily, and its constructor needs BaseApplication already created. Because the strategy is
 * static and read on every call, changing it changes how the one shared instance behaves for every
 * caller.
 */
package com.framework.common.cache;

import android.support.annotation.NonNull;

import com.framework.common.BaseApplication;

import timber.log.Timber;

/**
 * 缓存管理
 */
public final class CacheManager implements ICache {

    public static enum CacheStrategy {
        ALL, DISK, MEMORY;
    }

    /**
     * Defaults to ALL and is read on every operation rather than fixed at construction.
     */
    private static CacheStrategy cacheStrategy = CacheStrategy.ALL;

    private MemoryCache memoryCache;
    private DiskCache diskCache;
    /**
     * volatile so that double-checked locking lets other threads see a fully constructed instance.
     */
    private static volatile CacheManager INSTANCE;

    /**
     * DiskCache is given BaseApplication.getInstance(), which throws if the application has not
     * been created yet.
     */
    private CacheManager() {
        diskCache = new DiskCache(BaseApplication.getInstance());
        memoryCache = MemoryCache.getInstance();
    }

    /**
     * Only switches the strategy; entries already stored in the other layer are neither moved nor
     * cleared.
     */
    public static void init(CacheStrategy strategy) {
        cacheStrategy = strategy;
    }

    public static CacheManager getInstance() {
        // 双重检查加锁的懒加载单例
        if (INSTANCE == null) {
            synchronized (CacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CacheManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Sets the strategy on every call, even when the instance already exists, so getInstance(DISK)
     * switches the mode for all users.
     */
    public static CacheManager getInstance(CacheStrategy strategy) {
        init(strategy);
        if (INSTANCE == null) {
            synchronized (CacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CacheManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Copies the disk value into memory whatever the strategy. A missing disk entry leaves any
     * existing memory entry untouched.
     */
    public void resetFromDisk(String key) {
        //从磁盘缓存强制获取
        String diskJson = diskCache.get(key);

        //判断diskJson是否存在
        if (diskJson != null) {
            Timber.d("缓存磁盘数据到内存中");
            memoryCache.put(key, diskJson);
        } else {
            Timber.d("缓存磁盘不存在，请重新获取数据");
        }
    }

    // -----------------------------Implement ICache method-----------------------------

    @Override
    public synchronized void put(@NonNull String key, Object value) {
        // Only put is synchronized; get, contains, remove and clear are not. Under ALL, memory is
        // written before disk.
        if (cacheStrategy == CacheStrategy.ALL) {
            Timber.d("存储磁盘和内存缓存");
            memoryCache.put(key, value);
            diskCache.put(key, value);
        } else if (cacheStrategy == CacheStrategy.DISK) {
            Timber.d("存储磁盘缓存");
            diskCache.put(key, value);
        } else if (cacheStrategy == CacheStrategy.MEMORY) {
            Timber.d("存储内存缓存");
            memoryCache.put(key, value);
        }
    }

    //从磁盘强制获取
    public String getFromDisk(@NonNull String key) {
        // Bypasses memory and ignores the strategy.
        return diskCache.get(key);
    }

    @Override
    public Object get(@NonNull String key) {
        Object value = null;
        // Only DISK skips memory. MEMORY still falls back to disk: if a key is missing from memory
        // but present on disk, the disk string is returned and stored in memory.
        if (cacheStrategy == CacheStrategy.DISK) {
            Timber.d("获取磁盘缓存");
            value = diskCache.get(key);
        } else {
            Timber.d("获取内存缓存");
            value = memoryCache.get(key);
            // A disk hit yields a String, so a non-String object put earlier comes back in its
            // stored string form, not as the original type.
            if (value == null) {
                Timber.d("内存缓存不存在，获取磁盘缓存");
                String diskJson = diskCache.get(key);

                //判断diskJson是否存在
                if (diskJson != null) {
                    Timber.d("缓存磁盘数据到内存中");
                    memoryCache.put(key, diskCache.get(key));
                    value = diskJson;
                } else {
                    Timber.d("缓存磁盘不存在，请重新获取数据");
                }
            }
        }
        return value;
    }

    @Override
    public boolean contains(@NonNull String key) {
        boolean result;
        // Under MEMORY only memory is checked, whereas get also falls back to disk, so contains
        // can return false while get returns a value.
        if (cacheStrategy == CacheStrategy.ALL) {
            result = memoryCache.contains(key) || diskCache.contains(key);
        } else if (cacheStrategy == CacheStrategy.DISK) {
            result = diskCache.contains(key);
        } else {
            result = memoryCache.contains(key);
        }
        return result;
    }

    @Override
    public void remove(@NonNull String key) {
        // Other layers are left alone. Under MEMORY, remove keeps the disk copy, and the next get
        // loads it back into memory.
        if (cacheStrategy == CacheStrategy.ALL) {
            memoryCache.remove(key);
            diskCache.remove(key);
        } else if (cacheStrategy == CacheStrategy.DISK) {
            diskCache.remove(key);
        } else if (cacheStrategy == CacheStrategy.MEMORY) {
            memoryCache.remove(key);
        }
    }

    @Override
    public void clear() {
        if (cacheStrategy == CacheStrategy.ALL) {
            memoryCache.clear();
            diskCache.clear();
        } else if (cacheStrategy == CacheStrategy.DISK) {
            diskCache.clear();
        } else if (cacheStrategy == CacheStrategy.MEMORY) {
            memoryCache.clear();
        }
    }

}
