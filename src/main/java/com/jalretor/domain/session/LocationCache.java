package com.jalretor.domain.session;

import com.google.common.base.Optional;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.territory.TerritoryModel;

/**
 * Last chosen territory, location and name. City and region come from separate preferences.
 */
public interface LocationCache {
    Optional<LatLngModel> getLocation();
    void saveLocation(TerritoryModel territoryModel, LatLngModel location, String locationName);
    TerritoryModel getTerritory();
    String getLocationName();
    Optional<String> getCachedCity();
    Optional<String> getCachedRegion();
}
