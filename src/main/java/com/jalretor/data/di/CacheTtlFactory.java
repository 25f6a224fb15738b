package com.jalretor.data.di;

import com.jalretor.domain.realtime.IdleTimer;

/**
 * Each get() has the module build a new ScheduledIdleTimer with a 60000 ms timeout. This factory
 * keeps none.
 */
public final class CacheTtlFactory implements a.a.a_2<IdleTimer> {
  private final DataModule module;

  public CacheTtlFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IdleTimer get() {  
    return provideCacheTtl();
  }

  public static a.a.a_2<IdleTimer> create(DataModule module) {  
    return new CacheTtlFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideCacheTtl()}.
   */
  public IdleTimer provideCacheTtl() {  
    return a.a.c_2.a(module.provideCacheTtl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
