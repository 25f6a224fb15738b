/*
 * Adapts an AppModule to a Factory of App: each get() asks the module for the App it stores and
 * rejects a null result.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.app.App;

public final class AppModule_ProvideAppFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override public App get() {  
    App provided = module.getApp();
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // holds a null App, so get() never returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {  
    return new AppModule_ProvideAppFactory(module);
  }
}
