package com.jalretor.domain.auth;

import com.jalretor.data.api.ApiException;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.territory.TerritoryModel;

public interface LocationService {

  /**
   * Fetch the territory for the given lat/lng and, if requested, execute a reverse geo code
   * lookup to translate it into a human readable description.
   * @param latLng the user entered location
   * @param isCurrentLocation {@code true} to also look up a description of the location
   * @param callback the callback to return the location to the requester
   */
  void resolveLocation(LatLngModel latLng, boolean isCurrentLocation, LocationCallback callback);
  /**
   * Checks stored territory data for the coordinates.
   */
  boolean isPotentialDiner(double lat, double lng);

  interface LocationCallback {
    void error(ApiException error);
    /**
     * The description is empty when isCurrentLocation was false.
     */
    void locationInfo(TerritoryModel territoryModel, String description);
  }
}
