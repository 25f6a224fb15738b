/*
 * Wraps a GoogleApiClient to deliver locations in two ways. Periodic balanced-power updates arrive
 * in this object's onLocationChanged. A one-shot high-accuracy request is bounded by a 10-second
 * Timer task. Both paths end in publishLocation, which stores the fix and posts a sticky
 * LocationUpdateEvent, flagged userInitiated only for the one-shot path. connect must be called
 * first: while disconnected, requests do nothing, and a resolvable failure saved in
 * onConnectionFailed is passed to the resolver on the next one-shot request. The one-shot state is
 * changed under this object's lock, because the location callback and the Timer thread race to
 * finish the request.
 */
package com.jalretor.domain.location;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.domain.event.LocationUpdateEvent;
import com.jalretor.domain.model.map.LatLngModel;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import de.greenrobot.event.EventBus;

public class PlayServicesLocationHelper implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, LocationHelper {
    private final GoogleApiClient apiClient;
    private final EventBus bus;
    private final com.jalretor.app.tracker.Tracker tracker;
    private final PlayServicesResolver resolver;
    /**
     * Holds the last connection failure that has a resolution. onConnected clears it and
     * requestOneUpdate reads it.
     */
    private ConnectionResult connectionResult;
    /**
     * Latest fix published by either path.
     */
    private LatLngModel lastLatLng;
    /**
     * Keeps this object from being registered twice for periodic updates, and limits removal to
     * the case where it is registered.
     */
    private boolean periodicActive;
    /**
     * Listener of the current one-shot request. Its callback checks its own identity against this
     * field, so fixes for an older request are dropped.
     */
    private LocationListener oneUpdateListener;
    // Timeout for one-shot location requests - after the timeout is reached the one shot request
    // will be cancelled.
    private Timer timer = new Timer();
    /**
     * Timeout of the current one-shot request. Its run method checks its identity against this
     * field in the same way.
     */
    private TimerTask timeoutTask;
    // Whether a one-shot location request is in flight
    private boolean requestInFlight;

    public PlayServicesLocationHelper(
            EventBus bus, Tracker tracker, GoogleApiClient client, PlayServicesResolver resolver) {
        this.bus = bus;
        this.tracker = tracker;
        this.apiClient = client;
        this.resolver = resolver;
    }

    private void publishLocation(Location location, boolean userInitiated) {
        lastLatLng = LatLngModel.create(location.getLatitude(), location.getLongitude(), true);
        // A sticky post keeps the latest event, so subscribers that register later still receive
        // the last location.
        bus.postSticky(new LocationUpdateEvent(lastLatLng, userInitiated));
    }

    /**
     * Cancels the timeout task and purges the timer so the cancelled task leaves the queue. It
     * then clears requestInFlight so a new one-shot can start. It relies on timeoutTask being set,
     * which holds whenever requestInFlight is true, since requestOneUpdate sets both under the
     * same lock. The method is reentrant, so the synchronized callbacks can call it.
     */
    final synchronized void cancelTimeout() {
        timeoutTask.cancel();
        timer.purge();
        requestInFlight = false;
    }

    @Override
    public void connect() {
        // Registered before apiClient.connect() so its callbacks reach this object.
        apiClient.registerConnectionCallbacks(this);
        apiClient.registerConnectionFailedListener(this);
        apiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logs; nothing here reconnects or clears periodicActive.
        Timber.e("onConnectionSuspended");
    }

    /**
     * Requests periodic location updates. If the apiClient
     * is not connected or if the location permission is not granted, this does nothing.
     */
    @Override
    public void requestPeriodicUpdates(Activity activity) {
        Timber.d("Requesting periodic updates");
        // Periodic registration needs a connected client, no active registration and a granted
        // fine-location permission.
        if (apiClient.isConnected() && !periodicActive && hasLocationPermission(activity)) {
            Timber.d("Requesting periodic updates - requested");
            periodicActive = true;
            LocationRequest request = new LocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            // The interval is 15 minutes (900000 ms), and updates come at most once a minute
            // (60000 ms).
            request.setFastestInterval(TimeUnit.MINUTES.toMillis(1)).setInterval(TimeUnit.MINUTES.toMillis(15));
            // Registering this object sends each periodic fix to onLocationChanged with
            // userInitiated false.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
        }
    }

