/*
 * Dagger MembersInjector for RestaurantDetailActivity that holds a Provider<Tracker> and assigns
 * its result to the activity's tracker field. That field is written directly, so it must stay
 * non-private. The static injectTracker does the same assignment without the null check.
 */
package com.jalretor.app.view.main.restaurant;

import dagger.MembersInjector;

import com.jalretor.app.tracker.Tracker;

import javax.inject.Provider;

public final class RestaurantDetailActivity_MembersInjector implements MembersInjector<RestaurantDetailActivity> {
  private final Provider<Tracker> trackerProvider;

  public RestaurantDetailActivity_MembersInjector(Provider<Tracker> trackerProvider) {  
    // This assert checks only when Java assertions are enabled.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RestaurantDetailActivity> create(Provider<Tracker> trackerProvider) {  
    return new RestaurantDetailActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(RestaurantDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether the same Tracker comes back
    // depends on the provider's scope.
    instance.tracker = trackerProvider.get();
  }

  public static void injectTracker(RestaurantDetailActivity instance, Provider<Tracker> trackerProvider) {  
    instance.tracker = trackerProvider.get();
  }
}
