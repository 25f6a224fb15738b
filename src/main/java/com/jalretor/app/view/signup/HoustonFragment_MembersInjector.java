/*
 * Writes a Tracker from its provider into HoustonFragment.tracker. This happens either through
 * injectMembers, which rejects a null fragment, or through the static injectTracker with a
 * caller-supplied provider.
 */
package com.jalretor.app.view.signup;

import dagger.MembersInjector;

import com.jalretor.app.tracker.Tracker;

import javax.inject.Provider;

public final class HoustonFragment_MembersInjector implements MembersInjector<HoustonFragment> {
  private final Provider<Tracker> trackerProvider;

  public HoustonFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later at get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<HoustonFragment> create(Provider<Tracker> trackerProvider) {
    return new HoustonFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(HoustonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so each injection fetches a new value from it.
    instance.tracker = trackerProvider.get();
  }

  public static void injectTracker(HoustonFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
