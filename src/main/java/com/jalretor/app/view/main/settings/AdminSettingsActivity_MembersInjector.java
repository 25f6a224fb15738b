/*
 * Fills AdminSettingsActivity's four injected fields from providers. injectMembers takes one value
 * from each provider per call and assigns it. create builds the injector, and the static inject
 * methods set one field at a time from a given provider.
 */
package com.jalretor.app.view.main.settings;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;

public final class AdminSettingsActivity_MembersInjector implements MembersInjector<AdminSettingsActivity> {
  private final Provider<Session> sessionProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<MainThreadExecutor> uiThreadProvider;
  private final Provider<BooleanPreference> overrideMenusProvider;

  public AdminSettingsActivity_MembersInjector(Provider<Session> sessionProvider, Provider<EventBus> busProvider, Provider<MainThreadExecutor> uiThreadProvider, Provider<BooleanPreference> overrideMenusProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as given.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert overrideMenusProvider != null;
    this.overrideMenusProvider = overrideMenusProvider;
  }

  @Override
  public void injectMembers(AdminSettingsActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call draws a value from every provider; whether that is a new object or a shared one
    // depends on the provider's binding.
    instance.session = sessionProvider.get();
    instance.bus = busProvider.get();
    instance.uiThread = uiThreadProvider.get();
    instance.overrideMenus = overrideMenusProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<AdminSettingsActivity> create(Provider<Session> sessionProvider, Provider<EventBus> busProvider, Provider<MainThreadExecutor> uiThreadProvider, Provider<BooleanPreference> overrideMenusProvider) {
    return new AdminSettingsActivity_MembersInjector(sessionProvider, busProvider, uiThreadProvider, overrideMenusProvider);
  }

  /**
   * Sets only the session field, leaving the other injected fields untouched.
   */
  public static void injectSession(AdminSettingsActivity instance, Provider<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectBus(AdminSettingsActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectUiThread(AdminSettingsActivity instance, Provider<MainThreadExecutor> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectOverrideMenus(AdminSettingsActivity instance, Provider<BooleanPreference> overrideMenusProvider) {
    instance.overrideMenus = overrideMenusProvider.get();
  }
}
