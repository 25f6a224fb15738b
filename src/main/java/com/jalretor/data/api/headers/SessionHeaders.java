/*
 * Supplies the diner token and phone; HeaderInterceptor sends each only when it is non-null.
 */
package com.jalretor.data.api.headers;

public interface SessionHeaders {
  String getToken();

  String getPhone();
}
