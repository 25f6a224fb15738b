/*
 * Adapts ReleaseAppModule.provideLinkBuilder to a Factory<PhotoUrlBuilder> with no dependencies.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.data.support.PhotoUrlBuilder;

public final class ReleaseAppModule_ProvideLinkBuilderFactory implements Factory<PhotoUrlBuilder> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvideLinkBuilderFactory(ReleaseAppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<PhotoUrlBuilder> create(ReleaseAppModule module) {  
    return new ReleaseAppModule_ProvideLinkBuilderFactory(module);
  }

  @Override 
  public PhotoUrlBuilder get() {  
    // The module builds each PhotoUrlBuilder from the consumer API URL after Backend.url, so no
    // provider is needed, and each get returns a new builder.
    PhotoUrlBuilder provided = module.provideLinkBuilder();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
