package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.data.api.headers.SessionHeaders;

/**
 * Supplies SessionHeaders through module.provideSessionHeaders(). A null result throws
 * NullPointerException with the message below instead of reaching injected code.
 */
public final class AppSessionModule_ProvideSessionHeadersFactory implements Factory<SessionHeaders> {
  private final AppSessionModule module;

  public AppSessionModule_ProvideSessionHeadersFactory(
      AppSessionModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<SessionHeaders> create(
      AppSessionModule module) {  
    return new AppSessionModule_ProvideSessionHeadersFactory(module);
  }

  @Override
  public SessionHeaders get() {  
    return Preconditions.checkNotNull(module.provideSessionHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
