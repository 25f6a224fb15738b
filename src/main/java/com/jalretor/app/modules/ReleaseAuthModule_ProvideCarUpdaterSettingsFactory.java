/*
 * Adapts ReleaseAuthModule.provideCarUpdaterSettings to a Factory<TrackingConfig> with no
 * dependencies.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.domain.tracking.TrackingConfig;

public final class ReleaseAuthModule_ProvideCarUpdaterSettingsFactory implements Factory<TrackingConfig> {
  private final ReleaseAuthModule module;

  public ReleaseAuthModule_ProvideCarUpdaterSettingsFactory(ReleaseAuthModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<TrackingConfig> create(ReleaseAuthModule module) {  
    return new ReleaseAuthModule_ProvideCarUpdaterSettingsFactory(module);
  }

  @Override 
  public TrackingConfig get() {  
    // The module builds a new TweakedTrackingConfig from the same constant arguments on each call,
    // so every get returns a separate object holding those values.
    TrackingConfig provided = module.provideCarUpdaterSettings();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
