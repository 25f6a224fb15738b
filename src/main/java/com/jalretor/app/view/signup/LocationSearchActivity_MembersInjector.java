/*
 * Supplies LocationSearchActivity with its PlayServicesResolver and Tracker from Dagger providers
 * that are held from construction. injectMembers sets both fields in one pass. The two static
 * methods each set one field from a provider passed in.
 */
package com.jalretor.app.view.signup;

import dagger.MembersInjector;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.location.PlayServicesResolver;

import javax.inject.Provider;

public final class LocationSearchActivity_MembersInjector implements MembersInjector<LocationSearchActivity> {
  private final Provider<PlayServicesResolver> googleApiFailResolverProvider;
  private final Provider<Tracker> trackerProvider;

  public LocationSearchActivity_MembersInjector(
      Provider<PlayServicesResolver> googleApiFailResolverProvider,
      Provider<Tracker> trackerProvider) {
    // These null checks run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException at get().
    assert googleApiFailResolverProvider != null;
    this.googleApiFailResolverProvider = googleApiFailResolverProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<LocationSearchActivity> create(
      Provider<PlayServicesResolver> googleApiFailResolverProvider,
      Provider<Tracker> trackerProvider) {
    return new LocationSearchActivity_MembersInjector(
        googleApiFailResolverProvider, trackerProvider);
  }

  @Override
  public void injectMembers(LocationSearchActivity instance) {
    // A null activity is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The resolver is set first, then the tracker, and each get() runs again on every injection.
    instance.googleApiFailResolver = googleApiFailResolverProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static void injectGoogleApiFailResolver(
      LocationSearchActivity instance,
      Provider<PlayServicesResolver> googleApiFailResolverProvider) {
    instance.googleApiFailResolver = googleApiFailResolverProvider.get();
  }

  public static void injectTracker(LocationSearchActivity instance,
      Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
