package com.jalretor.data.api;

/**
 * Failure of an API request, with the HTTP status when one exists.
 */
public class ApiException extends Exception {
  /** Will be 0 when no response was received. */
  public final int statusCode;

  public ApiException(String detailMessage, int statusCode) {
    super(detailMessage);
    this.statusCode = statusCode;
  }
}
