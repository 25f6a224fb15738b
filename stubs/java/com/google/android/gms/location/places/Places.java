// Stand-in for Google Play services' legacy Places API entry point (not served, and the real one
// needs the Play services app): GeoDataApi searches the small place list of PlaceList.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API");
    public static final GeoDataApi GeoDataApi = new PlaceListGeoDataApi();

    private Places() {
    }
}
