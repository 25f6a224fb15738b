/*
 * Adapts AppPresenterModule.provideRestaurantListPresenter to a Factory of
 * RestaurantListPresenter. It holds the module and six dependency providers. Each get() calls
 * every provider once, in the order menu loader, location service, event bus, tracker, location
 * cache, job manager. It then hands the results to the module and rejects a null presenter.
 * Whether those dependencies are shared or rebuilt on each call depends on the providers passed
 * in, not on this class.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import com.path.android.jobqueue.JobManager;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.main.restaurant.presenter.RestaurantListPresenter;
import com.jalretor.domain.auth.LocationService;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.session.LocationCache;

import javax.inject.Provider;

public final class AppPresenterModule_ProvideRestaurantListPresenterFactory implements Factory<RestaurantListPresenter> {
  private final AppPresenterModule module;
  /**
   * One provider per presenter dependency; each is asked again on every get() instead of having
   * its value cached here.
   */
  private final Provider<MenuLoader> menuLoaderProvider;
  private final Provider<LocationService> locationServiceProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<LocationCache> locationCacheProvider;
  private final Provider<JobManager> jobManagerProvider;

  public AppPresenterModule_ProvideRestaurantListPresenterFactory(AppPresenterModule module,
      Provider<MenuLoader> menuLoaderProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationCache> locationCacheProvider,
      Provider<JobManager> jobManagerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null module or provider is
    // stored and throws a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert menuLoaderProvider != null;
    this.menuLoaderProvider = menuLoaderProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert locationCacheProvider != null;
    this.locationCacheProvider = locationCacheProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override public RestaurantListPresenter get() {  
    // Java evaluates arguments left to right, so if one provider throws, the providers after it
    // are not called and the module is never reached.
    RestaurantListPresenter provided = module.provideRestaurantListPresenter(menuLoaderProvider.get(), locationServiceProvider.get(), eventBusProvider.get(), trackerProvider.get(), locationCacheProvider.get(), jobManagerProvider.get());
    // Throws a NullPointerException with this message if the module returns null, so callers
    // always receive a presenter.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantListPresenter> create(AppPresenterModule module,
      Provider<MenuLoader> menuLoaderProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationCache> locationCacheProvider,
      Provider<JobManager> jobManagerProvider) {  
    // The static entry point has the same effect as the constructor, with the parameters in the
    // same order.
    return new AppPresenterModule_ProvideRestaurantListPresenterFactory(module, menuLoaderProvider, locationServiceProvider, eventBusProvider, trackerProvider, locationCacheProvider, jobManagerProvider);
  }
}
