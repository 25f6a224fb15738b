/*
 * Supplies a LoginContract by handing nine injected dependencies to
 * DomainModule.provideLoginContract, which builds a LoginTask. The providers are stored at
 * construction and all read again on each get, so the preferences and other dependencies are
 * fetched afresh for every call. Four of the nine are preferences: one integer preference and
 * three string preferences.
 */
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

public final class PrefsFactory implements Factory<LoginContract> {
  /**
   * Target of the build; provideLoginContract is package-private and reachable because both
   * classes share this package.
   */
  private final DomainModule module;

  private final Provider<CodeValidator> codeValidator;

  private final Provider<DataRepository> dataRepository;

  private final Provider<BackgroundExecutor> backgroundExecutor;

  private final Provider<MainThreadExecutor> mainThreadExecutor;

  private final Provider<Tracker> tracker;

  /**
   * Passed as the territory id tokenPref.
   */
  private final Provider<IntPreference> territoryIdPref;

  /**
   * tokenPref, userIdPref and phoneNumberPref fill the token, user id and phone number slots of
   * provideLoginContract, in that order. All are Provider<StringPreference>, so wiring them in the
   * wrong order compiles and silently mixes the stored values.
   */
  private final Provider<StringPreference> tokenPref;

  private final Provider<StringPreference> userIdPref;

  private final Provider<StringPreference> phoneNumberPref;

  public PrefsFactory(DomainModule module, Provider<CodeValidator> codeValidator,
      Provider<DataRepository> dataRepository, Provider<BackgroundExecutor> backgroundExecutor,
      Provider<MainThreadExecutor> mainThreadExecutor, Provider<Tracker> tracker,
      Provider<IntPreference> territoryIdPref, Provider<StringPreference> tokenPref,
      Provider<StringPreference> userIdPref, Provider<StringPreference> phoneNumberPref) {
    // The asserts check only when assertions are on; with them off, a null provider first fails
    // inside get.
    assert module != null;
    this.module = module;
    assert codeValidator != null;
    this.codeValidator = codeValidator;
    assert dataRepository != null;
    this.dataRepository = dataRepository;
    assert backgroundExecutor != null;
    this.backgroundExecutor = backgroundExecutor;
    assert mainThreadExecutor != null;
    this.mainThreadExecutor = mainThreadExecutor;
    assert tracker != null;
    this.tracker = tracker;
    assert territoryIdPref != null;
    this.territoryIdPref = territoryIdPref;
    assert tokenPref != null;
    this.tokenPref = tokenPref;
    assert userIdPref != null;
    this.userIdPref = userIdPref;
    assert phoneNumberPref != null;
    this.phoneNumberPref = phoneNumberPref;
  }

  @Override
  public LoginContract get() {
    // Passes nine values in provideLoginContract's order: the validator, the repository, both
    // executors and the tracker, then the integer preference followed by the three string
    // preferences. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideLoginContract(codeValidator.get(), dataRepository.get(), backgroundExecutor.get(), mainThreadExecutor.get(), tracker.get(), territoryIdPref.get(), tokenPref.get(), userIdPref.get(), phoneNumberPref.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards its arguments to the constructor in the same order, so the positional rule for the
   * string preferences also binds callers of create.
   */
  public static Factory<LoginContract> create(DomainModule module,
      Provider<CodeValidator> codeValidator, Provider<DataRepository> dataRepository,
      Provider<BackgroundExecutor> backgroundExecutor, Provider<MainThreadExecutor> mainThreadExecutor,
      Provider<Tracker> tracker, Provider<IntPreference> territoryIdPref,
      Provider<StringPreference> tokenPref, Provider<StringPreference> userIdPref,
      Provider<StringPreference> phoneNumberPref) {
    return new PrefsFactory(module, codeValidator, dataRepository, backgroundExecutor, mainThreadExecutor, tracker, territoryIdPref, tokenPref, userIdPref, phoneNumberPref);
  }
}
