/*
 * Adapts AppPrefsModule.provideSharedPreferences to a Factory of SharedPreferences. It depends
 * only on the module and an Application provider; each get() asks the provider for the
 * Application, lets the module open the named private file and rejects a null result.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class AppPrefsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppPrefsModule module;
  private final Provider<Application> applicationProvider;

  public AppPrefsModule_ProvideSharedPreferencesFactory(AppPrefsModule module,
      Provider<Application> applicationProvider) {  
    // These asserts work only with assertions enabled; otherwise a null argument fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public SharedPreferences get() {  
    SharedPreferences provided = module.provideSharedPreferences(applicationProvider.get());
    // Throws a NullPointerException with this message if no SharedPreferences is returned.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppPrefsModule module,
      Provider<Application> applicationProvider) {  
    return new AppPrefsModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }
}
