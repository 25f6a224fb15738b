/*
 * Supplies a PlaceLookup through DomainModule.providePlaceLookup, which returns a SignUpTask built
 * from a phone number validator, a repository, both executors and a phone number preference. Each
 * get reads all five providers in order and hands their values on, keeping nothing between calls.
 * A null result throws NullPointerException with the shown message.
 */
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

public final class SettingsFactory implements Factory<PlaceLookup> {
  /**
   * Module that builds the lookup; its method is package-private and is called from within this
   * package.
   */
  private final DomainModule module;

  private final Provider<PhoneNumberValidator> phoneNumberValidator;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> backgroundExecutor;

  private final Provider<MainThreadExecutor> mainThreadExecutor;

  /**
   * String preference that ends up as the SignUpTask's last constructor argument.
   */
  private final Provider<StringPreference> phoneNumberPref;

  public SettingsFactory(DomainModule module, Provider<PhoneNumberValidator> phoneNumberValidator,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor, Provider<StringPreference> phoneNumberPref) {
    // The asserts take effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert phoneNumberValidator != null;
    this.phoneNumberValidator = phoneNumberValidator;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert backgroundExecutor != null;
    this.backgroundExecutor = backgroundExecutor;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
    assert phoneNumberPref != null;
    this.phoneNumberPref = phoneNumberPref;
  }

  @Override
  public PlaceLookup get() {
    // Values are read left to right in providePlaceLookup's order, which matches the SignUpTask
    // constructor one to one.
    return Preconditions.checkNotNull(module.providePlaceLookup(phoneNumberValidator.get(), dataRepository.get(), backgroundExecutor.get(), mainThreadExecutor.get(), phoneNumberPref.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceLookup> create(DomainModule module,
      Provider<PhoneNumberValidator> phoneNumberValidator, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> backgroundExecutor, Provider<MainThreadExecutor> mainThreadExecutor,
      Provider<StringPreference> phoneNumberPref) {
    return new SettingsFactory(module, phoneNumberValidator, dataRepository, backgroundExecutor, mainThreadExecutor, phoneNumberPref);
  }
}
