/*
 * Fills the four injectable fields of a CodeFragment from Dagger providers: the constructor or
 * create captures the providers, and injectMembers pulls one value from each and writes it into
 * the fragment. Each static inject method sets one field from a provider the caller passes in.
 * Provider names differ from field names: useCaseProvider fills codeValidator, phoneNumberProvider
 * fills phonePreference, and uiHandlerProvider fills uiDispatcher.
 */
package com.jalretor.app.view.signup;

import dagger.MembersInjector;

import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.auth.LoginContract;
import com.jalretor.domain.thread.MainThreadExecutor;

import javax.inject.Provider;

public final class CodeFragment_MembersInjector implements MembersInjector<CodeFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<LoginContract> useCaseProvider;
  private final Provider<StringPreference> phoneNumberProvider;
  private final Provider<MainThreadExecutor> uiHandlerProvider;

  public CodeFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<LoginContract> useCaseProvider,
      Provider<StringPreference> phoneNumberProvider,
      Provider<MainThreadExecutor> uiHandlerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert phoneNumberProvider != null;
    this.phoneNumberProvider = phoneNumberProvider;
    assert uiHandlerProvider != null;
    this.uiHandlerProvider = uiHandlerProvider;
  }

  public static MembersInjector<CodeFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<LoginContract> useCaseProvider,
      Provider<StringPreference> phoneNumberProvider,
      Provider<MainThreadExecutor> uiHandlerProvider) {
    return new CodeFragment_MembersInjector(
        trackerProvider, useCaseProvider, phoneNumberProvider, uiHandlerProvider);
  }

  @Override
  public void injectMembers(CodeFragment instance) {
    // Checked first so that no provider's get() runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so injecting twice asks each provider twice.
    instance.tracker = trackerProvider.get();
    instance.codeValidator = useCaseProvider.get();
    instance.phonePreference = phoneNumberProvider.get();
    instance.uiDispatcher = uiHandlerProvider.get();
  }

  public static void injectTracker(CodeFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectUseCase(CodeFragment instance, Provider<LoginContract> useCaseProvider) {
    instance.codeValidator = useCaseProvider.get();
  }

  public static void injectPhoneNumber(
      CodeFragment instance, Provider<StringPreference> phoneNumberProvider) {
    instance.phonePreference = phoneNumberProvider.get();
  }

  public static void injectUiHandler(
      CodeFragment instance, Provider<MainThreadExecutor> uiHandlerProvider) {
    instance.uiDispatcher = uiHandlerProvider.get();
  }
}
