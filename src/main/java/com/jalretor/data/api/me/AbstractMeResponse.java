/*
 * Stores the eight values of a MeResponse record and gives them value semantics. Every field is a
 * reference and may be null. Equals, hashCode and toString each take all eight fields in the same
 * order, and the getters return the stored objects as they are, including the addresses list.
 */
package com.jalretor.data.api.me;

import com.google.gson.annotations.SerializedName;
import com.jalretor.data.api.address.AddressResponse;

import java.util.List;

abstract class AbstractMeResponse extends MeResponse {

  /**
   * The id, territory id and admin flag are wrappers rather than primitives, so an absent JSON key
   * can be told apart from 0 or false.
   */
  private final Integer id;
  private final Integer territoryId;
  private final Boolean admin;
  private final String name;
  private final String phoneNumber;
  private final String createdAt;
  private final String updatedAt;
  private final List<AddressResponse> addresses;

  /**
   * The addresses list is stored as passed. MeResponse.create runs it through ImmutableList.copyOf
   * first, while the JSON adapter stores the parsed list directly.
   */
  AbstractMeResponse(Integer id,
                     Integer territoryId,
                     Boolean admin,
                     String name,
                     String phoneNumber,
                     String createdAt,
                     String updatedAt,
                     List<AddressResponse> addresses) {
    this.id = id;
    this.territoryId = territoryId;
    this.admin = admin;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.addresses = addresses;
  }

  @Override
  public List<AddressResponse> addresses() {
    // Hands out the stored list itself, so any change made through it shows up in this object's
    // equals, hashCode and toString.
    return addresses;
  }

  @Override
  public Boolean admin() {
    return admin;
  }

  @Override
  @SerializedName("created_at")
  public String createdAt() {
    return createdAt;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any MeResponse through its accessors. The addresses are matched with
    // List.equals, so the same elements in the same order are equal whether the list came from
    // create or from JSON.
    if (o instanceof MeResponse) {
      MeResponse that = (MeResponse) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id())) &&
          ((this.territoryId == null) ? (that.territoryId() == null) : this.territoryId.equals(that.territoryId())) &&
          ((this.admin == null) ? (that.admin() == null) : this.admin.equals(that.admin())) &&
          ((this.name == null) ? (that.name() == null) : this.name.equals(that.name())) &&
          ((this.phoneNumber == null) ? (that.phoneNumber() == null) : this.phoneNumber.equals(that.phoneNumber())) &&
          ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt())) &&
          ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt())) &&
          ((this.addresses == null) ? (that.addresses() == null) : this.addresses.equals(that.addresses()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 before mixing in the next field, so field order matters:
    // swapping the id and territory id values can change the hash. A null field contributes 0.
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (territoryId == null) ? 0 : this.territoryId.hashCode();
    h *= 1000003;
    h ^= (admin == null) ? 0 : this.admin.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    h *= 1000003;
    h ^= (addresses == null) ? 0 : this.addresses.hashCode();
    return h;
  }

  @Override
  public Integer id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  @SerializedName("phone_number")
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  @SerializedName("territory_id")
  public Integer territoryId() {
    return territoryId;
  }

  @Override
  public String toString() {
    // The label reads MeResponseModel, not the class name, and the addresses appear through the
    // list's own toString.
    return "MeResponseModel{"
        + "id=" + id + ", "
        + "territoryId=" + territoryId + ", "
        + "admin=" + admin + ", "
        + "name=" + name + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "addresses=" + addresses
        + "}";
  }

  @Override
  @SerializedName("updated_at")
  public String updatedAt() {
    return updatedAt;
  }

}
