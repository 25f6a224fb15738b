package com.jalretor.data.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jalretor.data.cache.CacheStore;

public final class DataStoreFactory implements a.a.a_2<CacheStore> {
  private final DataModule module;
  private final d.a.a_2<Application> applicationProvider;
  private final d.a.a_2<Gson> gsonProvider;

  public DataStoreFactory(DataModule module, d.a.a_2<Application> applicationProvider, d.a.a_2<Gson> gsonProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null dependency is stored
    // and fails later, when it is first used.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheStore get() {  
    return provideDataStore();
  }

  public static a.a.a_2<CacheStore> create(DataModule module, d.a.a_2<Application> applicationProvider, d.a.a_2<Gson> gsonProvider) {  
    return new DataStoreFactory(module, applicationProvider, gsonProvider);
  }

  /**
   * Proxies {@link DataModule#provideDataStore(Application, Gson)}.
   */
  public CacheStore provideDataStore() {  
    // Application is fetched before Gson, following Java's left-to-right argument order, and both
    // are fetched again on every call.
    return a.a.c_2.a(module.provideDataStore(applicationProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
