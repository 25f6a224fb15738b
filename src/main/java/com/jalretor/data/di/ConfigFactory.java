package com.jalretor.data.di;

/**
 * Keeps no result. Every get() calls the module's provideConfig() again.
 */
public final class ConfigFactory implements a.a.a_2<b.a.a.c_2> {
  private final DataModule module;

  public ConfigFactory(DataModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public b.a.a.c_2 get() {  
    return provideConfig();
  }

  public static a.a.a_2<b.a.a.c_2> create(DataModule module) {  
    return new ConfigFactory(module);
  }

  /**
   * Proxies {@link DataModule#provideConfig()}.
   */
  public b.a.a.c_2 provideConfig() {  
    return a.a.c_2.a(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
