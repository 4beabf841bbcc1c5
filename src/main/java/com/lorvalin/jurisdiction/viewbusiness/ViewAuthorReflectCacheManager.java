/*
 * Process-wide singleton cache from int keys to the annotated-field lists that
 * ViewAuthorityService stores per context hash code.
 */
package com.lorvalin.jurisdiction.viewbusiness;

import android.util.SparseArray;

import com.lorvalin.jurisdiction.models.FieldInfo;

import java.util.List;

public class ViewAuthorReflectCacheManager implements ICacheManager<List<FieldInfo>> {

    /**
     * Because the map is static, every caller shares one map. SparseArray stores int keys without
     * boxing them.
     */
    private static SparseArray<List<FieldInfo>> cacheMap = new SparseArray<>();

    private static ViewAuthorReflectCacheManager helper;

    private ViewAuthorReflectCacheManager() {

    }


    public static synchronized ViewAuthorReflectCacheManager get() {
        if (helper == null) {
            helper = new ViewAuthorReflectCacheManager();
        }
        if (cacheMap == null) {
            cacheMap = new SparseArray<>();
        }
        return helper;
    }


    @Override
    public synchronized List<FieldInfo> readCache(int key) {
        return cacheMap.get(key);
    }


    @Override
    public synchronized void writeCache(int key, List<FieldInfo> object) {
        cacheMap.put(key, object);
    }


    @Override
    public synchronized void remove(int key) {
        cacheMap.remove(key);
    }
}
