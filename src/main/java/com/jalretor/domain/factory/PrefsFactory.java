package com.jalretor.domain.factory;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.auth.LoginContract;
import com.jalretor.domain.phone.CodeValidator;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a LoginContract, built as a LoginTask from a CodeValidator, the repository, both
 * executors, the tracker and four preferences.
 */
public final class PrefsFactory implements Factory<LoginContract> {
  private final DomainModule module;

  private final Provider<CodeValidator> settingsStore;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> sessionUseCase;

  private final Provider<MainThreadExecutor> configUseCase;

  private final Provider<Tracker> tracker;

  /**
   * Passed as the territory id preference.
   */
  private final Provider<IntPreference> intPreference;

  /**
   * preference, preference1 and preference2 fill the token, user id and device id slots of
   * providePrefsService, in that order. All are Provider<StringPreference>, so wiring them in the
   * wrong order compiles and silently mixes the stored values.
   */
  private final Provider<StringPreference> preference;

  private final Provider<StringPreference> preference1;

  private final Provider<StringPreference> preference2;

  public PrefsFactory(DomainModule module, Provider<CodeValidator> settingsStore,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> sessionUseCase,
      Provider<MainThreadExecutor> configUseCase, Provider<Tracker> tracker,
      Provider<IntPreference> intPreference, Provider<StringPreference> preference,
      Provider<StringPreference> preference1, Provider<StringPreference> preference2) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
    assert settingsStore != null;
    this.settingsStore = settingsStore;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert sessionUseCase != null;
    this.sessionUseCase = sessionUseCase;
    assert configUseCase != null;
    this.configUseCase = configUseCase;
    assert tracker != null;
    this.tracker = tracker;
    assert intPreference != null;
    this.intPreference = intPreference;
    assert preference != null;
    this.preference = preference;
    assert preference1 != null;
    this.preference1 = preference1;
    assert preference2 != null;
    this.preference2 = preference2;
  }

  @Override
  public LoginContract get() {
    // Each get() asks all nine providers again, left to right. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePrefsService(settingsStore.get(), dataRepository.get(), sessionUseCase.get(), configUseCase.get(), tracker.get(), intPreference.get(), preference.get(), preference1.get(), preference2.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract> create(DomainModule module,
      Provider<CodeValidator> settingsStore, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> sessionUseCase, Provider<MainThreadExecutor> configUseCase,
      Provider<Tracker> tracker, Provider<IntPreference> intPreference,
      Provider<StringPreference> preference, Provider<StringPreference> preference1,
      Provider<StringPreference> preference2) {
    return new PrefsFactory(module, settingsStore, dataRepository, sessionUseCase, configUseCase, tracker, intPreference, preference, preference1, preference2);
  }
}
