/*
 * Dagger MembersInjector for RestaurantListBottomSheetFragment that sets its authSession field
 * from a Provider<Session>. injectMembers refuses a null fragment, while the static injectSession
 * assigns without that check.
 */
package com.jalretor.app.view.main.restaurant;

import dagger.MembersInjector;

import com.jalretor.domain.session.Session;

import javax.inject.Provider;

public final class RestaurantListBottomSheetFragment_MembersInjector implements MembersInjector<RestaurantListBottomSheetFragment> {
  private final Provider<Session> authSessionProvider;

  public RestaurantListBottomSheetFragment_MembersInjector(Provider<Session> authSessionProvider) {  
    // Checks only when Java assertions are enabled; otherwise a null provider fails at its first
    // get().
    assert authSessionProvider != null;
    this.authSessionProvider = authSessionProvider;
  }

  public static MembersInjector<RestaurantListBottomSheetFragment> create(Provider<Session> authSessionProvider) {  
    return new RestaurantListBottomSheetFragment_MembersInjector(authSessionProvider);
  }

  @Override
  public void injectMembers(RestaurantListBottomSheetFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read afresh on each injection, so whether the same Session returns depends
    // on its scope.
    instance.authSession = authSessionProvider.get();
  }

  public static void injectSession(RestaurantListBottomSheetFragment instance, Provider<Session> authSessionProvider) {  
    instance.authSession = authSessionProvider.get();
  }
}
