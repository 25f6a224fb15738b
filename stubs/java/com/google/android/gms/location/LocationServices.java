// Stand-in for Google Play services' LocationServices (Play services is not on the device here):
// the fused location API hands on to Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProvider();

    private LocationServices() {
    }
}
