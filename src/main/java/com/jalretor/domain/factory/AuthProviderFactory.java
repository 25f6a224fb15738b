/*
 * Builds a ProfileLoader on demand by handing six injected dependencies to
 * FeedbackModule.provideProfileLoader. The constructor or the static create method stores the
 * module and the providers. Each get call then asks every provider for a value, left to right, and
 * passes the module's result through a null check. No instance is kept, so each get call returns a
 * newly built ProfileLoaderImpl.
 */
package com.jalretor.domain.factory;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.domain.loader.profile.ProfileLoader;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthProviderFactory implements Factory<ProfileLoader> {
  /**
   * Module whose package-private provideProfileLoader does the building; the call compiles only
   * because both classes sit in the same package.
   */
  private final FeedbackModule module;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> backgroundExecutor;

  private final Provider<MainThreadExecutor> mainThreadExecutor;

  private final Provider<Session> session;

  private final Provider<Tracker> tracker;

  private final Provider<LocalCache> localCache;

  public AuthProviderFactory(FeedbackModule module, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> backgroundExecutor, Provider<MainThreadExecutor> mainThreadExecutor,
      Provider<Session> session, Provider<Tracker> tracker,
      Provider<LocalCache> localCache) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with NullPointerException on the first get call.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert backgroundExecutor != null;
    this.backgroundExecutor = backgroundExecutor;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
    assert session != null;
    this.session = session;
    assert tracker != null;
    this.tracker = tracker;
    assert localCache != null;
    this.localCache = localCache;
  }

  @Override
  public ProfileLoader get() {
    // The session provider feeds the parameter marked @Auth in provideProfileLoader; checkNotNull
    // throws NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(module.provideProfileLoader(dataRepository.get(), backgroundExecutor.get(), mainThreadExecutor.get(), session.get(), tracker.get(), localCache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call and adds no checks beyond the constructor's asserts.
   */
  public static Factory<ProfileLoader> create(FeedbackModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor, Provider<Session> session,
      Provider<Tracker> tracker, Provider<LocalCache> localCache) {
    return new AuthProviderFactory(module, dataRepository, backgroundExecutor, mainThreadExecutor, session, tracker, localCache);
  }
}
