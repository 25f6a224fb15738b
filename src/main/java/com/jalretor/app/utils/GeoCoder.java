/*
 * Looks up Geo results by text query or by coordinates, capped at limit, delivered through a
 * callback.
 */
package com.jalretor.app.utils;

import com.jalretor.data.api.ResultCallback;
import com.jalretor.domain.model.geo.Geo;

public interface GeoCoder {
	void getLocations(String query, int limit, ResultCallback<Geo> callback);
	void getLocations(double lat, double lng, int limit, ResultCallback<Geo> callback);
}
