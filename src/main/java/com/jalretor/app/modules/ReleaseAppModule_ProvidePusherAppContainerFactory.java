/*
 * Adapts ReleaseAppModule.providePusherAppContainer to a Factory<AppContainer> for the
 * PusherDebugDrawer binding.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.app.view.AppContainer;

public final class ReleaseAppModule_ProvidePusherAppContainerFactory implements Factory<AppContainer> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvidePusherAppContainerFactory(ReleaseAppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<AppContainer> create(ReleaseAppModule module) {  
    return new ReleaseAppModule_ProvidePusherAppContainerFactory(module);
  }

  @Override 
  public AppContainer get() {  
    // The module returns the static AppContainer.defaultContainer, the same object the base
    // container factory returns, so both bindings yield one container.
    AppContainer provided = module.providePusherAppContainer();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
