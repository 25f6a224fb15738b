package com.jalretor.app.view.signup;

import a.a_2;

import b.a.a.c_2;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.AppContainer;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.LevelTracker;

/**
 * Fills the eight injected fields of a SignupActivity. The providers are stored, not resolved, so
 * every injectMembers call asks each one again through get().
 */
public final class SignupActivity_MembersInjector implements a_2<SignupActivity> {
  private final d.a.a_2<AppContainer> appContainerProvider;

  private final d.a.a_2<Tracker> trackerProvider;

  private final d.a.a_2<StringPreference> phoneNumberProvider;

  private final d.a.a_2<StringPreference> tokenProvider;

  private final d.a.a_2<c_2> busProvider;

  private final d.a.a_2<IntPreference> processLifeProvider;

  private final d.a.a_2<MainThreadExecutor> uiThreadProvider;

  private final d.a.a_2<LevelTracker> levelProvider;

  public SignupActivity_MembersInjector(
      d.a.a_2<AppContainer> appContainerProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<StringPreference> phoneNumberProvider,
      d.a.a_2<StringPreference> tokenProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<IntPreference> processLifeProvider,
      d.a.a_2<MainThreadExecutor> uiThreadProvider,
      d.a.a_2<LevelTracker> levelProvider) {
    // These null checks run only with assertions enabled. Otherwise a null provider is kept and
    // fails later, inside injectMembers.
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert phoneNumberProvider != null;
    this.phoneNumberProvider = phoneNumberProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert processLifeProvider != null;
    this.processLifeProvider = processLifeProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert levelProvider != null;
    this.levelProvider = levelProvider;
  }

  public static a_2<SignupActivity> create(
      d.a.a_2<AppContainer> appContainerProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<StringPreference> phoneNumberProvider,
      d.a.a_2<StringPreference> tokenProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<IntPreference> processLifeProvider,
      d.a.a_2<MainThreadExecutor> uiThreadProvider,
      d.a.a_2<LevelTracker> levelProvider) {
    return new SignupActivity_MembersInjector(
        appContainerProvider,
        trackerProvider,
        phoneNumberProvider,
        tokenProvider,
        busProvider,
        processLifeProvider,
        uiThreadProvider,
        levelProvider);
  }

  /**
   * Each static inject method sets a single field without building an injector. Field names differ
   * from provider names, for example processLife feeds launchCount and level feeds analytics.
   */
  public static void injectAppContainer(
      SignupActivity instance, d.a.a_2<AppContainer> appContainerProvider) {
    instance.appContainer = appContainerProvider.get();
  }

  public static void injectBus(SignupActivity instance, d.a.a_2<c_2> busProvider) {
    instance.eventBus = busProvider.get();
  }

  public static void injectLevel(SignupActivity instance, d.a.a_2<LevelTracker> levelProvider) {
    instance.analytics = levelProvider.get();
  }

  public static void injectPhoneNumber(
      SignupActivity instance, d.a.a_2<StringPreference> phoneNumberProvider) {
    instance.phoneNumber = phoneNumberProvider.get();
  }

  public static void injectProcessLife(
      SignupActivity instance, d.a.a_2<IntPreference> processLifeProvider) {
    instance.launchCount = processLifeProvider.get();
  }

  public static void injectToken(
      SignupActivity instance, d.a.a_2<StringPreference> tokenProvider) {
    instance.authToken = tokenProvider.get();
  }

  public static void injectTracker(SignupActivity instance, d.a.a_2<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectUiThread(
      SignupActivity instance, d.a.a_2<MainThreadExecutor> uiThreadProvider) {
    instance.uiHandler = uiThreadProvider.get();
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in constructor argument order. If a get() throws, the fields already set keep
    // their new values and the later ones keep their old ones.
    instance.appContainer = appContainerProvider.get();
    instance.tracker = trackerProvider.get();
    instance.phoneNumber = phoneNumberProvider.get();
    instance.authToken = tokenProvider.get();
    instance.eventBus = busProvider.get();
    instance.launchCount = processLifeProvider.get();
    instance.uiHandler = uiThreadProvider.get();
    instance.analytics = levelProvider.get();
  }
}
