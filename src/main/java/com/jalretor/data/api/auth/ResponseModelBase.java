/*
 * Keeps the flag and the message in final fields and compares them by value. equals accepts any
 * ResponseModel through its accessors, and a null message equals only a null message.
 */
package com.jalretor.data.api.auth;

@SuppressWarnings("unused")
abstract class ResponseModelBase extends ResponseModel {
  private final boolean success;
  private final String message;

  ResponseModelBase(
      boolean success,
      String message) {
    this.success = success;
    this.message = message;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "ResponseModel{"
        + "success=" + success
        + ", message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ResponseModel) {
      ResponseModel that = (ResponseModel) o;
      return (this.success == that.success())
           && (this.message == null ? that.message() == null : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-then-XOR fold: success true gives 1001100 after two steps. The
    // message hash, or 0 for null, is then mixed in after one more multiply.
    int h = 1;
    h *= 1000003;
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= (this.message == null) ? 0 : this.message.hashCode();
    return h;
  }

}
