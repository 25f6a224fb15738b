/*
 * Fills the two fields of a MainActivityAuth from providers. injectMembers asks each provider for
 * a value on every call, loader first and then session, and throws NullPointerException for a null
 * instance. The static inject methods set one field each. The constructor's null checks are Java
 * asserts, so they run only when assertions are enabled.
 */
package com.jalretor.app.view.main;

import dagger.MembersInjector;

import com.jalretor.domain.session.Session;
import com.jalretor.domain.loader.profile.ProfileLoader;
import javax.inject.Provider;

public final class MainActivityAuth_MembersInjector
    implements MembersInjector<MainActivityAuth> {
  private final Provider<ProfileLoader> getMeDataUseCaseProvider;
  private final Provider<Session> sessionProvider;

  public MainActivityAuth_MembersInjector(
      Provider<ProfileLoader> getMeDataUseCaseProvider,
      Provider<Session> sessionProvider) {
    assert getMeDataUseCaseProvider != null;
    this.getMeDataUseCaseProvider = getMeDataUseCaseProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MainActivityAuth> create(
      Provider<ProfileLoader> getMeDataUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new MainActivityAuth_MembersInjector(getMeDataUseCaseProvider, sessionProvider);
  }

  @Override
  public void injectMembers(MainActivityAuth instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or a shared object depends on the provider's binding.
    instance.getMeDataUseCase = getMeDataUseCaseProvider.get();
    instance.session = sessionProvider.get();
  }

  public static void injectGetMeDataUseCase(
      MainActivityAuth instance, Provider<ProfileLoader> getMeDataUseCaseProvider) {
    instance.getMeDataUseCase = getMeDataUseCaseProvider.get();
  }

  public static void injectSession(
      MainActivityAuth instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }
}
