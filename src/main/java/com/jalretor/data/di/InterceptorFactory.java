package com.jalretor.data.di;

import com.squareup.okhttp.Interceptor;
import com.jalretor.data.api.headers.SessionHeaders;

/**
 * Each get() fetches SessionHeaders again and has the module build a new HeaderInterceptor from
 * it.
 */
public final class InterceptorFactory implements a.a.a_2<Interceptor> {
  private final DataModule module;
  private final d.a.a_2<SessionHeaders> deviceInfoProvider;

  public InterceptorFactory(DataModule module, d.a.a_2<SessionHeaders> deviceInfoProvider) {  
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

  public static a.a.a_2<Interceptor> create(DataModule module, d.a.a_2<SessionHeaders> deviceInfoProvider) {  
    return new InterceptorFactory(module, deviceInfoProvider);
  }

  /**
   * Proxies {@link DataModule#provideInterceptor(SessionHeaders)}.
   */
  public Interceptor provideInterceptor() {  
    return a.a.c_2.a(module.provideInterceptor(deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
