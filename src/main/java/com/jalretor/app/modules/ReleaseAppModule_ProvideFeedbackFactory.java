/*
 * Adapts ReleaseAppModule.provideFeedback to a Factory<Feedback>; it needs no providers because
 * the module builds the Zendesk feedback from a fixed production config.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalretor.app.feedback.Feedback;

public final class ReleaseAppModule_ProvideFeedbackFactory implements Factory<Feedback> {
  private final ReleaseAppModule module;

  public ReleaseAppModule_ProvideFeedbackFactory(ReleaseAppModule module) {  
    assert module != null;
    this.module = module;
  }

  public static Factory<Feedback> create(ReleaseAppModule module) {  
    return new ReleaseAppModule_ProvideFeedbackFactory(module);
  }

  @Override 
  public Feedback get() {  
    // Each get creates a new FeedbackZendesk and a new FeedbackConfigProduction.
    Feedback provided = module.provideFeedback();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
