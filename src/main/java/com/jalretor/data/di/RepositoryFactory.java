package com.jalretor.data.di;

import com.jalretor.data.cache.LocalCache;

/**
 * Holds no instance. Every get() reaches the module's provideRepository(), which builds a new
 * InMemoryCache each time.
 */
public final class RepositoryFactory implements a.a.a_2<LocalCache> {
  private final DataModule module;

  public RepositoryFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalCache get() {  
    return provideRepository();
  }

  public static a.a.a_2<LocalCache> create(DataModule module) {  
    return new RepositoryFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideRepository()}.
   */
  public LocalCache provideRepository() {  
    return a.a.c_2.a(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
