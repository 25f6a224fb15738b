/*
 * Dagger factory for the OkHttp Interceptor: get() fetches SessionHeaders from its provider and
 * hands it to DataModule.provideInterceptor, which wraps it in a HeaderInterceptor together with a
 * fixed string, the device's SDK level and its model. Every call builds a new interceptor, the
 * kind DataModule.provideOkHttpClient takes as its Interceptor argument.
 */
package com.jalretor.data.di;

import com.squareup.okhttp.Interceptor;
import com.jalretor.data.api.headers.SessionHeaders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;
  private final Provider<SessionHeaders> sessionHeadersProvider;

  public InterceptorFactory(DataModule module, Provider<SessionHeaders> sessionHeadersProvider) {  
    assert module != null;
    this.module = module;
    assert sessionHeadersProvider != null;
    this.sessionHeadersProvider = sessionHeadersProvider;
  }

  @Override
  public Interceptor get() {  
    return provideInterceptor();
  }

  public static Factory<Interceptor> create(DataModule module, Provider<SessionHeaders> sessionHeadersProvider) {  
    return new InterceptorFactory(module, sessionHeadersProvider);
  }

  /**
   * Proxies {@link DataModule#provideInterceptor(SessionHeaders)}.
   */
  public Interceptor provideInterceptor() {  
    return Preconditions.checkNotNull(module.provideInterceptor(sessionHeadersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
