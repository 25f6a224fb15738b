/*
 * Dagger factory supplying ModelMapper instances: each get() asks its provider for a
 * PhotoUrlBuilder and passes it to DataModule.provideModelMapper, which wraps it in a new
 * ModelMapper. A fresh mapper results per call, while whether the PhotoUrlBuilder is shared
 * depends on that provider; a null from the module becomes a NullPointerException.
 */
package com.jalretor.data.di;

import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.PhotoUrlBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<ModelMapper> {
  private final DataModule module;
  private final Provider<PhotoUrlBuilder> photoUrlBuilderProvider;

  public LocalDataSourceFactory(DataModule module, Provider<PhotoUrlBuilder> photoUrlBuilderProvider) {  
    assert module != null;
    this.module = module;
    assert photoUrlBuilderProvider != null;
    this.photoUrlBuilderProvider = photoUrlBuilderProvider;
  }

  @Override
  public ModelMapper get() {  
    return provideModelMapper();
  }

  public static Factory<ModelMapper> create(DataModule module, Provider<PhotoUrlBuilder> photoUrlBuilderProvider) {  
    return new LocalDataSourceFactory(module, photoUrlBuilderProvider);
  }

  /**
   * Proxies {@link DataModule#provideModelMapper(PhotoUrlBuilder)}.
   */
  public ModelMapper provideModelMapper() {  
    return Preconditions.checkNotNull(module.provideModelMapper(photoUrlBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
