// Stand-in for the fused location provider behind Google Play services' FusedLocationProviderApi
// (the fused provider lives in the Play services app, not present here): hands on to Android's
// LocationManager, listening on its GPS and network providers, so a run sets the device location
// the Android way.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FusedLocationProvider implements FusedLocationProviderApi {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Map<LocationListener, Registration> registrations = new ConcurrentHashMap<>();

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                        LocationListener listener) {
        removeLocationUpdates(client, listener);
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Registration registration = new Registration(manager(client), request, listener, looper);
        registrations.put(listener, registration);
        registration.start();
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        Registration registration = listener == null ? null : registrations.remove(listener);
        if (registration != null) {
            registration.stop();
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** One request: a platform listener on each provider, ended by numUpdates or expiry. */
    private final class Registration implements android.location.LocationListener, Runnable {
        private final LocationManager manager;
        private final LocationRequest request;
        private final LocationListener listener;
        private final Handler handler;
        private final long expiresAt;
        private int delivered;
        private boolean stopped;

        Registration(LocationManager manager, LocationRequest request, LocationListener listener, Looper looper) {
            this.manager = manager;
            this.request = request;
            this.listener = listener;
            this.handler = new Handler(looper);
            long now = SystemClock.elapsedRealtime();
            this.expiresAt = request.expirationDuration > Long.MAX_VALUE - now
                    ? Long.MAX_VALUE : now + request.expirationDuration;
        }

        void start() {
            // Unlike the fused provider, priority and smallest displacement are ignored: each
            // platform provider is asked at the smaller of interval and fastestInterval, with no
            // minimum distance.
            long minTime = Math.min(request.interval, request.fastestInterval);
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, minTime, 0f, this, handler.getLooper());
                }
            }
            if (expiresAt != Long.MAX_VALUE) {
                handler.postDelayed(this, request.expirationDuration);
            }
        }

        synchronized void stop() {
            stopped = true;
            handler.removeCallbacks(this);
            manager.removeUpdates(this);
        }

        @Override
        public void run() {
            // The request expired.
            registrations.remove(listener, this);
            stop();
        }

        @Override
        public void onLocationChanged(Location location) {
            synchronized (this) {
                if (stopped || SystemClock.elapsedRealtime() > expiresAt) return;
                if (++delivered >= request.numUpdates) {
                    registrations.remove(listener, this);
                    stop();
                }
            }
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
