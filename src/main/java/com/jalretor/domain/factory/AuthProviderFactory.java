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

/**
 * Supplies a ProfileLoader from FeedbackModule, built as a ProfileLoaderImpl.
 */
public final class AuthProviderFactory implements Factory<ProfileLoader> {
  private final FeedbackModule module;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> sessionUseCase;

  private final Provider<MainThreadExecutor> configUseCase;

  private final Provider<Session> authQualifierTarget;

  private final Provider<Tracker> tracker;

  private final Provider<LocalCache> authToken;

  public AuthProviderFactory(FeedbackModule module, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> sessionUseCase, Provider<MainThreadExecutor> configUseCase,
      Provider<Session> authQualifierTarget, Provider<Tracker> tracker,
      Provider<LocalCache> authToken) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert sessionUseCase != null;
    this.sessionUseCase = sessionUseCase;
    assert configUseCase != null;
    this.configUseCase = configUseCase;
    assert authQualifierTarget != null;
    this.authQualifierTarget = authQualifierTarget;
    assert tracker != null;
    this.tracker = tracker;
    assert authToken != null;
    this.authToken = authToken;
  }

  @Override
  public ProfileLoader get() {
    // Every get() asks each provider again and yields a new ProfileLoaderImpl. A null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAuthPresenter(dataRepository.get(), sessionUseCase.get(), configUseCase.get(), authQualifierTarget.get(), tracker.get(), authToken.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileLoader> create(FeedbackModule module,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> sessionUseCase,
      Provider<MainThreadExecutor> configUseCase, Provider<Session> authQualifierTarget,
      Provider<Tracker> tracker, Provider<LocalCache> authToken) {
    return new AuthProviderFactory(module, dataRepository, sessionUseCase, configUseCase, authQualifierTarget, tracker, authToken);
  }
}
