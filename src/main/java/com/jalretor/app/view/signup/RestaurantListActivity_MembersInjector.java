/*
 * Injects the single PlayServicesResolver field of RestaurantListActivity from a Dagger provider.
 * This happens either through injectMembers or through the static injectGoogleApiFailResolver with
 * a provider the caller supplies.
 */
package com.jalretor.app.view.signup;

import dagger.MembersInjector;

import com.jalretor.domain.location.PlayServicesResolver;

import javax.inject.Provider;

public final class RestaurantListActivity_MembersInjector implements MembersInjector<RestaurantListActivity> {
  private final Provider<PlayServicesResolver> googleApiFailResolverProvider;

  public RestaurantListActivity_MembersInjector(
      Provider<PlayServicesResolver> googleApiFailResolverProvider) {
    // Enforced only with assertions enabled.
    assert googleApiFailResolverProvider != null;
    this.googleApiFailResolverProvider = googleApiFailResolverProvider;
  }

  public static MembersInjector<RestaurantListActivity> create(
      Provider<PlayServicesResolver> googleApiFailResolverProvider) {
    return new RestaurantListActivity_MembersInjector(googleApiFailResolverProvider);
  }

  @Override
  public void injectMembers(RestaurantListActivity instance) {
    // A null target is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on each injection; whether it returns a shared instance depends on how the
    // provider is bound.
    instance.googleApiFailResolver = googleApiFailResolverProvider.get();
  }

  public static void injectGoogleApiFailResolver(
      RestaurantListActivity instance,
      Provider<PlayServicesResolver> googleApiFailResolverProvider) {
    instance.googleApiFailResolver = googleApiFailResolverProvider.get();
  }
}
