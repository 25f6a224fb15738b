package com.jalretor.app.view.main.settings;

import a.a_2;

import b.a.a.c_2;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.thread.MainThreadExecutor;

/**
 * Fills the four injected fields of AdminSettingsActivity from the providers given at
 * construction.
 */
public final class AdminSettingsActivity_MembersInjector implements a_2<AdminSettingsActivity> {
  private final d.a.a_2<Session> sessionProvider;
  private final d.a.a_2<c_2> busProvider;
  private final d.a.a_2<MainThreadExecutor> uiThreadProvider;
  private final d.a.a_2<BooleanPreference> overrideMenusProvider;

  public AdminSettingsActivity_MembersInjector(d.a.a_2<Session> sessionProvider, d.a.a_2<c_2> busProvider, d.a.a_2<MainThreadExecutor> uiThreadProvider, d.a.a_2<BooleanPreference> overrideMenusProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // accepted here and fails later in injectMembers.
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
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call reads each provider again, so injecting twice can replace the fields with new
    // objects.
    instance.session = sessionProvider.get();
    instance.bus = busProvider.get();
    instance.uiThread = uiThreadProvider.get();
    instance.overrideMenus = overrideMenusProvider.get();
  }

  public static a_2<AdminSettingsActivity> create(d.a.a_2<Session> sessionProvider, d.a.a_2<c_2> busProvider, d.a.a_2<MainThreadExecutor> uiThreadProvider, d.a.a_2<BooleanPreference> overrideMenusProvider) {
    return new AdminSettingsActivity_MembersInjector(sessionProvider, busProvider, uiThreadProvider, overrideMenusProvider);
  }

  /**
   * Each static method sets one field from the given provider, without needing an injector
   * instance.
   */
  public static void injectSession(AdminSettingsActivity instance, d.a.a_2<Session> sessionProvider) {
    instance.session = sessionProvider.get();
  }

  public static void injectBus(AdminSettingsActivity instance, d.a.a_2<c_2> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectUiThread(AdminSettingsActivity instance, d.a.a_2<MainThreadExecutor> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectOverrideMenus(AdminSettingsActivity instance, d.a.a_2<BooleanPreference> overrideMenusProvider) {
    instance.overrideMenus = overrideMenusProvider.get();
  }
}
