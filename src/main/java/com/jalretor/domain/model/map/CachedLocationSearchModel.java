/*
 * Public face of the cached search results. Callers build an instance with create, get a new
 * instance holding another list with withLocations, and obtain the Gson factory with
 * typeAdapterFactory, all backed by AutoValue_CachedLocationSearchModel.
 */
package com.jalretor.domain.model.map;

import android.os.Parcelable;

import com.google.gson.TypeAdapterFactory;

import java.util.List;

public abstract class CachedLocationSearchModel implements Parcelable {
    public static CachedLocationSearchModel create(List<LocationSearchModel> locations) {
        // A null list throws NullPointerException in the constructor chain.
        return new AutoValue_CachedLocationSearchModel(locations);
    }

    public abstract List<LocationSearchModel> locations();

    public abstract CachedLocationSearchModel withLocations(List<LocationSearchModel> locations);

    public static TypeAdapterFactory typeAdapterFactory() {
        return $AutoValue_CachedLocationSearchModel.typeAdapterFactory();
    }
}
