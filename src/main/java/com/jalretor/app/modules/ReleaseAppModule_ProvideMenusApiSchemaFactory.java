/*
 * Adapts ReleaseAppModule.provideMenusApiSchema to a Factory<ZoomerMenusApiSchema>, passing one
 * Gson and one Client to the module on each get and throwing if it returns null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.jalretor.data.api.schema.ZoomerMenusApiSchema;

import retrofit.client.Client;

public final class ReleaseAppModule_ProvideMenusApiSchemaFactory implements Factory<ZoomerMenusApiSchema> {
  private final ReleaseAppModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<Client> clientProvider;

  public ReleaseAppModule_ProvideMenusApiSchemaFactory(ReleaseAppModule module, Provider<Gson> gsonProvider, Provider<Client> clientProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static Factory<ZoomerMenusApiSchema> create(ReleaseAppModule module, Provider<Gson> gsonProvider, Provider<Client> clientProvider) {  
    return new ReleaseAppModule_ProvideMenusApiSchemaFactory(module, gsonProvider, clientProvider);
  }

  @Override 
  public ZoomerMenusApiSchema get() {  
    // Every get makes a new RestAdapter against the menus endpoint. It stays separate from the
    // main schema's adapter even when both factories hand over the same Gson and Client.
    ZoomerMenusApiSchema provided = module.provideMenusApiSchema(gsonProvider.get(), clientProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
