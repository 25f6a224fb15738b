/*
 * Async read result: the value, or null with the exception that stopped it.
 */
package com.jalretor.data.cache;

public interface CacheCallback<T> {

    void done(T t, Exception e);
}
