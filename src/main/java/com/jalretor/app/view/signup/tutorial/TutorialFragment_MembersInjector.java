/*
 * Supplies TutorialFragment's tracker field from a Provider. injectMembers rejects a null fragment
 * with a NullPointerException, while the static injectTracker assigns without that check.
 */
package com.jalretor.app.view.signup.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalretor.app.tracker.Tracker;

public final class TutorialFragment_MembersInjector
    implements MembersInjector<TutorialFragment> {
  private final Provider<Tracker> trackerProvider;

  public TutorialFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    // This check runs only when assertions are enabled at runtime.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TutorialFragment> create(
      Provider<Tracker> trackerProvider) {
    return new TutorialFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TutorialFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share one Tracker depends on how the
    // provider is scoped.
    instance.tracker = trackerProvider.get();
  }

  public static void injectTracker(
      TutorialFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
