/*
 * Supplies CodeValidator from module.createCodeValidator, which builds a new SixDigitCodeValidator
 * on each get(). No providers are needed, and a null result throws NullPointerException.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.domain.phone.CodeValidator;

public final class AppUtilsModule_ProvideCodeValidatorFactory implements Factory<CodeValidator> {
  private final AppUtilsModule module;

  public AppUtilsModule_ProvideCodeValidatorFactory(
      AppUtilsModule module) {  
    // The assert runs only when Java assertions are enabled; otherwise a null module fails later
    // in get().
    assert module != null;
    this.module = module;
  }

  public static Factory<CodeValidator> create(
      AppUtilsModule module) {  
    return new AppUtilsModule_ProvideCodeValidatorFactory(module);
  }

  @Override
  public CodeValidator get() {  
    return Preconditions.checkNotNull(module.createCodeValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
