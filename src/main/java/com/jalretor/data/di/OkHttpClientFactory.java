/*
 * Dagger factory for the OkHttpClient: get() takes the Application and Interceptor from their
 * providers and calls DataModule.provideOkHttpClient, which attaches the interceptor as a network
 * interceptor and sets a 50 MB disk cache under the app's cache directory. Because nothing is
 * cached, each get() also calls interceptorProvider.get() again and builds a new client around the
 * result.
 */
package com.jalretor.data.di;

import android.app.Application;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<Interceptor> interceptorProvider;

  public OkHttpClientFactory(DataModule module, Provider<Application> applicationProvider, Provider<Interceptor> interceptorProvider) {  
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

  public static Factory<OkHttpClient> create(DataModule module, Provider<Application> applicationProvider, Provider<Interceptor> interceptorProvider) {  
    return new OkHttpClientFactory(module, applicationProvider, interceptorProvider);
  }

  /**
   * Proxies {@link DataModule#provideOkHttpClient(Application, Interceptor)}.
   */
  public OkHttpClient provideOkHttpClient() {  
    return Preconditions.checkNotNull(module.provideOkHttpClient(applicationProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
