/*
 * Supplies Gson from module.createGson, which calls GsonProvider.buildGson on each get() with no
 * caching here. A null result throws NullPointerException.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class AppUtilsModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppUtilsModule module;

  public AppUtilsModule_ProvideGsonFactory(
      AppUtilsModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<Gson> create(
      AppUtilsModule module) {  
    return new AppUtilsModule_ProvideGsonFactory(module);
  }

  @Override
  public Gson get() {  
    return Preconditions.checkNotNull(module.createGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