    @Override
    public void requestPermission(final Activity activity, final int code) {
        // If the rationale should be shown, the permission is requested only from the dialog's
        // positive button. Otherwise it is requested at once. Either way the result reaches the
        // activity's permission callback with code.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            final Resources resources = activity.getResources();

            // Show a dialog - if positive, actually request it again!
            new AlertDialog.Builder(activity, R.style.ZoomerAlertDialogStyle)
                    .setTitle(resources.getString(R.string.dialog_permission_location_title))
                    .setMessage(resources.getString(R.string.dialog_permission_location_body))
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(
                                    activity,
                                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                    code);
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    code);
        }
    }

    /**
     * Event sent from the play services API when location is updated as part of a periodic
     * location update request.
     */
    @Override
    public void onLocationChanged(Location location) {
        Timber.d("onLocationChanged - periodic update");
        publishLocation(location, false);
    }

    @Override
    public void onConnected(Bundle bundle) {
        Timber.d("onConnected");
        // Clearing the saved failure stops a later one-shot request from starting a resolution.
        this.connectionResult = null;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Timber.e("onConnectionFailed: %s", result.toString());

        Map<String, String> labels;

        // Only resolvable failures are kept. Unresolvable ones are only tracked, so
        // requestOneUpdate does nothing further for them.
        if (result.hasResolution()) {
            this.connectionResult = result;
            labels = TrackerUtils.wrapParam("solvable", "true");
        } else {
            labels = TrackerUtils.wrapParam("solvable", "false");
        }

        tracker.logNonFatalException("Exception", "GoogleApi Connection Failed", labels);
    }

    @Override
    public synchronized boolean requestOneUpdate(Activity activity, final LocationCallback callback) {
        Timber.d("Requesting one update");

        if (!apiClient.isConnected()) {
            Timber.e("GoogleApiClient is not connected");
            if (connectionResult != null) {
                resolver.resolve(connectionResult, activity);
            }
            return false;
        }

        if (requestInFlight) {
            return false;
        }

        // Set before anything is registered. A second call in the meantime returns false instead
        // of replacing the listener and timeout.
        requestInFlight = true;
        Timber.d("Requesting one update - request made");

        // request a single update from the play services API - the listener is populated
        // anonymously.
        LocationRequest request = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Zero intervals and a single update ask for one fix as soon as possible. The
        // provider-side expiry of 10000 ms matches the Timer timeout below.
        request.setFastestInterval(0L)
                .setInterval(0L)
                .setNumUpdates(1)
                .setExpirationDuration(10000L);
        // Each request gets a new listener, which is what makes the identity check inside it able
        // to spot stale fixes.
        oneUpdateListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Timber.d("requestOneUpdate [update] - received [accuracy = %s, provider = %s]",
                        location.getAccuracy(), location.getProvider());

                synchronized (PlayServicesLocationHelper.this) {
                    // A fix after the timeout or cancel, or for an older request, is ignored.
                    if (!requestInFlight || oneUpdateListener != this) {
                        return;
                    }

                    // The listener is removed by hand as soon as the fix arrives.
                    LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);

                    // The callback runs while this object's lock is held, and it runs before the
                    // event is published.
                    if (callback != null) {
                        callback.onLocationUpdate(location);
                    }

                    publishLocation(location, true);
                    // Clears requestInFlight and stops the pending timeout, so the timeout task
                    // will neither fire nor pass its checks.
                    cancelTimeout();
                }
            }
        };
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, oneUpdateListener);

        // set the timeout for the request
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread, so it takes the same lock as the location callback
                // to decide which of the two finishes the request.
                synchronized (PlayServicesLocationHelper.this) {
                    // A timeout after a fix or cancel, or for an older request, is ignored.
                    if (!requestInFlight || timeoutTask != this) {
                        return;
                    }

                    Timber.d("Location timeout");

                    // Removal is skipped when the client has disconnected in the meantime.
                    if (apiClient.isConnected()) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, oneUpdateListener);
                    }

                    if (callback != null) {
                        // onTimeout is posted to the main looper because this task runs on the
                        // Timer's background thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onTimeout();
                            }
                        });
                    }

                    cancelTimeout();
                }
            }
        };

        // The timeout fires 10 seconds after the request unless a fix or cancel comes first.
        timer.schedule(timeoutTask, 10000L);
        return true;
    }

    @Override
    public void stopPeriodicUpdates() {
        Timber.d("Removing periodic updates");
        // Removal happens only when periodic updates were registered on a connected client.
        // Otherwise periodicActive keeps its value.
        if (apiClient.isConnected() && periodicActive) {
            Timber.d("Removing periodic updates - removed");
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            periodicActive = false;
        }
    }

    @Override
    public boolean hasLocationPermission(Activity activity) {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Cancels the current request if it is in flight.
     */
    @Override
    public synchronized void cancel() {
        // A cancelled request fires neither onLocationUpdate nor onTimeout, because both callbacks
        // give up once requestInFlight is false.
        if (requestInFlight) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, oneUpdateListener);
            cancelTimeout();
        }
    }
}
