/*
 * Dagger MembersInjector that fills RestaurantDetailFragment's injected fields from Providers kept
 * in constructor order. injectMembers rejects a null fragment, then calls get() once on each
 * provider and assigns the results in a fixed sequence. Each static inject method sets a single
 * field on its own and can be used alone. The fragment's fields are written directly, so they must
 * stay non-private.
 */
package com.jalretor.app.view.main.restaurant;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.session.LocationCache;
import com.jalretor.domain.thread.MainThreadExecutor;

import javax.inject.Provider;

/**
 * Sets the six injected fields of RestaurantDetailFragment. Some field names differ from the
 * provider names: sessionProvider fills locationCache, and dataProvider fills menuRepository.
 */
public final class RestaurantDetailFragment_MembersInjector implements MembersInjector<RestaurantDetailFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<LocationCache> sessionProvider;
  private final Provider<MainThreadExecutor> uiThreadProvider;
  private final Provider<DataRepository> dataProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Every provider has its own type, so passing two of them in the wrong position fails to compile
   * instead of injecting the wrong object.
   */
  public RestaurantDetailFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<LocationCache> sessionProvider, Provider<MainThreadExecutor> uiThreadProvider, Provider<DataRepository> dataProvider, Provider<ImageLoader> imageLoaderProvider) {  
    // These asserts take effect only with Java assertions enabled. Without them, a null provider
    // shows up as a NullPointerException the first time injectMembers calls its get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RestaurantDetailFragment> create(Provider<Tracker> trackerProvider, Provider<EventBus> busProvider, Provider<LocationCache> sessionProvider, Provider<MainThreadExecutor> uiThreadProvider, Provider<DataRepository> dataProvider, Provider<ImageLoader> imageLoaderProvider) {  
    // Forwards to the constructor so callers receive the MembersInjector interface type.
    return new RestaurantDetailFragment_MembersInjector(trackerProvider, busProvider, sessionProvider, uiThreadProvider, dataProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RestaurantDetailFragment instance) {  
    // A null fragment is refused before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If one get() throws, the fields before it are already set
    // and the ones after keep their previous values.
    instance.tracker = trackerProvider.get();
    instance.bus = busProvider.get();
    instance.locationCache = sessionProvider.get();
    instance.uiThread = uiThreadProvider.get();
    instance.menuRepository = dataProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Unlike injectMembers, the static methods have no null check. For a null instance the
   * provider's get() still runs before the field write throws NullPointerException.
   */
  public static void injectTracker(RestaurantDetailFragment instance, Provider<Tracker> trackerProvider) {  
    instance.tracker = trackerProvider.get();
  }

  public static void injectBus(RestaurantDetailFragment instance, Provider<EventBus> busProvider) {  
    instance.bus = busProvider.get();
  }

  public static void injectSession(RestaurantDetailFragment instance, Provider<LocationCache> sessionProvider) {  
    instance.locationCache = sessionProvider.get();
  }

  public static void injectUiThread(RestaurantDetailFragment instance, Provider<MainThreadExecutor> uiThreadProvider) {  
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectData(RestaurantDetailFragment instance, Provider<DataRepository> dataProvider) {  
    instance.menuRepository = dataProvider.get();
  }

  public static void injectImageLoader(RestaurantDetailFragment instance, Provider<ImageLoader> imageLoaderProvider) {  
    instance.imageLoader = imageLoaderProvider.get();
  }
}
