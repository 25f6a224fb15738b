/*
 * Fills the six injected fields of LocationLocationSearchFragment from providers. The constructor
 * or create stores one Provider per field, and injectMembers calls each provider's get and writes
 * the result into the matching field. The static inject methods do the same for one field at a
 * time.
 */
package com.jalretor.app.view.main.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.session.LocationCache;
import com.google.android.gms.common.api.GoogleApiClient;

public final class LocationLocationSearchFragment_MembersInjector implements MembersInjector<LocationLocationSearchFragment> {
  /**
   * Each injection asks these again, so the provider's own scoping decides whether instances are
   * shared.
   */
  private final Provider<Tracker> trackerProvider;
  private final Provider<LocationHelper> locationProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<LocationCache> sessionProvider;
  private final Provider<GoogleApiClient> googleApiClientProvider;
  private final Provider<CacheStore> discCacheProvider;

  public LocationLocationSearchFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<LocationHelper> locationProvider, Provider<EventBus> busProvider, Provider<LocationCache> sessionProvider, Provider<GoogleApiClient> googleApiClientProvider, Provider<CacheStore> discCacheProvider) {  
    // These asserts run only with assertions enabled; otherwise a null provider fails later at
    // get.
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert googleApiClientProvider != null;
    this.googleApiClientProvider = googleApiClientProvider;
    assert discCacheProvider != null;
    this.discCacheProvider = discCacheProvider;
  }

  @Override
  public void injectMembers(LocationLocationSearchFragment instance) {
    // A null instance is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Not every provider name matches its field: sessionProvider fills locationCache.
    instance.tracker = trackerProvider.get();
    instance.location = locationProvider.get();
    instance.bus = busProvider.get();
    instance.locationCache = sessionProvider.get();
    instance.googleApiClient = googleApiClientProvider.get();
    instance.discCache = discCacheProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LocationLocationSearchFragment> create(Provider<Tracker> trackerProvider, Provider<LocationHelper> locationProvider, Provider<EventBus> busProvider, Provider<LocationCache> sessionProvider, Provider<GoogleApiClient> googleApiClientProvider, Provider<CacheStore> discCacheProvider) {  
      return new LocationLocationSearchFragment_MembersInjector(trackerProvider, locationProvider, busProvider, sessionProvider, googleApiClientProvider, discCacheProvider);
  }

  /**
   * Each single-field injector reads one provider and does no null check on the instance.
   */
  public static void injectTracker(LocationLocationSearchFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectLocation(LocationLocationSearchFragment instance, Provider<LocationHelper> locationProvider) {
    instance.location = locationProvider.get();
  }

  public static void injectBus(LocationLocationSearchFragment instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectSession(LocationLocationSearchFragment instance, Provider<LocationCache> sessionProvider) {
    instance.locationCache = sessionProvider.get();
  }

  /**
   * Fills googleApiClient.
   */
  public static void injectGoolGoogleApiClient(LocationLocationSearchFragment instance, Provider<GoogleApiClient> googleApiClientProvider) {
    instance.googleApiClient = googleApiClientProvider.get();
  }

  public static void injectDiscCache(LocationLocationSearchFragment instance, Provider<CacheStore> discCacheProvider) {
    instance.discCache = discCacheProvider.get();
  }
}
