/*
 * Holds the twelve address values in final fields and answers the abstract accessors from them. It
 * also gives the record value semantics: equals and hashCode look at every field and treat nulls
 * as equal, so two responses parsed from the same JSON compare equal. The class adds no JSON
 * handling of its own.
 */
package com.jalretor.data.api.address;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
abstract class AddressResponseBase extends AddressResponse {
  /**
   * Every field may be null, including id and the coordinates; the boxed types let an absent JSON
   * key stay distinct from zero.
   */
  private final Integer id;
  private final String address1;
  private final String address2;
  private final String city;
  private final String state;
  private final String postalCode;
  private final Integer territoryId;
  private final String territoryName;
  private final Double latitude;
  private final Double longitude;
  private final String createdAt;
  private final String updatedAt;

  /**
   * Stores the arguments without checks; strings and boxed numbers are immutable and the fields
   * are final, so an instance cannot change after construction.
   */
  AddressResponseBase(
      Integer id,
      String address1,
      String address2,
      String city,
      String state,
      String postalCode,
      Integer territoryId,
      String territoryName,
      Double latitude,
      Double longitude,
      String createdAt,
      String updatedAt) {
    this.id = id;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.state = state;
    this.postalCode = postalCode;
    this.territoryId = territoryId;
    this.territoryName = territoryName;
    this.latitude = latitude;
    this.longitude = longitude;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public Integer id() {
    return id;
  }

  @SerializedName("address_1")
  @Override
  public String address1() {
    return address1;
  }

  @SerializedName("address_2")
  @Override
  public String address2() {
    return address2;
  }

  @Override
  public String city() {
    return city;
  }

  @SerializedName("state_province_region")
  @Override
  public String state() {
    return state;
  }

  @SerializedName("postal_code")
  @Override
  public String postalCode() {
    return postalCode;
  }

  @SerializedName("territory_id")
  @Override
  public Integer territoryId() {
    return territoryId;
  }

  @SerializedName("territory_name")
  @Override
  public String territoryName() {
    return territoryName;
  }

  @Override
  public Double latitude() {
    return latitude;
  }

  @Override
  public Double longitude() {
    return longitude;
  }

  @SerializedName("created_at")
  @Override
  public String createdAt() {
    return createdAt;
  }

  @SerializedName("updated_at")
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    // Lists all twelve fields; null values print as the word null through string concatenation.
    return "AddressResponseModel{"
        + "id=" + id
        + ", address1=" + address1
        + ", address2=" + address2
        + ", city=" + city
        + ", state=" + state
        + ", postalCode=" + postalCode
        + ", territoryId=" + territoryId
        + ", territoryName=" + territoryName
        + ", latitude=" + latitude
        + ", longitude=" + longitude
        + ", createdAt=" + createdAt
        + ", updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check accepts any AddressResponse and reads the other side through its accessors, so an
    // instance can equal a different subclass holding the same twelve values.
    if (o instanceof AddressResponse) {
      AddressResponse that = (AddressResponse) o;
      // Each clause compares null-safely: null equals only null, and otherwise equals() is
      // delegated, so the Double fields compare by Double.equals, under which 0.0 and -0.0 differ
      // and NaN equals NaN.
      return (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.address1 == null ? that.address1() == null : this.address1.equals(that.address1()))
           && (this.address2 == null ? that.address2() == null : this.address2.equals(that.address2()))
           && (this.city == null ? that.city() == null : this.city.equals(that.city()))
           && (this.state == null ? that.state() == null : this.state.equals(that.state()))
           && (this.postalCode == null ? that.postalCode() == null : this.postalCode.equals(that.postalCode()))
           && (this.territoryId == null ? that.territoryId() == null : this.territoryId.equals(that.territoryId()))
           && (this.territoryName == null ? that.territoryName() == null : this.territoryName.equals(that.territoryName()))
           && (this.latitude == null ? that.latitude() == null : this.latitude.equals(that.latitude()))
           && (this.longitude == null ? that.longitude() == null : this.longitude.equals(that.longitude()))
           && (this.createdAt == null ? that.createdAt() == null : this.createdAt.equals(that.createdAt()))
           && (this.updatedAt == null ? that.updatedAt() == null : this.updatedAt.equals(that.updatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's hash,
    // with null counting as 0; int overflow simply wraps. Starting from 1 with id null, h is
    // 1000003 after the first two steps. Objects that are equal get the same hash because both
    // methods use the same fields and null rules.
    int h = 1;
    h *= 1000003;
    h ^= (this.id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (this.address1 == null) ? 0 : this.address1.hashCode();
    h *= 1000003;
    h ^= (this.address2 == null) ? 0 : this.address2.hashCode();
    h *= 1000003;
    h ^= (this.city == null) ? 0 : this.city.hashCode();
    h *= 1000003;
    h ^= (this.state == null) ? 0 : this.state.hashCode();
    h *= 1000003;
    h ^= (this.postalCode == null) ? 0 : this.postalCode.hashCode();
    h *= 1000003;
    h ^= (this.territoryId == null) ? 0 : this.territoryId.hashCode();
    h *= 1000003;
    h ^= (this.territoryName == null) ? 0 : this.territoryName.hashCode();
    h *= 1000003;
    h ^= (this.latitude == null) ? 0 : this.latitude.hashCode();
    h *= 1000003;
    h ^= (this.longitude == null) ? 0 : this.longitude.hashCode();
    h *= 1000003;
    h ^= (this.createdAt == null) ? 0 : this.createdAt.hashCode();
    h *= 1000003;
    // The order of steps matters: swapping the city and state values changes the result, because
    // each earlier value is multiplied again before the next XOR.
    h ^= (this.updatedAt == null) ? 0 : this.updatedAt.hashCode();
    return h;
  }

}
