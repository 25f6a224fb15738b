/*
 * Supplies AuthStatus by resolving the App provider and passing that instance to
 * module.provideAuthStatus. A null result from the module throws NullPointerException with the
 * shown message instead of reaching injected code.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.App;
import com.jalretor.app.utils.AuthStatus;

public final class AppSessionModule_ProvideAuthStatusFactory implements Factory<AuthStatus> {
  private final AppSessionModule module;

  private final Provider<App> app;

  public AppSessionModule_ProvideAuthStatusFactory(
      AppSessionModule module, Provider<App> app) {  
    assert module != null;
    this.module = module;
    assert app != null;
    this.app = app;
  }

  public static Factory<AuthStatus> create(
      AppSessionModule module, Provider<App> app) {  
    return new AppSessionModule_ProvideAuthStatusFactory(module, app);
  }

  @Override
  public AuthStatus get() {  
    // app.get() runs on every get(), so whether each AuthStatus sees the same App depends on how
    // that provider is bound.
    return Preconditions.checkNotNull(module.provideAuthStatus(app.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
