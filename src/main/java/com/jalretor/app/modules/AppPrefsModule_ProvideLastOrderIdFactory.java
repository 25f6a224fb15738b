/*
 * Adapts AppPrefsModule.provideLastOrderId to a Factory of StringPreference. The module and the
 * Application and SharedPreferences providers are set once; each get() reads both providers,
 * passes them to the module and rejects a null wrapper, yielding a new StringPreference per call.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.StringPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideLastOrderIdFactory implements Factory<StringPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvideLastOrderIdFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // assert only runs with assertions enabled; otherwise a null argument is kept and throws a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public StringPreference get() {  
    StringPreference provided = module.provideLastOrderId(applicationProvider.get(), sharedPreferencesProvider.get());
    // Checks only that the wrapper is non-null; the empty-string default of the stored value is
    // unaffected.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvideLastOrderIdFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
