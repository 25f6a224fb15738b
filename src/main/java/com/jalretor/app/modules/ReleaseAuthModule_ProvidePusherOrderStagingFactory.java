/*
 * Supplies PusherClient instances for dependency injection by delegating to
 * ReleaseAuthModule.providePusherOrderDriver, passing in the current Application and Tracker from
 * their providers.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;

import android.app.Application;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.realtime.PusherClient;

import javax.inject.Provider;

public final class ReleaseAuthModule_ProvidePusherOrderStagingFactory implements Factory<PusherClient> {
  private final ReleaseAuthModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Tracker> trackerProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise
   * nulls are stored and fail later in get.
   */
  public ReleaseAuthModule_ProvidePusherOrderStagingFactory(ReleaseAuthModule module, Provider<Application> applicationProvider, Provider<Tracker> trackerProvider) {  
    assert module != null;
    this.module = module;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PusherClient get() {  
    // Each call pulls fresh values from both providers and asks the module for a new client;
    // nothing is cached here, and a null result is turned into a NullPointerException.
    PusherClient provided = module.providePusherOrderDriver(applicationProvider.get(), trackerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PusherClient> create(ReleaseAuthModule module, Provider<Application> applicationProvider, Provider<Tracker> trackerProvider) {  
    return new ReleaseAuthModule_ProvidePusherOrderStagingFactory(module, applicationProvider, trackerProvider);
  }
}
