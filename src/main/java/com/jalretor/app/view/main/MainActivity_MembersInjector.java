package com.jalretor.app.view.main;

import a.a_2;

import b.a.a.c_2;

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

/**
 * Fills the twelve injected fields of MainActivity. Adding or removing a field there needs a
 * matching field, constructor parameter and line in injectMembers here, or that field stays null.
 */
public final class MainActivity_MembersInjector implements a_2<MainActivity> {
  /**
   * gcmTokenSentProvider and keepScreenOnProvider have the same type and are told apart only by
   * parameter position. Swapping them compiles and reads the wrong setting.
   */
  private final d.a.a_2<BooleanPreference> gcmTokenSentProvider;
  private final d.a.a_2<StringPreference> tokenProvider;
  private final d.a.a_2<AppContainer> appContainerProvider;
  private final d.a.a_2<LocationHelper> locationProvider;
  private final d.a.a_2<c_2> busProvider;
  private final d.a.a_2<Tracker> trackerProvider;
  private final d.a.a_2<Feedback> feedbackProvider;
  private final d.a.a_2<RemoteConfig> configProvider;
  private final d.a.a_2<PlayServicesResolver> googleApiFailResolverProvider;
  private final d.a.a_2<LevelTracker> levelProvider;
  private final d.a.a_2<SessionHeaders> sessionHeadersProvider;
  private final d.a.a_2<BooleanPreference> keepScreenOnProvider;

  public MainActivity_MembersInjector(
      d.a.a_2<BooleanPreference> gcmTokenSentProvider,
      d.a.a_2<StringPreference> tokenProvider,
      d.a.a_2<AppContainer> appContainerProvider,
      d.a.a_2<LocationHelper> locationProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<Feedback> feedbackProvider,
      d.a.a_2<RemoteConfig> configProvider,
      d.a.a_2<PlayServicesResolver> googleApiFailResolverProvider,
      d.a.a_2<LevelTracker> levelProvider,
      d.a.a_2<SessionHeaders> sessionHeadersProvider,
      d.a.a_2<BooleanPreference> keepScreenOnProvider) {
    // These asserts run only with assertions enabled. Without them a null is stored and fails on
    // the first injectMembers call.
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
   * Takes the same parameters, in the same order, as the constructor.
   */
  public static a_2<MainActivity> create(
      d.a.a_2<BooleanPreference> gcmTokenSentProvider,
      d.a.a_2<StringPreference> tokenProvider,
      d.a.a_2<AppContainer> appContainerProvider,
      d.a.a_2<LocationHelper> locationProvider,
      d.a.a_2<c_2> busProvider,
      d.a.a_2<Tracker> trackerProvider,
      d.a.a_2<Feedback> feedbackProvider,
      d.a.a_2<RemoteConfig> configProvider,
      d.a.a_2<PlayServicesResolver> googleApiFailResolverProvider,
      d.a.a_2<LevelTracker> levelProvider,
      d.a.a_2<SessionHeaders> sessionHeadersProvider,
      d.a.a_2<BooleanPreference> keepScreenOnProvider) {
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

  /**
   * Each get runs again on every injection, and fields are set in declaration order.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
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
    instance.keepScreenOn = keepScreenOnProvider.get();
  }

  /**
   * The static inject methods each set one field and skip the null check that injectMembers makes.
   */
  public static void injectGcmTokenSent(
      MainActivity instance, d.a.a_2<BooleanPreference> gcmTokenSentProvider) {
    instance.gcmTokenSent = gcmTokenSentProvider.get();
  }

  public static void injectToken(
      MainActivity instance, d.a.a_2<StringPreference> tokenProvider) {
    instance.token = tokenProvider.get();
  }

  public static void injectAppContainer(
      MainActivity instance, d.a.a_2<AppContainer> appContainerProvider) {
    instance.appContainer = appContainerProvider.get();
  }

  public static void injectLocation(
      MainActivity instance, d.a.a_2<LocationHelper> locationProvider) {
    instance.location = locationProvider.get();
  }

  public static void injectBus(
      MainActivity instance, d.a.a_2<c_2> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectTracker(
      MainActivity instance, d.a.a_2<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectFeedback(
      MainActivity instance, d.a.a_2<Feedback> feedbackProvider) {
    instance.feedback = feedbackProvider.get();
  }

  public static void injectConfig(
      MainActivity instance, d.a.a_2<RemoteConfig> configProvider) {
    instance.config = configProvider.get();
  }

  public static void injectGoogleApiFailResolver(
      MainActivity instance, d.a.a_2<PlayServicesResolver> googleApiFailResolverProvider) {
    instance.googleApiFailResolver = googleApiFailResolverProvider.get();
  }

  public static void injectLevel(
      MainActivity instance, d.a.a_2<LevelTracker> levelProvider) {
    instance.level = levelProvider.get();
  }

  public static void injectSessionHeaders(
      MainActivity instance, d.a.a_2<SessionHeaders> sessionHeadersProvider) {
    instance.sessionHeaders = sessionHeadersProvider.get();
  }

  public static void injectKeepScreenOn(
      MainActivity instance, d.a.a_2<BooleanPreference> keepScreenOnProvider) {
    instance.keepScreenOn = keepScreenOnProvider.get();
  }
}
