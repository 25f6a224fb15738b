/*
 * Object store keyed by string, offering blocking and callback-based put and get, a presence check
 * and a full clear.
 */
package com.jalretor.data.cache;

public interface CacheStore {

    void put(String key, Object obj);

    void putAsync(String key, Object obj, CacheWriteCallback callback);

    <T> T get(String key, Class<T> tClass);

    void getAsync(String key, Class tClass, CacheCallback callback);

    boolean contains(String key);

    void clear();
}
