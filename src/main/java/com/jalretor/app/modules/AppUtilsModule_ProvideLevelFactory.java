/*
 * Supplies a LevelTracker by resolving a Tracker and passing it to module.createLevel, which wraps
 * it in a new MixpanelLevelTracker. Each get() resolves the tracker again and builds a new
 * LevelTracker, so instances are not shared across injections unless a scope caches the result.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.tracking.LevelTracker;

public final class AppUtilsModule_ProvideLevelFactory implements Factory<LevelTracker> {
  private final AppUtilsModule module;

  private final Provider<Tracker> tracker;

  public AppUtilsModule_ProvideLevelFactory(
      AppUtilsModule module, Provider<Tracker> tracker) {  
    assert module != null;
    this.module = module;
    assert tracker != null;
    this.tracker = tracker;
  }

  public static Factory<LevelTracker> create(
      AppUtilsModule module, Provider<Tracker> tracker) {  
    return new AppUtilsModule_ProvideLevelFactory(module, tracker);
  }

  @Override
  public LevelTracker get() {  
    return Preconditions.checkNotNull(module.createLevel(tracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
