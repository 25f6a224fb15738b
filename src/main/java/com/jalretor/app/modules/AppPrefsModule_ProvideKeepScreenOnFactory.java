/*
 * Adapts AppPrefsModule.provideKeepScreenOn to a Factory of BooleanPreference. It stores the
 * module and two providers; each get() asks the providers for the Application and
 * SharedPreferences, passes them to the module and rejects a null result, so each call creates a
 * new BooleanPreference.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.BooleanPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideKeepScreenOnFactory implements Factory<BooleanPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideKeepScreenOnFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // With assertions disabled these checks are skipped, and a null argument only fails as a
    // NullPointerException once get() is called.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public BooleanPreference get() {  
    BooleanPreference provided = module.provideKeepScreenOn(applicationProvider.get(), sharedPreferencesProvider.get());
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideKeepScreenOnFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
