/*
 * Fills the five dependency fields of a SignupFragment from Providers stored at construction.
 * create forwards to the constructor, and injectMembers calls get() once on each provider and
 * assigns the fields in order. The static inject methods set one field each from a caller-supplied
 * provider. Besides the mapping noted on injectUseCase, cacheProvider fills keyValueStore and
 * phoneNumberProvider fills phonePreference.
 */
package com.jalretor.app.view.signup;

import dagger.MembersInjector;

import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.domain.auth.PlaceLookup;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<MainThreadExecutor> uiHandlerProvider;

  private final Provider<PlaceLookup> useCaseProvider;

  private final Provider<LocalCache> cacheProvider;

  private final Provider<StringPreference> phoneNumberProvider;

  public SignupFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<MainThreadExecutor> uiHandlerProvider,
      Provider<PlaceLookup> useCaseProvider,
      Provider<LocalCache> cacheProvider,
      Provider<StringPreference> phoneNumberProvider) {
    // The asserts are skipped unless assertions are enabled, so a null provider surfaces only as a
    // NullPointerException during injectMembers.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert uiHandlerProvider != null;
    this.uiHandlerProvider = uiHandlerProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert phoneNumberProvider != null;
    this.phoneNumberProvider = phoneNumberProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<MainThreadExecutor> uiHandlerProvider,
      Provider<PlaceLookup> useCaseProvider,
      Provider<LocalCache> cacheProvider,
      Provider<StringPreference> phoneNumberProvider) {
    // Arguments must stay in the same order as the constructor's parameters, since each is passed
    // by position.
    return new SignupFragment_MembersInjector(
        trackerProvider, uiHandlerProvider, useCaseProvider, cacheProvider, phoneNumberProvider);
  }

  /**
   * The LocalCache is stored in the field keyValueStore.
   */
  public static void injectCache(SignupFragment instance, Provider<LocalCache> cacheProvider) {
    instance.keyValueStore = cacheProvider.get();
  }

  /**
   * The phone-number StringPreference lands in phonePreference.
   */
  public static void injectPhoneNumber(
      SignupFragment instance, Provider<StringPreference> phoneNumberProvider) {
    instance.phonePreference = phoneNumberProvider.get();
  }

  public static void injectTracker(SignupFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectUiHandler(
      SignupFragment instance, Provider<MainThreadExecutor> uiHandlerProvider) {
    instance.delayedRunner = uiHandlerProvider.get();
  }

  /**
   * The PlaceLookup provider fills phoneSignup and the MainThreadExecutor provider fills
   * delayedRunner, so match fields by type, not by name.
   */
  public static void injectUseCase(SignupFragment instance, Provider<PlaceLookup> useCaseProvider) {
    instance.phoneSignup = useCaseProvider.get();
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // Checked before any provider is touched, so nothing is fetched for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.delayedRunner = uiHandlerProvider.get();
    instance.phoneSignup = useCaseProvider.get();
    instance.keyValueStore = cacheProvider.get();
    instance.phonePreference = phoneNumberProvider.get();
  }
}
