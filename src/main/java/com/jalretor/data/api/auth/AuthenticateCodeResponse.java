/*
 * Declares a response record holding a success flag, a token, and territory and user ids as
 * strings. create builds the package-private AuthenticateCodeResponseImpl, and typeAdapterFactory
 * supplies its Gson binding.
 */
package com.jalretor.data.api.auth;

import com.google.gson.TypeAdapterFactory;

public abstract class AuthenticateCodeResponse {
  public abstract boolean success();
  public abstract String token();
  public abstract String territory_id();
  public abstract String user_id();

  public static AuthenticateCodeResponse create(
      boolean success,
      String token,
      String territory_id,
      String user_id
      ) {
    return new AuthenticateCodeResponseImpl(
        success,
        token,
        territory_id,
        user_id
        );
  }

  public static TypeAdapterFactory typeAdapterFactory() {
    return AuthenticateCodeResponseImpl.typeAdapterFactory();
  }
}
