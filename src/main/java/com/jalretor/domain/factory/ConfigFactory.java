/*
 * Supplies a MainThreadExecutor by calling DomainModule.provideMainThreadExecutor on each get,
 * which builds a new HandlerMainThreadExecutor, and turns a null result into NullPointerException.
 */
package com.jalretor.domain.factory;

import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<MainThreadExecutor> {
  private final DomainModule module;

  public ConfigFactory(DomainModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MainThreadExecutor get() {
    return Preconditions.checkNotNull(module.provideMainThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainThreadExecutor> create(DomainModule module) {
    return new ConfigFactory(module);
  }
}
