/*
 * Immutable profile record with a user id, a territory id, an admin flag and a list of profile
 * Address values, all required. Equality and hashing cover all four fields. The address list is
 * compared with List.equals, so both its order and each element's own equals matter.
 */
package com.jalretor.domain.model.profile;

import java.util.List;

@SuppressWarnings("all")
abstract class AbstractMe extends Me {

  private final Integer id;
  private final Integer territoryId;
  private final Boolean admin;
  private final List<Address> addresses;

  AbstractMe(
      Integer id,
      Integer territoryId,
      Boolean admin,
      List<Address> addresses) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (territoryId == null) {
      throw new NullPointerException("Null territoryId");
    }
    this.territoryId = territoryId;
    if (admin == null) {
      throw new NullPointerException("Null admin");
    }
    this.admin = admin;
    // An empty list is allowed; only null is rejected. The list is stored as given, not copied.
    if (addresses == null) {
      throw new NullPointerException("Null addresses");
    }
    this.addresses = addresses;
  }

  @Override
  public Integer id() {
    return id;
  }

  @Override
  public Integer territoryId() {
    return territoryId;
  }

  @Override
  public Boolean admin() {
    return admin;
  }

  @Override
  public List<Address> addresses() {
    return addresses;
  }

  @Override
  public String toString() {
    return "MeModel{"
        + "id=" + id + ", "
        + "territoryId=" + territoryId + ", "
        + "admin=" + admin + ", "
        + "addresses=" + addresses
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Me) {
      Me that = (Me) o;
      return (this.id.equals(that.id()))
           && (this.territoryId.equals(that.territoryId()))
           && (this.admin.equals(that.admin()))
           && (this.addresses.equals(that.addresses()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme as the other models. For example, a change in admin
    // alone changes the result through Boolean.hashCode, which is 1231 for true and 1237 for
    // false.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.territoryId.hashCode();
    h *= 1000003;
    h ^= this.admin.hashCode();
    h *= 1000003;
    h ^= this.addresses.hashCode();
    return h;
  }

}
