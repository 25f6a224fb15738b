package com.jalretor.app.view.signup;

import a.a_2;

import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.domain.auth.PlaceLookup;
import com.jalretor.domain.thread.MainThreadExecutor;

/**
 * Fills the five injected fields of a SignupFragment. Each injectMembers call asks every stored
 * provider again.
 */
public final class SignupFragment_MembersInjector implements a_2<SignupFragment> {
  private final d.a.a_2<Tracker> trackerProvider;

  private final d.a.a_2<MainThreadExecutor> uiHandlerProvider;

  private final d.a.a_2<PlaceLookup> useCaseProvider;

  private final d.a.a_2<LocalCache> cacheProvider;

  private final d.a.a_2<StringPreference> phoneNumberProvider;

  public SignupFragment_MembersInjector(
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<MainThreadExecutor> uiHandlerProvider,
      d.a.a_2<PlaceLookup> useCaseProvider,
      d.a.a_2<LocalCache> cacheProvider,
      d.a.a_2<StringPreference> phoneNumberProvider) {
    // These checks run only with assertions enabled. A null provider then surfaces as a
    // NullPointerException in injectMembers.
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

  public static a_2<SignupFragment> create(
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<MainThreadExecutor> uiHandlerProvider,
      d.a.a_2<PlaceLookup> useCaseProvider,
      d.a.a_2<LocalCache> cacheProvider,
      d.a.a_2<StringPreference> phoneNumberProvider) {
    return new SignupFragment_MembersInjector(
        trackerProvider, uiHandlerProvider, useCaseProvider, cacheProvider, phoneNumberProvider);
  }

  public static void injectCache(SignupFragment instance, d.a.a_2<LocalCache> cacheProvider) {
    instance.keyValueStore = cacheProvider.get();
  }

  public static void injectPhoneNumber(
      SignupFragment instance, d.a.a_2<StringPreference> phoneNumberProvider) {
    instance.phonePreference = phoneNumberProvider.get();
  }

  public static void injectTracker(SignupFragment instance, d.a.a_2<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectUiHandler(
      SignupFragment instance, d.a.a_2<MainThreadExecutor> uiHandlerProvider) {
    instance.delayedRunner = uiHandlerProvider.get();
  }

  /**
   * The PlaceLookup provider fills signupRepository and the MainThreadExecutor provider fills
   * delayedRunner, so match fields by type, not by name.
   */
  public static void injectUseCase(SignupFragment instance, d.a.a_2<PlaceLookup> useCaseProvider) {
    instance.signupRepository = useCaseProvider.get();
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() throws, the earlier fields are already set and the later ones stay unchanged.
    instance.tracker = trackerProvider.get();
    instance.delayedRunner = uiHandlerProvider.get();
    instance.signupRepository = useCaseProvider.get();
    instance.keyValueStore = cacheProvider.get();
    instance.phonePreference = phoneNumberProvider.get();
  }
}
