/*
 * Adapts ReleaseAppModule.provideData to a Factory<DataRepository>. The constructor keeps the
 * module and five providers. get resolves the API service, local cache, tracker, event bus and
 * model mapper in that order, passes them to the module and throws if the result is null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.data.api.ApiService;
import com.jalretor.data.mapper.ModelMapper;

public final class ReleaseAppModule_ProvideDataFactory implements Factory<DataRepository> {
  private final ReleaseAppModule module;
  /**
   * Supplies whatever ApiService is bound; with provideApi behind it, this is either the
   * Retrofit-backed service or MockApi, depending on the mock property.
   */
  private final Provider<ApiService> apiProvider;
  private final Provider<LocalCache> localCacheProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ModelMapper> modelMapperProvider;

  public ReleaseAppModule_ProvideDataFactory(ReleaseAppModule module, Provider<ApiService> apiProvider, Provider<LocalCache> localCacheProvider, Provider<Tracker> trackerProvider, Provider<EventBus> eventBusProvider, Provider<ModelMapper> modelMapperProvider) {  
    // This assert and the ones below run only with assertions enabled; otherwise a null is stored
    // and fails later at get.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert localCacheProvider != null;
    this.localCacheProvider = localCacheProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert modelMapperProvider != null;
    this.modelMapperProvider = modelMapperProvider;
  }

  public static Factory<DataRepository> create(ReleaseAppModule module, Provider<ApiService> apiProvider, Provider<LocalCache> localCacheProvider, Provider<Tracker> trackerProvider, Provider<EventBus> eventBusProvider, Provider<ModelMapper> modelMapperProvider) {  
    return new ReleaseAppModule_ProvideDataFactory(module, apiProvider, localCacheProvider, trackerProvider, eventBusProvider, modelMapperProvider);
  }

  @Override 
  public DataRepository get() {  
    // Nothing is cached here, so each get yields a new DefaultDataRepository from the module, over
    // whatever instances the five providers return.
    DataRepository provided = module.provideData(apiProvider.get(), localCacheProvider.get(), trackerProvider.get(), eventBusProvider.get(), modelMapperProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
