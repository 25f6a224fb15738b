/*
 * Adapts ReleaseAppModule.provideApiSchema to a Factory<ZoomerApiSchema>, feeding it one Gson and
 * one Client per get and throwing if it returns null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.jalretor.data.api.schema.ZoomerApiSchema;

import retrofit.client.Client;

public final class ReleaseAppModule_ProvideApiSchemaFactory implements Factory<ZoomerApiSchema> {
  private final ReleaseAppModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<Client> clientProvider;

  public ReleaseAppModule_ProvideApiSchemaFactory(ReleaseAppModule module, Provider<Gson> gsonProvider, Provider<Client> clientProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static Factory<ZoomerApiSchema> create(ReleaseAppModule module, Provider<Gson> gsonProvider, Provider<Client> clientProvider) {  
    return new ReleaseAppModule_ProvideApiSchemaFactory(module, gsonProvider, clientProvider);
  }

  @Override 
  public ZoomerApiSchema get() {  
    // Gson is resolved before Client, matching provideApiSchema's parameter order. No caching
    // happens here, so each get runs the module again, which builds a new RestAdapter and a new
    // schema implementation.
    ZoomerApiSchema provided = module.provideApiSchema(gsonProvider.get(), clientProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
