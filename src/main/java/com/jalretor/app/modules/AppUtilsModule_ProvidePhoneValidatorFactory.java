/*
 * Supplies PhoneNumberValidator from module.createPhoneValidator, which builds a new
 * GooglePhoneNumberValidator on each get(). The factory takes no providers, and a null result
 * throws NullPointerException with the shown message instead of reaching injected code.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.domain.phone.PhoneNumberValidator;

public final class AppUtilsModule_ProvidePhoneValidatorFactory implements Factory<PhoneNumberValidator> {
  private final AppUtilsModule module;

  public AppUtilsModule_ProvidePhoneValidatorFactory(
      AppUtilsModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<PhoneNumberValidator> create(
      AppUtilsModule module) {  
    return new AppUtilsModule_ProvidePhoneValidatorFactory(module);
  }

  @Override
  public PhoneNumberValidator get() {  
    return Preconditions.checkNotNull(module.createPhoneValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
