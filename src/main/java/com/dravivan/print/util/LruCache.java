/*
 * Cache backed by a LinkedHashMap in its default insertion order, holding at most 100 entries,
 * with each operation except getMap synchronized on that map. Reads do not change the order, so
 * eviction always drops the earliest inserted key still present.
 */
package com.dravivan.print.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements Cache<K, V> {

    private final Map<K, V> store = new LinkedHashMap<K, V>() {
        private static final long serialVersionUID = -3894209229668463829L;

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after every put: the put that brings the size to 101 removes the oldest
            // inserted entry.
            return size() > 100;
        }
    };

    @Override
    public void put(K key, V value) {
        synchronized (store) {
            store.put(key, value);
        }

    }

    @Override
    public V get(K key) {
        synchronized (store) {
            return store.get(key);
        }

    }


    @Override
    public Map<K, V> getMap() {
        // Returns the live map without locking, so a caller that iterates it should synchronize on
        // it as the other methods do.
        return store;
    }


    @Override
    public boolean containsKey(Object key) {
        synchronized (store) {
            return store.containsKey(key);
        }

    }

    @Override
    public V remove(Object key) {
        synchronized (store) {
            return store.remove(key);
        }
    }
}
