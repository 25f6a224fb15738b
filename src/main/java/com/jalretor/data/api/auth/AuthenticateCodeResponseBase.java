/*
 * Stores the four values in final fields and gives them value semantics. success is a primitive,
 * so unlike the three strings it can never be null.
 */
package com.jalretor.data.api.auth;

@SuppressWarnings("unused")
abstract class AuthenticateCodeResponseBase extends AuthenticateCodeResponse {
  private final boolean success;
  private final String token;
  private final String territory_id;
  private final String user_id;

  AuthenticateCodeResponseBase(
      boolean success,
      String token,
      String territory_id,
      String user_id) {
    this.success = success;
    this.token = token;
    this.territory_id = territory_id;
    this.user_id = user_id;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public String territory_id() {
    return territory_id;
  }

  @Override
  public String user_id() {
    return user_id;
  }

  @Override
  public String toString() {
    return "AuthenticateCodeResponseModel{"
        + "success=" + success
        + ", token=" + token
        + ", territory_id=" + territory_id
        + ", user_id=" + user_id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthenticateCodeResponse) {
      AuthenticateCodeResponse that = (AuthenticateCodeResponse) o;
      // success is compared with ==, the strings null-safely, and the other side is read through
      // its accessors, so any AuthenticateCodeResponse with the same four values counts as equal.
      return (this.success == that.success())
           && (this.token == null ? that.token() == null : this.token.equals(that.token()))
           && (this.territory_id == null ? that.territory_id() == null : this.territory_id.equals(that.territory_id()))
           && (this.user_id == null ? that.user_id() == null : this.user_id.equals(that.user_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as the other models: multiply by 1000003, then XOR. success adds 1231 for
    // true and 1237 for false, the values Boolean.hashCode uses. With success true, the first two
    // steps give 1000003 ^ 1231 = 1001100.
    int h = 1;
    h *= 1000003;
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= (this.token == null) ? 0 : this.token.hashCode();
    h *= 1000003;
    h ^= (this.territory_id == null) ? 0 : this.territory_id.hashCode();
    h *= 1000003;
    h ^= (this.user_id == null) ? 0 : this.user_id.hashCode();
    return h;
  }

}
