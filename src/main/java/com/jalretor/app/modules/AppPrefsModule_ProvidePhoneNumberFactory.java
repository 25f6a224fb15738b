/*
 * Adapts AppPrefsModule.providePhoneNumber to a Factory of StringPreference. The module and the
 * two providers are stored at construction; each get() reads the Application and
 * SharedPreferences, passes them to the module and rejects a null wrapper, building a new
 * StringPreference per call.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import com.jalretor.app.prefs.StringPreference;

import javax.inject.Provider;

public final class AppPrefsModule_ProvidePhoneNumberFactory implements Factory<StringPreference> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPrefsModule_ProvidePhoneNumberFactory(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // Checked only with assertions enabled; otherwise a null argument causes a
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public StringPreference get() {  
    StringPreference provided = module.providePhoneNumber(applicationProvider.get(), sharedPreferencesProvider.get());
    // Only the wrapper must be non-null; a missing phone number still reads as null through it.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(AppPrefsModule module,
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new AppPrefsModule_ProvidePhoneNumberFactory(module, applicationProvider, sharedPreferencesProvider);
  }
}
