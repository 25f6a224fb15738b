/*
 * Fills the four injected fields of a WelcomeFragment from providers. The constructor or create
 * stores the providers. injectMembers asks each provider for a value on every call, so a provider
 * that returns fresh objects gives each fragment its own. The static inject methods set one field
 * at a time from a provider passed in.
 */
package com.jalretor.app.view.signup.splashscreen.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.thread.MainThreadExecutor;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<MainThreadExecutor> uiThreadProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<IntPreference> processLifeProvider;
  private final Provider<BooleanPreference> tutorialShownProvider;

  public WelcomeFragment_MembersInjector(
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<Tracker> trackerProvider,
      Provider<IntPreference> processLifeProvider,
      Provider<BooleanPreference> tutorialShownProvider) {  
    // The asserts reject null providers only when assertions are enabled; otherwise a null
    // provider shows up as a NullPointerException during injection.
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert processLifeProvider != null;
    this.processLifeProvider = processLifeProvider;
    assert tutorialShownProvider != null;
    this.tutorialShownProvider = tutorialShownProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<Tracker> trackerProvider,
      Provider<IntPreference> processLifeProvider,
      Provider<BooleanPreference> tutorialShownProvider) {  
    return new WelcomeFragment_MembersInjector(
        uiThreadProvider, trackerProvider, processLifeProvider, tutorialShownProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // A null fragment is refused with a message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }     
    // Calls get on the providers in field order; a provider that throws leaves the later fields
    // unset.
    instance.uiThread = uiThreadProvider.get();    instance.tracker = trackerProvider.get();    instance.processLife = processLifeProvider.get();    instance.tutorialShown = tutorialShownProvider.get();  }

  /**
   * Sets a single field; unlike injectMembers, it has no null check on the fragment.
   */
  public static void injectUiThread(
      WelcomeFragment instance, Provider<MainThreadExecutor> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectTracker(
      WelcomeFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectProcessLife(
      WelcomeFragment instance, Provider<IntPreference> processLifeProvider) {
    instance.processLife = processLifeProvider.get();
  }

  public static void injectTutorialShown(
      WelcomeFragment instance, Provider<BooleanPreference> tutorialShownProvider) {
    instance.tutorialShown = tutorialShownProvider.get();
  }
}
