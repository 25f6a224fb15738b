/*
 * Adds identifying headers to each request passing through it. It replaces any existing User-Agent
 * with one built from the app version, OS version and device model. It adds the diner token and
 * phone from SessionHeaders only when each is non-null, then continues the chain with the rebuilt
 * request.
 */
package com.jalretor.data.api.headers;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {
  private final SessionHeaders sessionHeaders;
  private static String appVersion;
  private static int osVersion;
  private static String deviceModel;

  public HeaderInterceptor(SessionHeaders sessionHeaders, String appVersion, int osVersion, String deviceModel) {
    this.sessionHeaders = sessionHeaders;
    this.appVersion = appVersion;
    this.osVersion = osVersion;
    this.deviceModel = deviceModel;
  }

  public static String generateUserAgent() {
    return String.format("AcmeClient/%s (android %s; %s) ", appVersion, osVersion, deviceModel);
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request.Builder requestBuilder = chain.request().newBuilder();
    // Removing first leaves exactly one User-Agent, because addHeader appends rather than
    // replaces.
    requestBuilder.removeHeader("User-Agent");
    requestBuilder.addHeader("User-Agent", generateUserAgent());

    if (sessionHeaders.getToken() != null) {
      requestBuilder.addHeader("X-Diner-Token", sessionHeaders.getToken());
    }
    if (sessionHeaders.getPhone() != null) {
      requestBuilder.addHeader("X-Diner-Phone", sessionHeaders.getPhone());
    }

    return chain.proceed(requestBuilder.build());
  }
}
