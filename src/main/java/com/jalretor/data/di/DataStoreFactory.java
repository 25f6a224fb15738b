/*
 * Dagger factory producing the CacheStore: each get() pulls the Application and Gson from their
 * providers, passes them to DataModule.provideCacheStore, and returns the new ReservoirCacheStore
 * built from them. The providers are consulted on every call, so their own scoping decides whether
 * the Gson is shared, and a null result throws NullPointerException with the provides-method
 * message.
 */
package com.jalretor.data.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jalretor.data.cache.CacheStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreFactory implements Factory<CacheStore> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Gson> gsonProvider;

  public DataStoreFactory(DataModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {  
    // These asserts run only when assertions are enabled; with them off a null argument surfaces
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheStore get() {  
    return provideCacheStore();
  }

  public static Factory<CacheStore> create(DataModule module, Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {  
    return new DataStoreFactory(module, applicationProvider, gsonProvider);
  }

  /**
   * Proxies {@link DataModule#provideCacheStore(Application, Gson)}.
   */
  public CacheStore provideCacheStore() {  
    return Preconditions.checkNotNull(module.provideCacheStore(applicationProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
