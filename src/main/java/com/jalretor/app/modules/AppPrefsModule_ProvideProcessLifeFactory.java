/*
 * Adapts AppPrefsModule.provideProcessLife to a Factory of IntPreference. It keeps the module and
 * providers for the Application and SharedPreferences; each get() asks both, hands them to the
 * module and rejects a null result, so each call returns a new IntPreference for the same key.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.IntPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideProcessLifeFactory implements Factory<IntPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideProcessLifeFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // assert runs only when assertions are enabled; a null argument otherwise surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public IntPreference get() {  
    IntPreference provided = module.provideProcessLife(applicationProvider.get(), sharedPreferencesProvider.get());
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideProcessLifeFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
