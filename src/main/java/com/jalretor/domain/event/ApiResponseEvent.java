package com.jalretor.domain.event;

import com.jalretor.data.api.ApiException;

/**
 * Carries an ApiException as its response, fixed at construction.
 */
public class ApiResponseEvent {

  public final ApiException response;

  public ApiResponseEvent(ApiException response) {
    this.response = response;
  }
}
