/*
 * Adapts ReleaseAppModule.provideConfig to a Factory<RemoteConfig>: get resolves the data
 * repository and the cache store, hands both to the module and throws if the result is null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.config.RemoteConfig;
import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.CacheStore;

public final class ReleaseAppModule_ProvideConfigFactory implements Factory<RemoteConfig> {
  private final ReleaseAppModule module;
  private final Provider<DataRepository> dataProvider;
  private final Provider<CacheStore> cacheProvider;

  public ReleaseAppModule_ProvideConfigFactory(ReleaseAppModule module, Provider<DataRepository> dataProvider, Provider<CacheStore> cacheProvider) {  
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static Factory<RemoteConfig> create(ReleaseAppModule module, Provider<DataRepository> dataProvider, Provider<CacheStore> cacheProvider) {  
    return new ReleaseAppModule_ProvideConfigFactory(module, dataProvider, cacheProvider);
  }

  @Override 
  public RemoteConfig get() {  
    // When DataRepository is bound to provideData, resolving it runs that whole chain, so a
    // RemoteConfig can't be built until the ApiService, cache, tracker, event bus and mapper can
    // be.
    RemoteConfig provided = module.provideConfig(dataProvider.get(), cacheProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
