/*
 * Immutable address record with an integer id, one address line, a territory id and coordinates,
 * all required. The constructor rejects each null in parameter order. toString, equals and
 * hashCode are all built from the same five fields, so they stay consistent with one another.
 */
package com.jalretor.domain.model.profile;

@SuppressWarnings("all")
abstract class AbstractAddress extends Address {

  private final Integer id;
  private final String address1;
  private final Integer territoryId;
  private final Double latitude;
  private final Double longitude;

  AbstractAddress(
      Integer id,
      String address1,
      Integer territoryId,
      Double latitude,
      Double longitude) {
    // The checks run in argument order, so when several values are null the message names the
    // first one, e.g. "Null id" even if latitude is also null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (address1 == null) {
      throw new NullPointerException("Null address1");
    }
    this.address1 = address1;
    if (territoryId == null) {
      throw new NullPointerException("Null territoryId");
    }
    this.territoryId = territoryId;
    if (latitude == null) {
      throw new NullPointerException("Null latitude");
    }
    this.latitude = latitude;
    if (longitude == null) {
      throw new NullPointerException("Null longitude");
    }
    this.longitude = longitude;
  }

  @Override
  public Integer id() {
    return id;
  }

  @Override
  public String address1() {
    return address1;
  }

  @Override
  public Integer territoryId() {
    return territoryId;
  }

  @Override
  public Double latitude() {
    return latitude;
  }

  @Override
  public Double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "AddressModel{"
        + "id=" + id + ", "
        + "address1=" + address1 + ", "
        + "territoryId=" + territoryId + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Address subclass and compares through its accessors. Double.equals compares bit
    // patterns, so 0.0 and -0.0 differ while NaN equals NaN.
    if (o instanceof Address) {
      Address that = (Address) o;
      return (this.id.equals(that.id()))
           && (this.address1.equals(that.address1()))
           && (this.territoryId.equals(that.territoryId()))
           && (this.latitude.equals(that.latitude()))
           && (this.longitude.equals(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, so field order affects
    // the result. Equal objects hash equally because the same fields feed equals.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.address1.hashCode();
    h *= 1000003;
    h ^= this.territoryId.hashCode();
    h *= 1000003;
    h ^= this.latitude.hashCode();
    h *= 1000003;
    h ^= this.longitude.hashCode();
    return h;
  }

}
