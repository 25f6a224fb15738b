package com.jalretor.data.api;

/** Convenience class. */
public abstract class DefaultResultCallback<T> implements ResultCallback<T> {
  /**
   * Ignores unusable data by default.
   *
   * @param message optional warning message
   */
  @Override
  public void onDataUnusable(String message) { }
}
