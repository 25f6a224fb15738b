package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.tracking.OrderEtaTracker;

/**
 * Supplies OrderEtaTracker from the Tracker and CacheStore providers.
 */
public final class AppUtilsModule_ProvideEtaDetectorFactory implements Factory<OrderEtaTracker> {
  private final AppUtilsModule module;

  private final Provider<Tracker> tracker;

  private final Provider<CacheStore> cache;

  public AppUtilsModule_ProvideEtaDetectorFactory(
      AppUtilsModule module, Provider<Tracker> tracker, Provider<CacheStore> cache) {  
    assert module != null;
    this.module = module;
    assert tracker != null;
    this.tracker = tracker;
    assert cache != null;
    this.cache = cache;
  }

  public static Factory<OrderEtaTracker> create(
      AppUtilsModule module, Provider<Tracker> tracker, Provider<CacheStore> cache) {  
    return new AppUtilsModule_ProvideEtaDetectorFactory(module, tracker, cache);
  }

  /**
   * tracker is resolved before cache, in argument order. A new OrderEtaTracker is built on
   * each get(), so its state is not shared between injections unless a scope caches it.
   */
  @Override
  public OrderEtaTracker get() {  
    return Preconditions.checkNotNull(module.createEtaDetector(tracker.get(), cache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
