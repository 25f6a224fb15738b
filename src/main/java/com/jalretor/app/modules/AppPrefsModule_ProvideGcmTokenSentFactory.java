/*
 * Adapts AppPrefsModule.provideGcmTokenSent to a Factory of BooleanPreference. It keeps the module
 * and providers for the Application and SharedPreferences; each get() asks both providers, hands
 * the results to the module and rejects a null wrapper, so every call builds a fresh
 * BooleanPreference for the same key.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.BooleanPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideGcmTokenSentFactory implements Factory<BooleanPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideGcmTokenSentFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // assert is checked only with assertions enabled; a null argument otherwise surfaces as a
    // NullPointerException when get() first runs.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public BooleanPreference get() {  
    BooleanPreference provided = module.provideGcmTokenSent(applicationProvider.get(), sharedPreferencesProvider.get());
    // A null wrapper from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideGcmTokenSentFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
