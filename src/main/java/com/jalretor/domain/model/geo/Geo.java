/*
 * Abstract value type wrapping a list of Android Address results; create() builds the GeoImpl
 * implementation, which rejects a null list.
 */
package com.jalretor.domain.model.geo;

import android.location.Address;

import java.util.List;

public abstract class Geo {

  public abstract List<Address> locations();

  public boolean hasAnyLocations() {
    return locations().size() > 0;
  }

  public static Geo create(List<Address> locations) {
    return new GeoImpl(locations);
  }

}
