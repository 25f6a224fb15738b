/*
 * Adapts ReleaseAppModule.provideImageLoader to a Factory<ImageLoader>, resolving the Application
 * and the OkHttpClient on each get and throwing if the module returns null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;
import com.jalretor.app.utils.ImageLoader;

public final class ReleaseAppModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ReleaseAppModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ReleaseAppModule_ProvideImageLoaderFactory(ReleaseAppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static Factory<ImageLoader> create(ReleaseAppModule module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ReleaseAppModule_ProvideImageLoaderFactory(module, applicationProvider, okHttpClientProvider);
  }

  @Override 
  public ImageLoader get() {  
    // Inside the module, the Application supplies the thumbor_production_key and
    // thumbor_production_url resources, and the OkHttpClient goes unchanged to PicassoImageLoader;
    // a new loader is built on every get.
    ImageLoader provided = module.provideImageLoader(applicationProvider.get(), okHttpClientProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
