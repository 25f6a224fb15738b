/*
 * Supplies TrackingPresenter by resolving eleven providers and passing them to
 * module.createTrackingPresenter, which builds a TrackingPresenterImpl. The constructor and create
 * only store the providers. All of them are resolved on each get(), in the module method's
 * parameter order. Every call therefore builds a new presenter with freshly resolved dependencies
 * unless those providers are scoped.
 */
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

public final class AuthPresenterModule_ProvideTrackingPresenterFactory implements Factory<TrackingPresenter> {
  private final AuthPresenterModule module;

  private final Provider<ProfileLoader> profileLoader;

  private final Provider<RealtimeConnection> realtimeConnection;

  private final Provider<OrderStateManager> orderStateManager;

  private final Provider<EventBus> eventBus;

  private final Provider<Session> authSession;

  private final Provider<Tracker> tracker;

  private final Provider<CarTracker> carTracker;

  /**
   * keepScreenOnDialogShown and keepScreenOn are both BooleanPreference, so only their position in
   * create and get keeps them apart. A swap still compiles.
   */
  private final Provider<BooleanPreference> keepScreenOnDialogShown;

  private final Provider<BooleanPreference> keepScreenOn;

  private final Provider<LevelTracker> levelTracker;

  private final Provider<OrderEtaTracker> orderEtaTracker;

  public AuthPresenterModule_ProvideTrackingPresenterFactory(
      AuthPresenterModule module, Provider<ProfileLoader> profileLoader, Provider<RealtimeConnection> realtimeConnection, Provider<OrderStateManager> orderStateManager, Provider<EventBus> eventBus, Provider<Session> authSession, Provider<Tracker> tracker, Provider<CarTracker> carTracker, Provider<BooleanPreference> keepScreenOnDialogShown, Provider<BooleanPreference> keepScreenOn, Provider<LevelTracker> levelTracker, Provider<OrderEtaTracker> orderEtaTracker) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until get() dereferences it and throws NullPointerException.
    assert module != null;
    this.module = module;
    assert profileLoader != null;
    this.profileLoader = profileLoader;
    assert realtimeConnection != null;
    this.realtimeConnection = realtimeConnection;
    assert orderStateManager != null;
    this.orderStateManager = orderStateManager;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert authSession != null;
    this.authSession = authSession;
    assert tracker != null;
    this.tracker = tracker;
    assert carTracker != null;
    this.carTracker = carTracker;
    assert keepScreenOnDialogShown != null;
    this.keepScreenOnDialogShown = keepScreenOnDialogShown;
    assert keepScreenOn != null;
    this.keepScreenOn = keepScreenOn;
    assert levelTracker != null;
    this.levelTracker = levelTracker;
    assert orderEtaTracker != null;
    this.orderEtaTracker = orderEtaTracker;
  }

  /**
   * create takes its arguments in the same order as the constructor and the module method. Callers
   * must therefore pass the dialog-shown preference provider first, then the keep-screen-on one.
   */
  public static Factory<TrackingPresenter> create(
      AuthPresenterModule module, Provider<ProfileLoader> profileLoader, Provider<RealtimeConnection> realtimeConnection, Provider<OrderStateManager> orderStateManager, Provider<EventBus> eventBus, Provider<Session> authSession, Provider<Tracker> tracker, Provider<CarTracker> carTracker, Provider<BooleanPreference> keepScreenOnDialogShown, Provider<BooleanPreference> keepScreenOn, Provider<LevelTracker> levelTracker, Provider<OrderEtaTracker> orderEtaTracker) {  
    return new AuthPresenterModule_ProvideTrackingPresenterFactory(module, profileLoader, realtimeConnection, orderStateManager, eventBus, authSession, tracker, carTracker, keepScreenOnDialogShown, keepScreenOn, levelTracker, orderEtaTracker);
  }

  @Override
  public TrackingPresenter get() {  
    // The order here follows createTrackingPresenter's parameters, with carTracker before the two
    // preferences. A change to that signature must be matched here, because same-typed arguments
    // would still compile in the wrong slots.
    return Preconditions.checkNotNull(module.createTrackingPresenter(profileLoader.get(), realtimeConnection.get(), orderStateManager.get(), eventBus.get(), authSession.get(), tracker.get(), carTracker.get(), keepScreenOnDialogShown.get(), keepScreenOn.get(), levelTracker.get(), orderEtaTracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
