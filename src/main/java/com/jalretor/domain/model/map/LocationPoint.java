/*
 * Defines the location point value: ten fields behind abstract accessors, and a create method and
 * Gson factory that both hand off to AutoValue_LocationPoint. It also has helpers that convert or
 * compare only the latitude and longitude.
 */
package com.jalretor.domain.model.map;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.mapbox.mapboxsdk.geometry.LatLng;

public abstract class LocationPoint {

    public static LocationPoint create(double lat, double lon, String time, long runId, long orderId, long territoryId, long driverId, double heading, double accuracy,
            double speed) {
        return new AutoValue_LocationPoint(lat, lon, time, runId, orderId, territoryId, driverId, heading, accuracy, speed);
    }

    public static TypeAdapterFactory typeAdapterFactory() {
        return AutoValue_LocationPoint.typeAdapterFactory();
    }

    public abstract double lat();

    public abstract double lon();

    public abstract String time();

    @SerializedName("order_id")
    public abstract long orderId();

    @SerializedName("run_id")
    public abstract long runId();

    @SerializedName("territory_id")
    public abstract long territoryId();

    @SerializedName("driver_id")
    public abstract long driverId();

    public abstract double heading();

    public abstract double accuracy();

    public abstract double speed();

    public abstract LocationPoint withHeading(double heading);

    /**
     * Builds a new Mapbox LatLng on every call from lat and lon alone, dropping heading, time and
     * the ids.
     */
    public LatLng getLatLng() {
        return new LatLng(lat(), lon());
    }

    /**
     * Compares with exact double equality and ignores every other field, so a point at 0.1 + 0.2
     * does not match one at 0.3, and a NaN coordinate matches nothing.
     */
    public boolean isLatLonEqualTo(LatLng latLng) {
        return lat() == latLng.getLatitude() && lon() == latLng.getLongitude();
    }

    public boolean isLatLonEqualTo(LocationPoint locationPoint) {
        return lat() == locationPoint.lat() && lon() == locationPoint.lon();
    }
}
