/*
 * Immutable event pairing a location with whether a user request produced it, both fixed at
 * construction.
 */
package com.jalretor.domain.event;

import com.jalretor.domain.model.map.LatLngModel;

public class LocationUpdateEvent {

  public final LatLngModel location;
  public final boolean userInitiated;

  /**
   * The one-argument form always marks the update as not user-initiated.
   */
  public LocationUpdateEvent(LatLngModel location) {
    this.location = location;
    this.userInitiated = false;
  }

  public LocationUpdateEvent(LatLngModel location, boolean userInitiated) {
    this.location = location;
    this.userInitiated = userInitiated;
  }

  /**
   * Prints only the location and leaves userInitiated out.
   */
  @Override
  public String toString() {
    return "LocationUpdateEvent{" +
        "location=" + location +
        '}';
  }
}
