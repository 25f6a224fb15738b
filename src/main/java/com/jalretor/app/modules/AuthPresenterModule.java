package com.jalretor.app.modules;

import de.greenrobot.event.EventBus;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.qualifier.Auth;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.main.tracking.presenter.TrackingPresenter;
import com.jalretor.app.view.main.tracking.presenter.TrackingPresenterImpl;
import com.jalretor.domain.loader.profile.ProfileLoader;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.LevelTracker;
import com.jalretor.domain.tracking.OrderEtaTracker;
import com.jalretor.domain.tracking.OrderStateManager;
import com.jalretor.domain.realtime.RealtimeConnection;

public class AuthPresenterModule {
  /**
   * The argument order differs from the impl's constructor: levelTracker and orderEtaTracker move
   * ahead of the preferences, and carTracker goes last. The two BooleanPreference values share a type,
   * so swapping them compiles unnoticed.
   */
  TrackingPresenter createTrackingPresenter(
      ProfileLoader profileLoader, RealtimeConnection realtimeConnection,
      OrderStateManager orderStateManager, EventBus eventBus,
      @Auth Session authSession, Tracker tracker, CarTracker carTracker,
      BooleanPreference keepScreenOnDialogShown, BooleanPreference keepScreenOn,
      LevelTracker levelTracker, OrderEtaTracker orderEtaTracker) {
    return new TrackingPresenterImpl(profileLoader, realtimeConnection, orderStateManager, eventBus,
        authSession, tracker, levelTracker, orderEtaTracker, keepScreenOnDialogShown, keepScreenOn,
        carTracker);
  }
}
