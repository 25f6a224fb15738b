/*
 * Adapts AppPrefsModule.provideFromLandingPage to a Factory of BooleanPreference. The constructor
 * keeps the module plus providers for the Application and SharedPreferences. Each get() asks both
 * providers, passes the results to the module and rejects a null wrapper, so every call yields a
 * new BooleanPreference over the same key.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.BooleanPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideFromLandingPageFactory implements Factory<BooleanPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideFromLandingPageFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // throws a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public BooleanPreference get() {  
    BooleanPreference provided = module.provideFromLandingPage(applicationProvider.get(), sharedPreferencesProvider.get());
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideFromLandingPageFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
