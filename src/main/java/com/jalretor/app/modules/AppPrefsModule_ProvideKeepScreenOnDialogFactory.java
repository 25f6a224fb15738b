/*
 * Adapts AppPrefsModule.provideKeepScreenOnDialog to a Factory of BooleanPreference. The module
 * and the Application and SharedPreferences providers are fixed at construction; each get() reads
 * both providers, calls the module with them and rejects a null result, returning a new wrapper
 * per call.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.BooleanPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideKeepScreenOnDialogFactory implements Factory<BooleanPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideKeepScreenOnDialogFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These asserts only fire when assertions are enabled; with them off, a null argument is
    // stored and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public BooleanPreference get() {  
    BooleanPreference provided = module.provideKeepScreenOnDialog(applicationProvider.get(), sharedPreferencesProvider.get());
    // Throws a NullPointerException with this message rather than returning a null
    // BooleanPreference.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideKeepScreenOnDialogFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
