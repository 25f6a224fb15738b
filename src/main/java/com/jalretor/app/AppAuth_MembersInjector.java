/*
 * Fills AppAuth's session field from a Provider<Session>: injectMembers rejects a null instance
 * and then assigns, create wraps the constructor, and injectSession performs the same assignment
 * without the null check.
 */
package com.jalretor.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalretor.domain.session.Session;

public final class AppAuth_MembersInjector implements MembersInjector<AppAuth> {
  private final Provider<Session> sessionProvider;

  public AppAuth_MembersInjector(Provider<Session> sessionProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<AppAuth> create(Provider<Session> sessionProvider) {
    return new AppAuth_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(AppAuth instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The session is whatever the provider yields at this moment; App.isLogged and getSession read
    // it afterwards.
    instance.session = sessionProvider.get();
  }

  public static void injectSession(AppAuth instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }
}
