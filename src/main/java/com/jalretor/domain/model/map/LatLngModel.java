/*
 * Public entry point for a coordinate pair with an isFromDevice flag: create builds the concrete
 * AutoValue_LatLngModel, and typeAdapterFactory returns the Gson factory that reads and writes it
 * as JSON.
 */
package com.jalretor.domain.model.map;

import android.os.Parcelable;

import com.google.gson.TypeAdapterFactory;

public abstract class LatLngModel implements Parcelable {
    public static LatLngModel create(double lat, double lng, boolean isFromDevice) {
        return new AutoValue_LatLngModel(lat, lng, isFromDevice);
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return $AutoValue_LatLngModel.typeAdapterFactory();
    }

    public abstract double lat();
    public abstract double lng();
    public abstract boolean isFromDevice();
}
