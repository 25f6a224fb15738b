/*
 * Public type for a login token response; create builds the package-private TokenModel, and the
 * three abstract accessors expose its data.
 */
package com.jalretor.domain.model.token;

public abstract class TokenResult {

    public static TokenResult create(String token, String territory_id, String userId) {
        return new TokenModel(token, territory_id, userId);
    }

    public abstract String token();

    public abstract String territory_id();

    public abstract String userId();

}
