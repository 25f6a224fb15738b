package com.jalretor.data.di;

import de.greenrobot.event.EventBus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps no result. Every get() calls the module's provideConfig() again.
 */
public final class ConfigFactory implements Factory<EventBus> {
  private final DataModule module;

  public ConfigFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {  
    return provideConfig();
  }

  public static Factory<EventBus> create(DataModule module) {  
    return new ConfigFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideConfig()}.
   */
  public EventBus provideConfig() {  
    return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
