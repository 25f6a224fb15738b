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

/**
 * Each get() produces a new RestaurantListPresenter. Any reuse or scoping has to come from
 * whatever wraps this factory.
 */
public final class AppPresenterModule_ProvideRestaurantListPresenterFactory implements Factory<RestaurantListPresenter> {
  private final AppPresenterModule module;
  private final Provider<MenuLoader> dataSourceProvider;
  private final Provider<LocationService> repositoryProvider;
  private final Provider<EventBus> schedulerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<LocationCache> sessionManagerProvider;
  private final Provider<JobManager> jobManagerProvider;

  public AppPresenterModule_ProvideRestaurantListPresenterFactory(AppPresenterModule module,
      Provider<MenuLoader> dataSourceProvider,
      Provider<LocationService> repositoryProvider,
      Provider<EventBus> schedulerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationCache> sessionManagerProvider,
      Provider<JobManager> jobManagerProvider) {  
    // These checks need -ea. In normal runs a null provider is stored and only fails when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override public RestaurantListPresenter get() {  
    // All six providers are resolved on every call, left to right, so any side effects in them
    // happen in that order before the presenter is built.
    RestaurantListPresenter provided = module.provideRestaurantListPresenter(dataSourceProvider.get(), repositoryProvider.get(), schedulerProvider.get(), trackerProvider.get(), sessionManagerProvider.get(), jobManagerProvider.get());
    // Throws NullPointerException with this message if the module method ever returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestaurantListPresenter> create(AppPresenterModule module,
      Provider<MenuLoader> dataSourceProvider,
      Provider<LocationService> repositoryProvider,
      Provider<EventBus> schedulerProvider,
      Provider<Tracker> trackerProvider,
      Provider<LocationCache> sessionManagerProvider,
      Provider<JobManager> jobManagerProvider) {  
    return new AppPresenterModule_ProvideRestaurantListPresenterFactory(module, dataSourceProvider, repositoryProvider, schedulerProvider, trackerProvider, sessionManagerProvider, jobManagerProvider);
  }
}
