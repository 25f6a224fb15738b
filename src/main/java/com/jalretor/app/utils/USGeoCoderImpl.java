/*
 * Looks up addresses through the platform Geocoder, either forward from a place name limited to
 * the bounds returned by MapUtils.getUSBounds, or in reverse from a coordinate pair. Both public
 * getLocations overloads go through queryLocations. It keeps only addresses that carry both
 * latitude and longitude and reports them once through the callback as a Geo. An IOException or an
 * empty filtered result ends in onError instead.
 */
package com.jalretor.app.utils;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLngBounds;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.ResultCallback;
import com.jalretor.domain.model.geo.Geo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class USGeoCoderImpl implements GeoCoder {

    private final Application application;
    private final Tracker tracker;

    public USGeoCoderImpl(final Application application,
                          final Tracker tracker) {
        this.application = application;
        this.tracker = tracker;
    }

    /**
     * byName picks the lookup mode: name is read only when it is true, and latitude/longitude only
     * when it is false.
     */
    private void queryLocations(boolean byName, String name, double latitude, double longitude, int limit, ResultCallback<Geo> callback) {

        final Geocoder geocoder = new Geocoder(application);

        List<Address> addresses = null;

        // One "No Results" error with code 0 is shared by the IOException path and the
        // empty-result path.
        ApiException error = new ApiException("No Results", 0);

        try {
            if (byName) {
                LatLngBounds us = MapUtils.getUSBounds();
                addresses = geocoder.getFromLocationName(name, limit, us.southwest.latitude,
                        us.southwest.longitude, us.northeast.latitude, us.northeast.longitude);
            } else {
                addresses = geocoder.getFromLocation(latitude, longitude, limit);
            }
        } catch (IOException e) {
            // The failure is logged as non-fatal and reported through the callback rather than
            // thrown, so the callback gets exactly one call.
            tracker.logNonFatalException("Exception", "getLocations",
                    TrackerUtils.wrapParam(e));
            callback.onError(error);
            return;
        }

        boolean found = false;
        final List<Address> list = new ArrayList<>();
        // A null result from the geocoder is treated like an empty list, so it ends in onError
        // rather than a NullPointerException.
        for (Address address : addresses != null ? addresses : new ArrayList<Address>()) {

            if (address.hasLatitude()
                    && address.hasLongitude()) {
                found = true;
                list.add(address);
            }
        }

        error = found ? null : error;

        if (!found) {
            callback.onError(error);
        } else {
            callback.onSuccess(Geo.create(list));
        }
    }

    @Override
    public void getLocations(double lat, double lng, int limit,
                             ResultCallback<Geo> callback) {

        // The empty name is ignored because byName is false.
        queryLocations(false, "", lat, lng, limit, callback);
    }

    @Override
    public void getLocations(String name, int limit,
                             ResultCallback<Geo> callback) {
        // The zero coordinates are ignored because byName is true.
        queryLocations(true, name, 0, 0, limit, callback);
    }
}
