package com.jalretor.domain.factory;

import com.jalretor.app.prefs.StringPreference;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.auth.PlaceLookup;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a PlaceLookup, built as a SignUpTask from a PhoneNumberValidator, the repository, both
 * executors and one StringPreference.
 */
public final class SettingsFactory implements Factory<PlaceLookup> {
  private final DomainModule module;

  private final Provider<PhoneNumberValidator> settingsSource;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> sessionUseCase;

  private final Provider<MainThreadExecutor> configUseCase;

  private final Provider<StringPreference> preference;

  public SettingsFactory(DomainModule module, Provider<PhoneNumberValidator> settingsSource,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> sessionUseCase,
      Provider<MainThreadExecutor> configUseCase, Provider<StringPreference> preference) {
    // Checked only with assertions enabled. Otherwise a null provider surfaces as
    // NullPointerException on get().
    assert module != null;
    this.module = module;
    assert settingsSource != null;
    this.settingsSource = settingsSource;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert sessionUseCase != null;
    this.sessionUseCase = sessionUseCase;
    assert configUseCase != null;
    this.configUseCase = configUseCase;
    assert preference != null;
    this.preference = preference;
  }

  @Override
  public PlaceLookup get() {
    // Providers are called in argument order on every get(), so nothing is cached between calls. A
    // null from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSettingsService(settingsSource.get(), dataRepository.get(), sessionUseCase.get(), configUseCase.get(), preference.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceLookup> create(DomainModule module,
      Provider<PhoneNumberValidator> settingsSource, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> sessionUseCase, Provider<MainThreadExecutor> configUseCase,
      Provider<StringPreference> preference) {
    return new SettingsFactory(module, settingsSource, dataRepository, sessionUseCase, configUseCase, preference);
  }
}
