/*
 * Contract for getting the device location: permission checks and requests bound to an Activity, a
 * connect step, start and stop of periodic updates, and a cancellable one-shot request that
 * reports back through LocationCallback.
 */
package com.jalretor.domain.location;

import android.app.Activity;
import android.location.Location;

public interface LocationHelper {
    boolean hasLocationPermission(Activity host);

    void connect();

    boolean requestOneUpdate(Activity host, LocationCallback callback);

    void requestPeriodicUpdates(Activity host);

    void stopPeriodicUpdates();

    void requestPermission(Activity activity, int code);

    void cancel();

    interface LocationCallback {
        void onLocationUpdate(Location location);

        void onTimeout();
    }
}
