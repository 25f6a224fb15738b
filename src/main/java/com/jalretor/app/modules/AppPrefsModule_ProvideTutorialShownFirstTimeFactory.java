/*
 * Adapts AppPrefsModule.provideTutorialShownFirstTime to a Factory of BooleanPreference. The
 * module and two providers are stored once; each get() reads the Application and
 * SharedPreferences, calls the module with them and rejects a null result, returning a new
 * BooleanPreference per call.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.BooleanPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideTutorialShownFirstTimeFactory implements Factory<BooleanPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideTutorialShownFirstTimeFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These asserts fire only when assertions are enabled; with them off, a null argument is kept
    // and throws a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public BooleanPreference get() {  
    BooleanPreference provided = module.provideTutorialShownFirstTime(applicationProvider.get(), sharedPreferencesProvider.get());
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideTutorialShownFirstTimeFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
