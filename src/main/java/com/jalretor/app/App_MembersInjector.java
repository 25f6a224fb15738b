/*
 * Sets App's four injected fields from their providers, in the order processLife, tracker,
 * location, sessionHeaders, when AppComponent.inject(App) runs during App.onCreate. The static
 * helpers set one field each for processLife, tracker and location; sessionHeaders is set only
 * through injectMembers.
 */
package com.jalretor.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.domain.location.LocationHelper;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<IntPreference> processLifeProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LocationHelper> locationProvider;

  private final Provider<SessionHeaders> sessionHeadersProvider;

  public App_MembersInjector(
      Provider<IntPreference> processLifeProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationHelper> locationProvider,
      Provider<SessionHeaders> sessionHeadersProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert processLifeProvider != null;
    this.processLifeProvider = processLifeProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert sessionHeadersProvider != null;
    this.sessionHeadersProvider = sessionHeadersProvider;
  }

  public static MembersInjector<App> create(
      Provider<IntPreference> processLifeProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationHelper> locationProvider,
      Provider<SessionHeaders> sessionHeadersProvider) {
    return new App_MembersInjector(processLifeProvider, trackerProvider, locationProvider, sessionHeadersProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null App fails fast here with a NullPointerException carrying this message rather than on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.processLife = processLifeProvider.get();
    instance.tracker = trackerProvider.get();
    instance.location = locationProvider.get();
    // App.plusAuth casts this value to SessionDelegate, so the provided SessionHeaders must
    // implement that type or sign-in throws ClassCastException.
    instance.sessionHeaders = sessionHeadersProvider.get();
  }

  public static void injectProcessLife(App instance, Provider<IntPreference> processLifeProvider) {
    instance.processLife = processLifeProvider.get();
  }

  public static void injectTracker(App instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLocation(App instance, Provider<LocationHelper> locationProvider) {
    instance.location = locationProvider.get();
  }
}
