/*
 * Adapts AppPrefsModule.provideToken to a Factory of StringPreference. It keeps the module and
 * providers for the Application and SharedPreferences; each get() asks both, passes them to the
 * module and rejects a null wrapper, so each call builds a new StringPreference for the same key.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.StringPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideTokenFactory implements Factory<StringPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideTokenFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // Only checked with assertions enabled; otherwise a null argument fails as a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public StringPreference get() {  
    StringPreference provided = module.provideToken(applicationProvider.get(), sharedPreferencesProvider.get());
    // Only the wrapper must be non-null; a missing token still reads as null through it.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideTokenFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
