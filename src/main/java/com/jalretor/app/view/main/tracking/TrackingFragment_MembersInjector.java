/*
 * Fills six fields of TrackingFragment (feedback, tracker, presenter, photo URL builder,
 * main-thread executor and remote config), each from its own Provider. Providers are stored at
 * construction and only read in injectMembers or the static per-field helpers. Each injection
 * calls get() once per field, so the instances a fragment receives depend on each provider's
 * scope.
 */
package com.jalretor.app.view.main.tracking;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.main.tracking.presenter.TrackingPresenter;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.thread.MainThreadExecutor;

/**
 * All six providers are final and set once in the constructor.
 */
public final class TrackingFragment_MembersInjector implements MembersInjector<TrackingFragment> {
  private final Provider<Feedback> feedbackProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackingPresenter> presenterProvider;

  private final Provider<PhotoUrlBuilder> linkBuilderProvider;

  private final Provider<MainThreadExecutor> uiThreadProvider;

  private final Provider<RemoteConfig> configProvider;

  public TrackingFragment_MembersInjector(Provider<Feedback> feedbackProvider,
      Provider<Tracker> trackerProvider,
      Provider<TrackingPresenter> presenterProvider,
      Provider<PhotoUrlBuilder> linkBuilderProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<RemoteConfig> configProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert linkBuilderProvider != null;
    this.linkBuilderProvider = linkBuilderProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<TrackingFragment> create(Provider<Feedback> feedbackProvider,
      Provider<Tracker> trackerProvider,
      Provider<TrackingPresenter> presenterProvider,
      Provider<PhotoUrlBuilder> linkBuilderProvider,
      Provider<MainThreadExecutor> uiThreadProvider,
      Provider<RemoteConfig> configProvider) {
      return new TrackingFragment_MembersInjector(feedbackProvider,
          trackerProvider,
          presenterProvider,
          linkBuilderProvider,
          uiThreadProvider,
          configProvider);
  }

  @Override
  public void injectMembers(TrackingFragment instance) {
    // Rejects null before any provider is touched, so no get() is made for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; if one provider throws, the fields before it stay
    // set and the rest stay unset.
    instance.feedback = feedbackProvider.get();
    instance.tracker = trackerProvider.get();
    instance.presenter = presenterProvider.get();
    // Field names differ from provider names: the link builder goes to photoUrlBuilder, the UI thread
    // executor to scheduler and the config to remoteConfig.
    instance.photoUrlBuilder = linkBuilderProvider.get();
    instance.scheduler = uiThreadProvider.get();
    instance.remoteConfig = configProvider.get();
  }

  /**
   * The static helpers each set a single field without checking instance for null.
   */
  public static void injectFeedback(TrackingFragment instance, Provider<Feedback> feedbackProvider) {
    instance.feedback = feedbackProvider.get();
  }

  public static void injectTracker(TrackingFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectPresenter(TrackingFragment instance, Provider<TrackingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLinkBuilder(TrackingFragment instance, Provider<PhotoUrlBuilder> linkBuilderProvider) {
    instance.photoUrlBuilder = linkBuilderProvider.get();
  }

  public static void injectUiThread(TrackingFragment instance, Provider<MainThreadExecutor> uiThreadProvider) {
    instance.scheduler = uiThreadProvider.get();
  }

  public static void injectConfig(TrackingFragment instance, Provider<RemoteConfig> configProvider) {
    instance.remoteConfig = configProvider.get();
  }
}
