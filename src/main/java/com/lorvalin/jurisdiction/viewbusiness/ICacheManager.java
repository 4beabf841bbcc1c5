/*
 * Int-keyed cache of values of type E, with read, write and remove.
 */
package com.lorvalin.jurisdiction.viewbusiness;

public interface ICacheManager<E> {
    E readCache(int key);

    void writeCache(int key, E object);

    void remove(int key);
}
