/*
 * Adapts AppPrefsModule.provideTerritoryId to a Factory of IntPreference. The module and the
 * Application and SharedPreferences providers are fixed at construction; each get() reads both
 * providers, calls the module with them and rejects a null result, creating a new IntPreference
 * per call.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.IntPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideTerritoryIdFactory implements Factory<IntPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideTerritoryIdFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // assert is skipped unless assertions are enabled; a null argument is then stored and throws a
    // NullPointerException when get() first runs.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public IntPreference get() {  
    IntPreference provided = module.provideTerritoryId(applicationProvider.get(), sharedPreferencesProvider.get());
    // Checks the wrapper only; an unset territory id still reads as 0 through it.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideTerritoryIdFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
