/*
 * Key-value cache contract: put, get, membership test, removal and raw map access.
 */
package com.dravivan.print.util;

import java.util.Map;

public interface Cache<K, V> {
    void put(K key, V value);

    V get(K key);

    Map<K, V> getMap();

    boolean containsKey(Object key);

    V remove(Object key);
}
