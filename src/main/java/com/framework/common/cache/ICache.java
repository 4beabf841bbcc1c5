/*
 * Key-value cache contract: store, fetch, test or delete one non-null key, or empty everything.
 */
package com.framework.common.cache;

import android.support.annotation.NonNull;

/**
 * ICache interface
 */
public interface ICache {

    public void put(@NonNull String key, Object value);

    public Object get(@NonNull String key);

    public boolean contains(@NonNull String key);

    public void remove(@NonNull String key);

    public void clear();
}
