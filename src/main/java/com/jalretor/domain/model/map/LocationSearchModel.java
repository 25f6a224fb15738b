/*
 * Public entry point for a named search result: create builds AutoValue_LocationSearchModel, whose
 * constructor rejects any null argument, and typeAdapterFactory returns the Gson factory for its
 * JSON form with keys location, locationName and locationFullDescription.
 */
package com.jalretor.domain.model.map;

import android.os.Parcelable;

import com.google.gson.TypeAdapterFactory;

public abstract class LocationSearchModel implements Parcelable {
    public static LocationSearchModel create(LatLngModel location, String locationName, String locationFullDescription) {
        return new AutoValue_LocationSearchModel(location, locationName, locationFullDescription);
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return $AutoValue_LocationSearchModel.typeAdapterFactory();
    }

    public abstract LatLngModel location();
    public abstract String locationName();
    public abstract String locationFullDescription();
}
