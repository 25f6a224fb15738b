/*
 * Fills the Tracker field of a TrackingBottomView from a Provider. The view calls the app
 * component's inject from its constructors, so the field is set before layout inflation.
 */
package com.jalretor.app.view.main.tracking;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalretor.app.tracker.Tracker;

public final class TrackingBottomView_MembersInjector implements MembersInjector<TrackingBottomView> {
  private final Provider<Tracker> trackerProvider;

  public TrackingBottomView_MembersInjector(Provider<Tracker> trackerProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TrackingBottomView> create(Provider<Tracker> trackerProvider) {
      return new TrackingBottomView_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TrackingBottomView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() is made on each injection; whether it returns the same Tracker depends on the
    // provider's scope.
    instance.tracker = trackerProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does no explicit null check, so a null instance fails
   * with a plain NullPointerException on the assignment.
   */
  public static void injectTracker(TrackingBottomView instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
