package com.jalretor.data.di;

import com.squareup.okhttp.OkHttpClient;

import retrofit.client.Client;

public final class RetrofitClientFactory implements a.a.a_2<Client> {
  private final DataModule module;
  private final d.a.a_2<OkHttpClient> okHttpClientProvider;

  public RetrofitClientFactory(DataModule module, d.a.a_2<OkHttpClient> okHttpClientProvider) {  
    // Checked only with assertions enabled. Otherwise null passes and surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Client get() {  
    return provideRetrofitClient();
  }

  public static a.a.a_2<Client> create(DataModule module, d.a.a_2<OkHttpClient> okHttpClientProvider) {  
    return new RetrofitClientFactory(module, okHttpClientProvider);
  }

  /**
   * Proxies {@link DataModule#provideRetrofitClient(OkHttpClient)}.
   */
  public Client provideRetrofitClient() {  
    // The OkHttpClient is fetched anew on each call before the module wraps it in a new OkClient.
    return a.a.c_2.a(module.provideRetrofitClient(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
