package com.jalretor.data.di;

import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.PhotoUrlBuilder;

/**
 * Supplies ModelMapper. Each get() fetches the PhotoUrlBuilder again and has the module build a
 * new mapper around it.
 */
public final class LocalDataSourceFactory implements a.a.a_2<ModelMapper> {
  private final DataModule module;
  private final d.a.a_2<PhotoUrlBuilder> photoUrlBuilderProvider;

  public LocalDataSourceFactory(DataModule module, d.a.a_2<PhotoUrlBuilder> photoUrlBuilderProvider) {  
    // These asserts are skipped when assertions are disabled, letting null through to the first
    // get().
    assert module != null;
    this.module = module;
    assert photoUrlBuilderProvider != null;
    this.photoUrlBuilderProvider = photoUrlBuilderProvider;
  }

  @Override
  public ModelMapper get() {  
    return provideLocalDataSource();
  }

  public static a.a.a_2<ModelMapper> create(DataModule module, d.a.a_2<PhotoUrlBuilder> photoUrlBuilderProvider) {  
    return new LocalDataSourceFactory(module, photoUrlBuilderProvider);
  }

  /**
   * Proxies {@link DataModule#provideLocalDataSource(PhotoUrlBuilder)}.
   */
  public ModelMapper provideLocalDataSource() {  
    return a.a.c_2.a(module.provideLocalDataSource(photoUrlBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
