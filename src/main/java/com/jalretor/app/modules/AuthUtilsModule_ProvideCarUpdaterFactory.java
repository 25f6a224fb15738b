/*
 * Wraps AuthUtilsModule.createCarTracker as a Factory<CarTracker>. The constructor or the static
 * create stores the module and the providers for the executor, tracking config, Gson and tracker.
 * get then draws one value from each provider, hands them to the module and rejects a null result.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.TrackingConfig;

/**
 * Supplies the CarTracker binding through module.createCarTracker. Nothing is cached here, so
 * every get() builds again through the module.
 */
public final class AuthUtilsModule_ProvideCarUpdaterFactory implements Factory<CarTracker> {
  /**
   * Module instance whose createCarTracker does the building; it is held for the factory's
   * lifetime, so every CarTracker comes from this one module object.
   */
  private final AuthUtilsModule module;
  private final Provider<MainThreadExecutor> mainThreadExecutorProvider;
  private final Provider<TrackingConfig> settingsProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Tracker> trackerProvider;

  public AuthUtilsModule_ProvideCarUpdaterFactory(AuthUtilsModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<TrackingConfig> settingsProvider, Provider<Gson> gsonProvider, Provider<Tracker> trackerProvider) {  
    // Java asserts run only when assertions are enabled; with them off, a null argument is stored
    // as is and shows up later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert mainThreadExecutorProvider != null;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<CarTracker> create(AuthUtilsModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider, Provider<TrackingConfig> settingsProvider, Provider<Gson> gsonProvider, Provider<Tracker> trackerProvider) {  
    return new AuthUtilsModule_ProvideCarUpdaterFactory(module, mainThreadExecutorProvider, settingsProvider, gsonProvider, trackerProvider);
  }

  @Override 
  public CarTracker get() {  
    // Providers are resolved left to right, in the parameter order of createCarTracker.
    CarTracker provided = module.createCarTracker(mainThreadExecutorProvider.get(), settingsProvider.get(), gsonProvider.get(), trackerProvider.get());
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when
    // createCarTracker returns null, so the failure appears here rather than where the CarTracker
    // is used.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
