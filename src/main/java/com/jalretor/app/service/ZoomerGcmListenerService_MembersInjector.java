/*
 * Fills the tracker, bus and locationCache fields of a ZoomerGcmListenerService from three
 * providers, through injectMembers for all of them or through the static inject helpers one by
 * one.
 */
package com.jalretor.app.service;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.session.LocationCache;

import javax.inject.Provider;

public final class ZoomerGcmListenerService_MembersInjector implements MembersInjector<ZoomerGcmListenerService> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<EventBus> busProvider;
  /**
   * Supplies the locationCache field, whose stored token the service reads to decide whether a
   * push shows a notification.
   */
  private final Provider<LocationCache> sessionProvider;

  public ZoomerGcmListenerService_MembersInjector(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<LocationCache> sessionProvider) {  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(ZoomerGcmListenerService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tracker = trackerProvider.get();
    instance.bus = busProvider.get();
    instance.locationCache = sessionProvider.get();
  }

  public static MembersInjector<ZoomerGcmListenerService> create(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<LocationCache> sessionProvider) {  
    return new ZoomerGcmListenerService_MembersInjector(trackerProvider, busProvider, sessionProvider);
  }

  public static void injectTracker(ZoomerGcmListenerService instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectBus(ZoomerGcmListenerService instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * Named for its provider rather than the field; it sets locationCache and, like the other
   * helpers, skips the null check.
   */
  public static void injectSession(ZoomerGcmListenerService instance, Provider<LocationCache> sessionProvider) {
    instance.locationCache = sessionProvider.get();
  }
}
