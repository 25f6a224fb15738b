/*
 * Hands out BackgroundExecutor instances by calling DomainModule.provideBackgroundExecutor on each
 * get, so every call yields a new ThreadPoolBackgroundExecutor; a null result throws
 * NullPointerException.
 */
package com.jalretor.domain.factory;

import com.jalretor.domain.thread.BackgroundExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GatewayFactory implements Factory<BackgroundExecutor> {
  private final DomainModule module;

  public GatewayFactory(DomainModule module) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public BackgroundExecutor get() {
    return Preconditions.checkNotNull(module.provideBackgroundExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundExecutor> create(DomainModule module) {
    return new GatewayFactory(module);
  }
}
