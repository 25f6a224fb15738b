/*
 * Builds the CarTracker for the auth scope: createCarTracker passes the main-thread executor,
 * tracking config, Gson and Tracker to a new CarPresenter. The @AuthScope annotation marks the
 * result for one instance per auth scope.
 */
package com.jalretor.app.modules;

import com.google.gson.Gson;
import com.jalretor.app.scope.AuthScope;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.CarPresenter;
import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.TrackingConfig;

public final class AuthUtilsModule {
  @AuthScope CarTracker createCarTracker(MainThreadExecutor mainThreadExecutor,
      TrackingConfig trackingConfig, Gson gson, Tracker tracker) {
    return new CarPresenter(mainThreadExecutor, trackingConfig, gson, tracker);
  }
}
