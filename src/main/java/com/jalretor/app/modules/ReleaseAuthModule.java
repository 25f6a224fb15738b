/*
 * Builds the authenticated-scope realtime objects. Two PusherWrapper clients are made from
 * different token resources but the same Backend.url auth endpoint, and they also differ in the
 * last initialize argument. RealtimeSession combines them with an idle timer and the main-thread
 * executor. A TweakedTrackingConfig with fixed values comes from its own method.
 */
package com.jalretor.app.modules;

import android.app.Application;

import com.jalretor.app.R;
import com.jalretor.app.scope.AuthScope;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.realtime.IdleTimer;
import com.jalretor.domain.realtime.PusherClient;
import com.jalretor.domain.realtime.PusherWrapper;
import com.jalretor.domain.realtime.RealtimeConnection;
import com.jalretor.domain.realtime.RealtimeSession;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.TrackingConfig;
import com.jalretor.domain.tracking.TweakedTrackingConfig;

public class ReleaseAuthModule {

    /**
     * Both clients have type PusherClient, so only argument position separates the order client,
     * first, from the geodata client, second; swapping them still compiles.
     */
    @AuthScope RealtimeConnection provideDeliveryUpdateProvider(PusherClient orderDriver, PusherClient geoDriver,
                                                  IdleTimer idleTimer, MainThreadExecutor mainThreadExecutor) {

        return new RealtimeSession(orderDriver, geoDriver, idleTimer, mainThreadExecutor);
    }

    @AuthScope PusherClient providePusherOrderDriver(Application app, Tracker tracker) {
        String key = app.getString(R.string.pusher_token_order_release);
        String endpoint = Backend.url("https://geo.service.example/pusher/auth");

        PusherClient driver = new PusherWrapper(tracker);
        // initialize runs before the client is returned, so anything injected with it receives an
        // initialised client.
        driver.initialize(app, key, endpoint, false);

        return driver;
    }

    @AuthScope TrackingConfig provideCarUpdaterSettings() {
        return new TweakedTrackingConfig(7, 6000, 0.25F,
                true, true, true);
    }

    @AuthScope PusherClient providePusherDriver(Application app, Tracker tracker) {
        String key = app.getString(R.string.pusher_token_geodata_release);
        String endpoint = Backend.url("https://geo.service.example/pusher/auth");

        PusherClient driver = new PusherWrapper(tracker);
        driver.initialize(app, key, endpoint, true);

        return driver;
    }
}
