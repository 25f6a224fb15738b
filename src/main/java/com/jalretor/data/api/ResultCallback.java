package com.jalretor.data.api;

/**
 * Receives the outcome of an asynchronous ApiService request.
 */
public interface ResultCallback<T> {
  /* Called with the parsed response on success. */
  void onSuccess(T data);

  /** Called when the returned data turned out to be unusable. */
  void onDataUnusable(String message);

  /* Called when the request fails. */
  void onError(ApiException apiException);
}
