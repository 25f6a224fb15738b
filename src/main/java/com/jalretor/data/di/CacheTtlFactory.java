/*
 * Dagger factory that supplies an IdleTimer by calling DataModule.provideIdleTimer() on every
 * get() and keeping no instance, so each call yields a new one-minute ScheduledIdleTimer; a null
 * from the module becomes a NullPointerException.
 */
package com.jalretor.data.di;

import com.jalretor.domain.realtime.IdleTimer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheTtlFactory implements Factory<IdleTimer> {
  private final DataModule module;

  public CacheTtlFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IdleTimer get() {  
    return provideIdleTimer();
  }

  public static Factory<IdleTimer> create(DataModule module) {  
    return new CacheTtlFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideIdleTimer()}.
   */
  public IdleTimer provideIdleTimer() {  
    return Preconditions.checkNotNull(module.provideIdleTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
