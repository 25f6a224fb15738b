/*
 * Adapts ReleaseAuthModule.providePusherDriver to a Factory<PusherClient>: the geodata client
 * built from the pusher_token_geodata_release resource.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.realtime.PusherClient;

public final class ReleaseAuthModule_ProvidePusherDriverFactory implements Factory<PusherClient> {
  private final ReleaseAuthModule module;
  /**
   * Supplies the Application whose string resources give the Pusher token.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<Tracker> trackerProvider;

  public ReleaseAuthModule_ProvidePusherDriverFactory(ReleaseAuthModule module, Provider<Application> applicationProvider, Provider<Tracker> trackerProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static Factory<PusherClient> create(ReleaseAuthModule module, Provider<Application> applicationProvider, Provider<Tracker> trackerProvider) {  
    return new ReleaseAuthModule_ProvidePusherDriverFactory(module, applicationProvider, trackerProvider);
  }

  @Override 
  public PusherClient get() {  
    // Each get makes a new PusherWrapper with the given tracker and initialises it, so reusing one
    // geodata client has to come from outside this factory.
    PusherClient provided = module.providePusherDriver(applicationProvider.get(), trackerProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
