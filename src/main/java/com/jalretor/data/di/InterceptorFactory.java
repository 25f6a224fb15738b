package com.jalretor.data.di;

import com.squareup.okhttp.Interceptor;
import com.jalretor.data.api.headers.SessionHeaders;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() fetches SessionHeaders again and has the module build a new HeaderInterceptor from
 * it.
 */
public final class InterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;
  private final Provider<SessionHeaders> deviceInfoProvider;

  public InterceptorFactory(DataModule module, Provider<SessionHeaders> deviceInfoProvider) {  
    // Asserts run only with assertions enabled. Otherwise null reaches the first get().
    assert module != null;
    this.module = module;
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public Interceptor get() {  
    return provideInterceptor();
  }

  public static Factory<Interceptor> create(DataModule module, Provider<SessionHeaders> deviceInfoProvider) {  
    return new InterceptorFactory(module, deviceInfoProvider);
  }

  /**
   * Proxies {@link DataModule#provideInterceptor(SessionHeaders)}.
   */
  public Interceptor provideInterceptor() {  
    return Preconditions.checkNotNull(module.provideInterceptor(deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
