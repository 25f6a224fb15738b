/*
 * Adapts ReleaseAppModule.provideApi to a Factory<ApiService>: get resolves the main schema and
 * then the menus schema, passes both to the module and throws if the result is null.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.data.api.ApiService;
import com.jalretor.data.api.schema.ZoomerApiSchema;
import com.jalretor.data.api.schema.ZoomerMenusApiSchema;

public final class ReleaseAppModule_ProvideApiFactory implements Factory<ApiService> {
  private final ReleaseAppModule module;
  private final Provider<ZoomerApiSchema> apiSchemaProvider;
  private final Provider<ZoomerMenusApiSchema> menusApiSchemaProvider;

  public ReleaseAppModule_ProvideApiFactory(ReleaseAppModule module, Provider<ZoomerApiSchema> apiSchemaProvider, Provider<ZoomerMenusApiSchema> menusApiSchemaProvider) {  
    assert module != null;
    this.module = module;
    assert apiSchemaProvider != null;
    this.apiSchemaProvider = apiSchemaProvider;
    assert menusApiSchemaProvider != null;
    this.menusApiSchemaProvider = menusApiSchemaProvider;
  }

  public static Factory<ApiService> create(ReleaseAppModule module, Provider<ZoomerApiSchema> apiSchemaProvider, Provider<ZoomerMenusApiSchema> menusApiSchemaProvider) {  
    return new ReleaseAppModule_ProvideApiFactory(module, apiSchemaProvider, menusApiSchemaProvider);
  }

  @Override 
  public ApiService get() {  
    // Both schema providers are asked for a value before provideApi runs, so they are resolved
    // even when the mock property makes provideApi ignore them and return MockApi.
    ApiService provided = module.provideApi(apiSchemaProvider.get(), menusApiSchemaProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
