package com.jalretor.data.di;

import com.jalretor.data.cache.LocalCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no instance. Every get() reaches the module's provideLocalCache(), which builds a new
 * InMemoryCache each time.
 */
public final class RepositoryFactory implements Factory<LocalCache> {
  private final DataModule module;

  public RepositoryFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalCache get() {  
    return provideLocalCache();
  }

  public static Factory<LocalCache> create(DataModule module) {  
    return new RepositoryFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideLocalCache()}.
   */
  public LocalCache provideLocalCache() {  
    return Preconditions.checkNotNull(module.provideLocalCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
