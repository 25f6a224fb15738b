package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.session.LocationCache;

/**
 * Supplies a LocationCache through module.provideSessionManager, built from two StringPreference
 * values and the CacheStore.
 */
public final class AppSessionModule_ProvideSessionNoAuthFactory implements Factory<LocationCache> {
  private final AppSessionModule module;

  private final Provider<StringPreference> preference;

  /**
   * preference and preference2 share a type, so only argument order tells them apart. Swapping
   * them in create or get still compiles but hands the module the wrong values.
   */
  private final Provider<StringPreference> preference2;

  private final Provider<CacheStore> dataProvider;

  public AppSessionModule_ProvideSessionNoAuthFactory(
      AppSessionModule module, Provider<StringPreference> preference, Provider<StringPreference> preference2, Provider<CacheStore> dataProvider) {  
    assert module != null;
    this.module = module;
    assert preference != null;
    this.preference = preference;
    assert preference2 != null;
    this.preference2 = preference2;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static Factory<LocationCache> create(
      AppSessionModule module, Provider<StringPreference> preference, Provider<StringPreference> preference2, Provider<CacheStore> dataProvider) {  
    return new AppSessionModule_ProvideSessionNoAuthFactory(module, preference, preference2, dataProvider);
  }

  @Override
  public LocationCache get() {  
    return Preconditions.checkNotNull(module.provideSessionManager(preference.get(), preference2.get(), dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
