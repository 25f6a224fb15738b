package com.jalretor.domain.session;

import com.google.common.base.Optional;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.territory.TerritoryModel;

/**
 * Last chosen territory, location and name. The stored token and phone come from their
 * preferences.
 */
public interface LocationCache {
    Optional<LatLngModel> getLocation();
    void saveLocation(TerritoryModel territoryModel, LatLngModel location, String locationName);
    TerritoryModel getTerritory();
    String getLocationName();
    Optional<String> getStoredToken();
    Optional<String> getStoredPhone();
}
