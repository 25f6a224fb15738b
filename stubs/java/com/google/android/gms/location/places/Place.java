// Stand-in for Google Play services' legacy Places Place (not served here).
package com.google.android.gms.location.places;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.maps.model.LatLng;

public interface Place extends Freezable<Place> {
    LatLng getLatLng();
}
