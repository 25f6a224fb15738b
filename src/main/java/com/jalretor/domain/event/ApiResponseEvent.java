package com.jalretor.domain.event;

import com.jalretor.data.api.ApiException;

/**
 * Carries the ApiException of a 401 response, fixed at construction.
 */
public class ApiResponseEvent {

  public final ApiException exception;

  public ApiResponseEvent(ApiException exception) {
    this.exception = exception;
  }
}
