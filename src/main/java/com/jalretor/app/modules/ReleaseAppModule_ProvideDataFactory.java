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

/**
 * Supplies the DataRepository from five dependencies. Each get() builds a new
 * DefaultDataRepository.
 */
public final class ReleaseAppModule_ProvideDataFactory implements Factory<DataRepository> {
  private final ReleaseAppModule module;
  private final Provider<ApiService> apiProvider;
  private final Provider<LocalCache> dataStoreProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<EventBus> sourceProvider;
  private final Provider<ModelMapper> storageProvider;

  public ReleaseAppModule_ProvideDataFactory(ReleaseAppModule module, Provider<ApiService> apiProvider, Provider<LocalCache> dataStoreProvider, Provider<Tracker> trackerProvider, Provider<EventBus> sourceProvider, Provider<ModelMapper> storageProvider) {  
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  public static Factory<DataRepository> create(ReleaseAppModule module, Provider<ApiService> apiProvider, Provider<LocalCache> dataStoreProvider, Provider<Tracker> trackerProvider, Provider<EventBus> sourceProvider, Provider<ModelMapper> storageProvider) {  
    return new ReleaseAppModule_ProvideDataFactory(module, apiProvider, dataStoreProvider, trackerProvider, sourceProvider, storageProvider);
  }

  @Override 
  public DataRepository get() {  
    // Arguments follow provideData's parameter order. All five have distinct types, so an
    // accidental reorder fails to compile rather than miswiring.
    DataRepository provided = module.provideData(apiProvider.get(), dataStoreProvider.get(), trackerProvider.get(), sourceProvider.get(), storageProvider.get());
    // A null repository is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
