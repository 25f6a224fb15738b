/*
 * Holds the three driver values and gives them value semantics. Equality, hash code and the text
 * form all use id, first name and last name together, and null names are allowed throughout.
 */
package com.jalretor.data.api.driver;

import com.google.gson.annotations.SerializedName;

abstract class AbstractDriverResponse extends DriverResponse {

  private final long id;
  private final String firstName;
  private final String lastName;

  AbstractDriverResponse(long id, String firstName, String lastName) {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DriverResponse, not only this class, and compares through its accessors, so two
    // null names count as equal.
    if (o instanceof DriverResponse) {
      DriverResponse that = (DriverResponse) o;
      return (this.id == that.id()) &&
          ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName())) &&
          ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()));
    }
    return false;
  }

  @Override
  @SerializedName("first_name")
  public String firstName() {
    return firstName;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its two halves; for id 4294967303 (2^32 + 7) the
    // halves 1 and 7 give 6.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : this.lastName.hashCode();
    return h;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  @SerializedName("last_name")
  public String lastName() {
    return lastName;
  }

  @Override
  public String toString() {
    return "DriverResponseModel{"
        + "id=" + id + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName
        + "}";
  }

}
