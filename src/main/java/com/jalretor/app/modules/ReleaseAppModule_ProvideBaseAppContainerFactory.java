/*
 * Adapts ReleaseAppModule.provideBaseAppContainer to a Factory<AppContainer> for the
 * BaseDebugDrawer binding.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.app.view.AppContainer;

public final class ReleaseAppModule_ProvideBaseAppContainerFactory implements Factory<AppContainer> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvideBaseAppContainerFactory(ReleaseAppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<AppContainer> create(ReleaseAppModule module) {  
    return new ReleaseAppModule_ProvideBaseAppContainerFactory(module);
  }

  @Override 
  public AppContainer get() {  
    // The module returns the static AppContainer.defaultContainer, so this check fails only if
    // that field is null, and every get yields the same object.
    AppContainer provided = module.provideBaseAppContainer();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
