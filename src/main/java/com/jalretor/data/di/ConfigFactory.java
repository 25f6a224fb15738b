/*
 * Dagger factory handing out the EventBus from DataModule; since the module returns
 * EventBus.getDefault(), repeated get() calls yield the same process-wide default bus, and a null
 * result is turned into a NullPointerException carrying the provides-method message.
 */
package com.jalretor.data.di;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no result. Every get() calls the module's provideEventBus() again.
 */
public final class ConfigFactory implements Factory<EventBus> {
  private final DataModule module;

  public ConfigFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {  
    return provideEventBus();
  }

  public static Factory<EventBus> create(DataModule module) {  
    return new ConfigFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideEventBus()}.
   */
  public EventBus provideEventBus() {  
    return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
