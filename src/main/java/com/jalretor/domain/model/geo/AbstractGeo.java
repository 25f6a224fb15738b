/*
 * Holds a non-null list of Android Address results and gives Geo value semantics. Equality, hash
 * and text all come from that single list, so two Geo objects whose lists are equal are
 * interchangeable.
 */
package com.jalretor.domain.model.geo;

import android.location.Address;

import java.util.List;

@SuppressWarnings("all")
abstract class AbstractGeo extends Geo {

  private final List<Address> locations;

  AbstractGeo(
      List<Address> locations) {
    // Null is rejected once here, and the field is final, so locations() and hasAnyLocations()
    // never receive null.
    if (locations == null) {
      throw new NullPointerException("Null locations");
    }
    this.locations = locations;
  }

  @Override
  public List<Address> locations() {
    return locations;
  }

  @Override
  public String toString() {
    return "GeoModel{"
        + "locations=" + locations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Geo) {
      Geo that = (Geo) o;
      return (this.locations.equals(that.locations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For an empty list, whose hash is 1, this yields 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= this.locations.hashCode();
    return h;
  }

}
