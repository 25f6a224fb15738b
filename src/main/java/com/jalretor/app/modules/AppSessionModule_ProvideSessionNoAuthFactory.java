/*
 * Builds a LocationCache by resolving two StringPreference providers and a CacheStore provider and
 * passing them, in that order, to module.provideSessionManager. The constructor only stores the
 * providers, and nothing is resolved until get(). A null result from the module becomes a
 * NullPointerException.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.session.LocationCache;

public final class AppSessionModule_ProvideSessionNoAuthFactory implements Factory<LocationCache> {
  private final AppSessionModule module;

  private final Provider<StringPreference> token;

  /**
   * token and phoneNumber share a type, so only argument order tells them apart. Swapping
   * them in create or get still compiles but hands the module the wrong values.
   */
  private final Provider<StringPreference> phoneNumber;

  private final Provider<CacheStore> cache;

  public AppSessionModule_ProvideSessionNoAuthFactory(
      AppSessionModule module, Provider<StringPreference> token, Provider<StringPreference> phoneNumber, Provider<CacheStore> cache) {  
    assert module != null;
    this.module = module;
    assert token != null;
    this.token = token;
    assert phoneNumber != null;
    this.phoneNumber = phoneNumber;
    assert cache != null;
    this.cache = cache;
  }

  public static Factory<LocationCache> create(
      AppSessionModule module, Provider<StringPreference> token, Provider<StringPreference> phoneNumber, Provider<CacheStore> cache) {  
    return new AppSessionModule_ProvideSessionNoAuthFactory(module, token, phoneNumber, cache);
  }

  @Override
  public LocationCache get() {  
    // Providers resolve left to right, token then phoneNumber then cache, once each per get().
    // Nothing is cached here, so every call asks the module again.
    return Preconditions.checkNotNull(module.provideSessionManager(token.get(), phoneNumber.get(), cache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
