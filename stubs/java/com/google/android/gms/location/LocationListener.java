// Stand-in for Google Play services' location LocationListener (Play services is not on the
// device here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
