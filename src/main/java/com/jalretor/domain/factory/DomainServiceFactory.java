/*
 * Builds a LocationService through DomainModule.provideLocationService from six injected
 * dependencies. The constructor or create stores the module and the providers. Each get call asks
 * the providers for values in order, lets the module build a new LocationServiceImpl, and refuses
 * a null result. Nothing is cached between calls.
 */
package com.jalretor.domain.factory;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.GeoCoder;
import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.auth.LocationService;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainServiceFactory implements Factory<LocationService> {
  /**
   * Module the build is delegated to; its method is package-private, which works because both
   * classes share this package.
   */
  private final DomainModule module;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> backgroundExecutor;

  private final Provider<MainThreadExecutor> mainThreadExecutor;

  private final Provider<GeoCoder> geoCoder;

  private final Provider<CacheStore> cacheStore;

  private final Provider<Tracker> tracker;

  public DomainServiceFactory(DomainModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor, Provider<GeoCoder> geoCoder,
      Provider<CacheStore> cacheStore, Provider<Tracker> tracker) {
    // These asserts guard against nulls only when assertions are enabled; with them off, a null
    // provider surfaces as NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert backgroundExecutor != null;
    this.backgroundExecutor = backgroundExecutor;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
    assert geoCoder != null;
    this.geoCoder = geoCoder;
    assert cacheStore != null;
    this.cacheStore = cacheStore;
    assert tracker != null;
    this.tracker = tracker;
  }

  @Override
  public LocationService get() {
    // The arguments follow provideLocationService's order, which differs from
    // LocationServiceImpl's, so the module does the reordering. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideLocationService(dataRepository.get(), backgroundExecutor.get(), mainThreadExecutor.get(), geoCoder.get(), cacheStore.get(), tracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationService> create(DomainModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor, Provider<GeoCoder> geoCoder,
      Provider<CacheStore> cacheStore, Provider<Tracker> tracker) {
    return new DomainServiceFactory(module, dataRepository, backgroundExecutor, mainThreadExecutor, geoCoder, cacheStore, tracker);
  }
}
