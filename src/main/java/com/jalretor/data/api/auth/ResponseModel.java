/*
 * Declares a minimal response made of a success flag and a message. create builds
 * ResponseModelImpl, and typeAdapterFactory gives Gson the adapter that parses it.
 */
package com.jalretor.data.api.auth;

import com.google.gson.TypeAdapterFactory;

public abstract class ResponseModel {
  public abstract boolean success();
  public abstract String message();

  public static ResponseModel create(
      boolean success,
      String message
      ) {
    return new ResponseModelImpl(
        success,
        message
        );
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return ResponseModelImpl.typeAdapterFactory();
  }
}
