/*
 * Fills the eight dependency fields of a SignupActivity from Providers held since construction.
 * create or the constructor stores the providers, and injectMembers calls get() once on each and
 * assigns the results in a fixed order. Each static inject method sets one field from a provider
 * the caller passes in. Field names do not match provider names: levelProvider fills analytics,
 * processLifeProvider fills launchCount, uiThreadProvider fills uiHandler, tokenProvider fills
 * authToken and busProvider fills eventBus.
 */
package com.jalretor.app.view.signup;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.AppContainer;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.LevelTracker;
import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<AppContainer> appContainerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<StringPreference> phoneNumberProvider;

  private final Provider<StringPreference> tokenProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<IntPreference> processLifeProvider;

  private final Provider<MainThreadExecutor> uiThreadProvider;

  private final Provider<LevelTracker> levelProvider;

  public SignupActivity_MembersInjector(
      Provider<AppContainer> appContainerProvider,
      Provider<Tracker> trackerProvider,
      Provider<StringPreference> phoneNumberProvider,
      Provider<StringPreference> tokenProvider,
      Provider<EventBus> busProvider,
      Provider<IntPreference> processLifeProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<LevelTracker> levelProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException when injectMembers calls get() on it.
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

  /**
   * Argument order matters: phoneNumberProvider and tokenProvider are both
   * Provider<StringPreference>, so swapping them still compiles but crosses the phoneNumber and
   * authToken fields.
   */
  public static MembersInjector<SignupActivity> create(
      Provider<AppContainer> appContainerProvider,
      Provider<Tracker> trackerProvider,
      Provider<StringPreference> phoneNumberProvider,
      Provider<StringPreference> tokenProvider,
      Provider<EventBus> busProvider,
      Provider<IntPreference> processLifeProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<LevelTracker> levelProvider) {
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

  public static void injectAppContainer(
      SignupActivity instance, Provider<AppContainer> appContainerProvider) {
    instance.appContainer = appContainerProvider.get();
  }

  public static void injectBus(SignupActivity instance, Provider<EventBus> busProvider) {
    instance.eventBus = busProvider.get();
  }

  /**
   * The LevelTracker goes into the field named analytics, not one named level.
   */
  public static void injectLevel(SignupActivity instance, Provider<LevelTracker> levelProvider) {
    instance.analytics = levelProvider.get();
  }

  public static void injectPhoneNumber(
      SignupActivity instance, Provider<StringPreference> phoneNumberProvider) {
    instance.phoneNumber = phoneNumberProvider.get();
  }

  /**
   * The IntPreference from processLifeProvider is stored in launchCount.
   */
  public static void injectProcessLife(
      SignupActivity instance, Provider<IntPreference> processLifeProvider) {
    instance.launchCount = processLifeProvider.get();
  }

  /**
   * The token preference is stored in authToken, separate from the phone-number preference,
   * although both are StringPreference.
   */
  public static void injectToken(
      SignupActivity instance, Provider<StringPreference> tokenProvider) {
    instance.authToken = tokenProvider.get();
  }

  public static void injectTracker(SignupActivity instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectUiThread(
      SignupActivity instance, Provider<MainThreadExecutor> uiThreadProvider) {
    instance.uiHandler = uiThreadProvider.get();
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    // A null instance is rejected before any provider is called, so no get() runs on a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs once per injectMembers call; whether the object is new or shared
    // depends on that provider.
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
