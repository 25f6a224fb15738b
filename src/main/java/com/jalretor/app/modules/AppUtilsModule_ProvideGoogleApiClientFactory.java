/*
 * Supplies a GoogleApiClient built by module.createGoogleApiClient from the resolved Application,
 * with the location and place geo data APIs registered. Each get() builds a separate, unconnected
 * client, so consumers that call get() separately receive different clients unless a scope caches
 * one.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppUtilsModule_ProvideGoogleApiClientFactory implements Factory<GoogleApiClient> {
  private final AppUtilsModule module;

  private final Provider<Application> application;

  public AppUtilsModule_ProvideGoogleApiClientFactory(
      AppUtilsModule module, Provider<Application> application) {  
    assert module != null;
    this.module = module;
    assert application != null;
    this.application = application;
  }

  public static Factory<GoogleApiClient> create(
      AppUtilsModule module, Provider<Application> application) {  
    return new AppUtilsModule_ProvideGoogleApiClientFactory(module, application);
  }

  @Override
  public GoogleApiClient get() {  
    return Preconditions.checkNotNull(module.createGoogleApiClient(application.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
