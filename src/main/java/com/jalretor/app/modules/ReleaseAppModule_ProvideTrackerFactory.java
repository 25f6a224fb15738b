/*
 * Adapts ReleaseAppModule.provideTracker to a Factory<Tracker>, resolving the App and the
 * launch-count preference on each get and throwing if the module returns null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.App;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.tracker.Tracker;

public final class ReleaseAppModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final ReleaseAppModule module;
  private final Provider<App> appProvider;
  private final Provider<IntPreference> launchCountProvider;

  public ReleaseAppModule_ProvideTrackerFactory(ReleaseAppModule module, Provider<App> appProvider, Provider<IntPreference> launchCountProvider) {  
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert launchCountProvider != null;
    this.launchCountProvider = launchCountProvider;
  }

  public static Factory<Tracker> create(ReleaseAppModule module, Provider<App> appProvider, Provider<IntPreference> launchCountProvider) {  
    return new ReleaseAppModule_ProvideTrackerFactory(module, appProvider, launchCountProvider);
  }

  @Override 
  public Tracker get() {  
    // Nothing is cached here, so each get runs provideTracker again. That means a new
    // MultiTracker, new GaTracker, MixPanelTracker and CrashlyticsTracker instances, and a fresh
    // MixpanelAPI.getInstance call.
    Tracker provided = module.provideTracker(appProvider.get(), launchCountProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
