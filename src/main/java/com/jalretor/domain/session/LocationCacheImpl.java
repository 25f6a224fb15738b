/*
 * Keeps the chosen territory, location and location name in memory and mirrors them into a
 * CacheStore, so they outlive the instance. The constructor reloads whichever keys the cache
 * holds; otherwise the location stays absent, the territory stays not supported and the name stays
 * empty. The token and phone are read from their preferences on each call.
 */
package com.jalretor.domain.session;

import com.google.common.base.Optional;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.territory.TerritoryModel;

public class LocationCacheImpl implements LocationCache {

    private static final String CACHE_KEY_TERRITORY = "key.cache.model.territory";
    private static final String CACHE_KEY_LOCATION = "key.cache.model.location";
    private static final String CACHE_KEY_LOCATION_NAME = "key.cache.model.locationName";

    /**
     * Null until a location is saved or loaded, which getLocation reports as an absent Optional.
     */
    private LatLngModel location = null;
    private TerritoryModel territory = TerritoryModel.produceNotSupported();
    private String locationName = "";

    private final StringPreference tokenPref;
    private final StringPreference phonePref;
    private final CacheStore cache;

    public LocationCacheImpl(final StringPreference tokenPref,
                             final StringPreference phonePref,
                             final CacheStore cache) {
        this.tokenPref = tokenPref;
        this.phonePref = phonePref;
        this.cache = cache;

        // Each key is checked with contains before get, so any absent key leaves its field at the
        // default.
        if (this.cache.contains(CACHE_KEY_TERRITORY)) {
            territory = this.cache.get(CACHE_KEY_TERRITORY, TerritoryModel.class);
        }

        if (this.cache.contains(CACHE_KEY_LOCATION)) {
            location = this.cache.get(CACHE_KEY_LOCATION, LatLngModel.class);
        }

        if (this.cache.contains(CACHE_KEY_LOCATION_NAME)) {
            locationName = this.cache.get(CACHE_KEY_LOCATION_NAME, String.class);
            // saveLocation writes the raw name to the cache, and that name may be null, so it is
            // turned into an empty string here.
            locationName = locationName == null ? "" : locationName;
        }
    }

    @Override public Optional<LatLngModel> getLocation() {
        return Optional.fromNullable(location);
    }

    /**
     * Each value goes to both memory and cache. The token and phone are not touched here.
     */
    @Override public void saveLocation(TerritoryModel territory, LatLngModel location, String locationName) {
        this.territory = territory;
        cache.put(CACHE_KEY_TERRITORY, territory);
        this.locationName = locationName == null ? "" : locationName;
        cache.put(CACHE_KEY_LOCATION_NAME, locationName);
        this.location = location;
        cache.put(CACHE_KEY_LOCATION, location);
    }

    @Override
    public TerritoryModel getTerritory() {
        return territory;
    }

    @Override
    public String getLocationName() {
        // An empty name falls back to the territory description, so with nothing saved or cached
        // it reports the not-supported territory's description.
        if (locationName.isEmpty()) {
            return territory.description();
        }
        return locationName;
    }

    @Override
    public Optional<String> getStoredToken() {
        return Optional.fromNullable(tokenPref.get());
    }

    @Override
    public Optional<String> getStoredPhone() {
        return Optional.fromNullable(phonePref.get());
    }
}
