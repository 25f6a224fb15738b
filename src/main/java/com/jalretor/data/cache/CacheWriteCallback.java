/*
 * Async write outcome: null on success, otherwise the exception.
 */
package com.jalretor.data.cache;

public interface CacheWriteCallback {

    void done(Exception e);
}
