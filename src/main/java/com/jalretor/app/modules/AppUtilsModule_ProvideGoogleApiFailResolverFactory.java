/*
 * Supplies PlayServicesResolver by resolving a GoogleApiClient and passing it to
 * module.createGoogleApiFailResolver, which wraps it in a new PlayServicesResolver. The client
 * comes from this factory's own provider. It matches the client given to a LocationHelper only if
 * both providers return the same instance.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.android.gms.common.api.GoogleApiClient;
import com.jalretor.domain.location.PlayServicesResolver;

public final class AppUtilsModule_ProvideGoogleApiFailResolverFactory implements Factory<PlayServicesResolver> {
  private final AppUtilsModule module;

  private final Provider<GoogleApiClient> client;

  public AppUtilsModule_ProvideGoogleApiFailResolverFactory(
      AppUtilsModule module, Provider<GoogleApiClient> client) {  
    assert module != null;
    this.module = module;
    assert client != null;
    this.client = client;
  }

  public static Factory<PlayServicesResolver> create(
      AppUtilsModule module, Provider<GoogleApiClient> client) {  
    return new AppUtilsModule_ProvideGoogleApiFailResolverFactory(module, client);
  }

  @Override
  public PlayServicesResolver get() {  
    return Preconditions.checkNotNull(module.createGoogleApiFailResolver(client.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
