/*
 * Fills the bus and tracker fields of a ConnectivityReceiver from their providers, either all at
 * once through injectMembers or one field at a time through the static helpers.
 */
package com.jalretor.app.service;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.tracker.Tracker;

import javax.inject.Provider;

public final class ConnectivityReceiver_MembersInjector implements MembersInjector<ConnectivityReceiver> {
  private final Provider<EventBus> busProvider;
  private final Provider<Tracker> trackerProvider;

  public ConnectivityReceiver_MembersInjector(Provider<EventBus> busProvider, Provider<Tracker> trackerProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ConnectivityReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.tracker = trackerProvider.get();
  }

  public static MembersInjector<ConnectivityReceiver> create(Provider<EventBus> busProvider, Provider<Tracker> trackerProvider) {  
    return new ConnectivityReceiver_MembersInjector(busProvider, trackerProvider);
  }

  /**
   * Unlike injectMembers, these helpers do no null check on the instance, so a null one fails with
   * a plain NullPointerException.
   */
  public static void injectBus(ConnectivityReceiver instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectTracker(ConnectivityReceiver instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}
