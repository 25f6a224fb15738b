package com.jalretor.data.di;

import android.app.Application;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

/**
 * Each get() has the module build a new OkHttpClient with its own interceptor list and Cache
 * object.
 */
public final class OkHttpClientFactory implements a.a.a_2<OkHttpClient> {
  private final DataModule module;
  private final d.a.a_2<Application> applicationProvider;
  private final d.a.a_2<Interceptor> interceptorProvider;

  public OkHttpClientFactory(DataModule module, d.a.a_2<Application> applicationProvider, d.a.a_2<Interceptor> interceptorProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {  
    return provideOkHttpClient();
  }

  public static a.a.a_2<OkHttpClient> create(DataModule module, d.a.a_2<Application> applicationProvider, d.a.a_2<Interceptor> interceptorProvider) {  
    return new OkHttpClientFactory(module, applicationProvider, interceptorProvider);
  }

  /**
   * Proxies {@link DataModule#provideOkHttpClient(Application, Interceptor)}.
   */
  public OkHttpClient provideOkHttpClient() {  
    // Application is fetched before the interceptor, by Java's left-to-right argument order, and
    // both are fetched again on every call.
    return a.a.c_2.a(module.provideOkHttpClient(applicationProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
