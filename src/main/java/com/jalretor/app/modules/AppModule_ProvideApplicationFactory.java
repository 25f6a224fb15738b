/*
 * Adapts an AppModule to a Factory of Application: each get() returns the same App the module
 * stores, typed as Application, and rejects a null result.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {  
    // assert runs only when assertions are enabled; otherwise a null module is stored and throws a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override public Application get() {  
    Application provided = module.getApplication();
    // Throws a NullPointerException with this message if the module's App is null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {  
    return new AppModule_ProvideApplicationFactory(module);
  }
}
