/*
 * Dagger members injector that sets PotentialJob's package-private api and cache fields. It takes
 * a fresh value from each provider on every inject call.
 */
package com.jalretor.domain.job;

import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.CacheStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PotentialJobMembersInjector implements MembersInjector<PotentialJob> {
  private final Provider<DataRepository> apiProvider;
  private final Provider<CacheStore> cacheProvider;

  public PotentialJobMembersInjector(
      Provider<DataRepository> apiProvider,
      Provider<CacheStore> cacheProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<PotentialJob> create(
      Provider<DataRepository> apiProvider,
      Provider<CacheStore> cacheProvider) {
    return new PotentialJobMembersInjector(apiProvider, cacheProvider);
  }

  @Override
  public void injectMembers(PotentialJob instance) {
    inject(instance);
  }

  public void inject(PotentialJob instance) {
    // A null instance throws before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.cache = cacheProvider.get();
  }
}
