/*
 * Fills the tracker and fromLandingPage fields of a ZoomerReferrerReceiver from their providers,
 * all at once via injectMembers or one at a time via the static helpers.
 */
package com.jalretor.app.service;

import dagger.MembersInjector;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;

import javax.inject.Provider;

public final class ZoomerReferrerReceiver_MembersInjector implements MembersInjector<ZoomerReferrerReceiver> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<BooleanPreference> fromLandingPageProvider;

  public ZoomerReferrerReceiver_MembersInjector(Provider<Tracker> trackerProvider, Provider<BooleanPreference> fromLandingPageProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;  
    assert fromLandingPageProvider != null;
    this.fromLandingPageProvider = fromLandingPageProvider;
  }

  @Override
  public void injectMembers(ZoomerReferrerReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.fromLandingPage = fromLandingPageProvider.get();
  }

  /**
   * Returns a fresh injector each time, holding only the two providers it is given.
   */
  public static MembersInjector<ZoomerReferrerReceiver> create(Provider<Tracker> trackerProvider, Provider<BooleanPreference> fromLandingPageProvider) {  
    return new ZoomerReferrerReceiver_MembersInjector(trackerProvider, fromLandingPageProvider);
  }

  /**
   * These helpers set a single field and skip the null check on the instance.
   */
  public static void injectFromLandingPage(ZoomerReferrerReceiver instance, Provider<BooleanPreference> fromLandingPageProvider) {
    instance.fromLandingPage = fromLandingPageProvider.get();
  }

  public static void injectTracker(ZoomerReferrerReceiver instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
