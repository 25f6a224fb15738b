/*
 * Receives an asynchronous result of type T or a DomainException.
 */
package com.jalretor.domain.callback;

public interface Callback2<T> {
    void onSuccess(T results);
    void onError(DomainException error);
}
