/*
 * Supplies a GeoCoder by resolving the Application and Tracker providers and passing them to
 * module.createGeoCoder, which returns a new USGeoCoderImpl per call. Nothing is cached, so each
 * get() yields a separate geocoder.
 */
package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.GeoCoder;

public final class AppUtilsModule_ProvideGeoCoderFactory implements Factory<GeoCoder> {
  private final AppUtilsModule module;

  private final Provider<Application> application;

  private final Provider<Tracker> tracker;

  public AppUtilsModule_ProvideGeoCoderFactory(
      AppUtilsModule module, Provider<Application> application, Provider<Tracker> tracker) {  
    assert module != null;
    this.module = module;
    assert application != null;
    this.application = application;
    assert tracker != null;
    this.tracker = tracker;
  }

  public static Factory<GeoCoder> create(
      AppUtilsModule module, Provider<Application> application, Provider<Tracker> tracker) {  
    return new AppUtilsModule_ProvideGeoCoderFactory(module, application, tracker);
  }

  @Override
  public GeoCoder get() {  
    // Application is resolved before tracker, matching createGeoCoder's parameters. Because the
    // two providers differ in type, a swap would not compile.
    return Preconditions.checkNotNull(module.createGeoCoder(application.get(), tracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
