/*
 * Dagger factory for Retrofit's Client: each get() obtains an OkHttpClient from its provider and
 * passes it to DataModule.provideRetrofitClient, which wraps it in a new OkClient so Retrofit's
 * requests run through OkHttp with whatever interceptors and cache that client carries. A null
 * from the module is turned into a NullPointerException carrying the provides-method message.
 */
package com.jalretor.data.di;

import com.squareup.okhttp.OkHttpClient;

import retrofit.client.Client;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitClientFactory implements Factory<Client> {
  private final DataModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitClientFactory(DataModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Client get() {  
    return provideRetrofitClient();
  }

  public static Factory<Client> create(DataModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new RetrofitClientFactory(module, okHttpClientProvider);
  }

  /**
   * Proxies {@link DataModule#provideRetrofitClient(OkHttpClient)}.
   */
  public Client provideRetrofitClient() {  
    return Preconditions.checkNotNull(module.provideRetrofitClient(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
