/*
 * Assigns MainActivity's twelve injected fields from providers held since construction. create and
 * the constructor take the providers in the same order, and injectMembers pulls one value from
 * each and writes it to the matching package-private field. The static inject methods do the same
 * for one field at a time. The constructor's null checks are Java asserts that run only with
 * assertions enabled, so otherwise a null provider surfaces as a NullPointerException at injection
 * time.
 */
package com.jalretor.app.view.main;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.AppContainer;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.location.PlayServicesResolver;
import com.jalretor.domain.tracking.LevelTracker;
import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field; gcmTokenSent and keepScreenOn share the BooleanPreference
   * type but have separate providers, so each field gets its own binding.
   */
  private final Provider<BooleanPreference> gcmTokenSentProvider;
  private final Provider<StringPreference> tokenProvider;
  /**
   * Supplies the container that MainActivity inflates activity_main into in setupViews.
   */
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<LocationHelper> locationProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<Feedback> feedbackProvider;
  private final Provider<RemoteConfig> configProvider;
  private final Provider<PlayServicesResolver> googleApiFailResolverProvider;
  private final Provider<LevelTracker> levelProvider;
  /**
   * Supplies the headers object that MainActivity casts to SessionDelegate to attach and detach
   * the session.
   */
  private final Provider<SessionHeaders> sessionHeadersProvider;
  private final Provider<BooleanPreference> keepScreenOnProvider;

  /**
   * The parameter order must match create and its callers. With two BooleanPreference parameters,
   * swapping gcmTokenSentProvider and keepScreenOnProvider would still compile but fill the wrong
   * fields.
   */
  public MainActivity_MembersInjector(
      Provider<BooleanPreference> gcmTokenSentProvider,
      Provider<StringPreference> tokenProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<LocationHelper> locationProvider,
      Provider<EventBus> busProvider,
      Provider<Tracker> trackerProvider,
      Provider<Feedback> feedbackProvider,
      Provider<RemoteConfig> configProvider,
      Provider<PlayServicesResolver> googleApiFailResolverProvider,
      Provider<LevelTracker> levelProvider,
      Provider<SessionHeaders> sessionHeadersProvider,
      Provider<BooleanPreference> keepScreenOnProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails later when injectMembers calls get.
    assert gcmTokenSentProvider != null;
    this.gcmTokenSentProvider = gcmTokenSentProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert googleApiFailResolverProvider != null;
    this.googleApiFailResolverProvider = googleApiFailResolverProvider;
    assert levelProvider != null;
    this.levelProvider = levelProvider;
    assert sessionHeadersProvider != null;
    this.sessionHeadersProvider = sessionHeadersProvider;
    assert keepScreenOnProvider != null;
    this.keepScreenOnProvider = keepScreenOnProvider;
  }

  /**
   * Static factory that passes its arguments unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<BooleanPreference> gcmTokenSentProvider,
      Provider<StringPreference> tokenProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<LocationHelper> locationProvider,
      Provider<EventBus> busProvider,
      Provider<Tracker> trackerProvider,
      Provider<Feedback> feedbackProvider,
      Provider<RemoteConfig> configProvider,
      Provider<PlayServicesResolver> googleApiFailResolverProvider,
      Provider<LevelTracker> levelProvider,
      Provider<SessionHeaders> sessionHeadersProvider,
      Provider<BooleanPreference> keepScreenOnProvider) {
    return new MainActivity_MembersInjector(
        gcmTokenSentProvider,
        tokenProvider,
        appContainerProvider,
        locationProvider,
        busProvider,
        trackerProvider,
        feedbackProvider,
        configProvider,
        googleApiFailResolverProvider,
        levelProvider,
        sessionHeadersProvider,
        keepScreenOnProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get runs once per injection, in the order MainActivity declares the fields;
    // a provider that returns a shared object gives every activity the same instance.
    instance.gcmTokenSent = gcmTokenSentProvider.get();
    instance.token = tokenProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.location = locationProvider.get();
    instance.bus = busProvider.get();
    instance.tracker = trackerProvider.get();
    instance.feedback = feedbackProvider.get();
    instance.config = configProvider.get();
    instance.googleApiFailResolver = googleApiFailResolverProvider.get();
    instance.level = levelProvider.get();
    instance.sessionHeaders = sessionHeadersProvider.get();
    // After this, MainActivity can read every field from setupViews and checkAuthentication
    // onward.
    instance.keepScreenOn = keepScreenOnProvider.get();
  }

  /**
   * Sets only gcmTokenSent and leaves the other fields as they are; the static methods below
   * follow the same pattern for their own field.
   */
  public static void injectGcmTokenSent(
      MainActivity instance, Provider<BooleanPreference> gcmTokenSentProvider) {
    instance.gcmTokenSent = gcmTokenSentProvider.get();
  }

  public static void injectToken(
      MainActivity instance, Provider<StringPreference> tokenProvider) {
    instance.token = tokenProvider.get();
  }

  public static void injectAppContainer(
      MainActivity instance, Provider<AppContainer> appContainerProvider) {
    instance.appContainer = appContainerProvider.get();
  }

  public static void injectLocation(
      MainActivity instance, Provider<LocationHelper> locationProvider) {
    instance.location = locationProvider.get();
  }

  public static void injectBus(
      MainActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectTracker(
      MainActivity instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectFeedback(
      MainActivity instance, Provider<Feedback> feedbackProvider) {
    instance.feedback = feedbackProvider.get();
  }

  public static void injectConfig(
      MainActivity instance, Provider<RemoteConfig> configProvider) {
    instance.config = configProvider.get();
  }

  public static void injectGoogleApiFailResolver(
      MainActivity instance, Provider<PlayServicesResolver> googleApiFailResolverProvider) {
    instance.googleApiFailResolver = googleApiFailResolverProvider.get();
  }

  public static void injectLevel(
      MainActivity instance, Provider<LevelTracker> levelProvider) {
    instance.level = levelProvider.get();
  }

  public static void injectSessionHeaders(
      MainActivity instance, Provider<SessionHeaders> sessionHeadersProvider) {
    instance.sessionHeaders = sessionHeadersProvider.get();
  }

  public static void injectKeepScreenOn(
      MainActivity instance, Provider<BooleanPreference> keepScreenOnProvider) {
    // Like the other single-field setters, it does not check instance for null, so a null instance
    // throws NullPointerException on the field write.
    instance.keepScreenOn = keepScreenOnProvider.get();
  }
}
