package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.main.tracking.presenter.TrackingPresenter;
import com.jalretor.domain.loader.profile.ProfileLoader;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.LevelTracker;
import com.jalretor.domain.tracking.OrderEtaTracker;
import com.jalretor.domain.tracking.OrderStateManager;
import com.jalretor.domain.realtime.RealtimeConnection;

import de.greenrobot.event.EventBus;

/**
 * Supplies a TrackingPresenter by resolving eleven providers and passing them to
 * createTrackingPresenter in its parameter order, which is not the presenter constructor's order.
 */
public final class AuthPresenterModule_ProvideTrackingPresenterFactory implements Factory<TrackingPresenter> {
  private final AuthPresenterModule module;

  private final Provider<ProfileLoader> trackingModel;

  private final Provider<RealtimeConnection> session;

  private final Provider<OrderStateManager> timeProvider;

  private final Provider<EventBus> locationClient;

  private final Provider<Session> authSession;

  private final Provider<Tracker> tracker;

  private final Provider<CarTracker> eventDetector;

  /**
   * firstPreference and secondPreference are both BooleanPreference, so only their position in
   * create and get keeps them apart. A swap still compiles.
   */
  private final Provider<BooleanPreference> firstPreference;

  private final Provider<BooleanPreference> secondPreference;

  private final Provider<LevelTracker> level;

  private final Provider<OrderEtaTracker> etaDetector;

  /**
   * Java assert runs only with assertions enabled. Otherwise a null provider is stored and fails
   * with NullPointerException on the first get().
   */
  public AuthPresenterModule_ProvideTrackingPresenterFactory(
      AuthPresenterModule module, Provider<ProfileLoader> trackingModel, Provider<RealtimeConnection> session, Provider<OrderStateManager> timeProvider, Provider<EventBus> locationClient, Provider<Session> authSession, Provider<Tracker> tracker, Provider<CarTracker> eventDetector, Provider<BooleanPreference> firstPreference, Provider<BooleanPreference> secondPreference, Provider<LevelTracker> level, Provider<OrderEtaTracker> etaDetector) {  
    assert module != null;
    this.module = module;
    assert trackingModel != null;
    this.trackingModel = trackingModel;
    assert session != null;
    this.session = session;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert locationClient != null;
    this.locationClient = locationClient;
    assert authSession != null;
    this.authSession = authSession;
    assert tracker != null;
    this.tracker = tracker;
    assert eventDetector != null;
    this.eventDetector = eventDetector;
    assert firstPreference != null;
    this.firstPreference = firstPreference;
    assert secondPreference != null;
    this.secondPreference = secondPreference;
    assert level != null;
    this.level = level;
    assert etaDetector != null;
    this.etaDetector = etaDetector;
  }

  public static Factory<TrackingPresenter> create(
      AuthPresenterModule module, Provider<ProfileLoader> trackingModel, Provider<RealtimeConnection> session, Provider<OrderStateManager> timeProvider, Provider<EventBus> locationClient, Provider<Session> authSession, Provider<Tracker> tracker, Provider<CarTracker> eventDetector, Provider<BooleanPreference> firstPreference, Provider<BooleanPreference> secondPreference, Provider<LevelTracker> level, Provider<OrderEtaTracker> etaDetector) {  
    return new AuthPresenterModule_ProvideTrackingPresenterFactory(module, trackingModel, session, timeProvider, locationClient, authSession, tracker, eventDetector, firstPreference, secondPreference, level, etaDetector);
  }

  @Override
  public TrackingPresenter get() {  
    // Every call resolves all providers and builds a new presenter. None is cached here.
    return Preconditions.checkNotNull(module.createTrackingPresenter(trackingModel.get(), session.get(), timeProvider.get(), locationClient.get(), authSession.get(), tracker.get(), eventDetector.get(), firstPreference.get(), secondPreference.get(), level.get(), etaDetector.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
