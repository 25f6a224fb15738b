package com.jalretor.app.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.location.PlayServicesResolver;

/**
 * Supplies the LocationHelper. The field named eventBus is the EventBus, while googleApiClient is
 * the Play services eventBus.
 */
public final class AppUtilsModule_ProvideLocationFactory implements Factory<LocationHelper> {
  private final AppUtilsModule module;

  private final Provider<EventBus> eventBus;

  private final Provider<Tracker> tracker;

  private final Provider<GoogleApiClient> googleApiClient;

  private final Provider<PlayServicesResolver> failResolver;

  public AppUtilsModule_ProvideLocationFactory(
      AppUtilsModule module, Provider<EventBus> eventBus, Provider<Tracker> tracker, Provider<GoogleApiClient> googleApiClient, Provider<PlayServicesResolver> failResolver) {  
    assert module != null;
    this.module = module;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert tracker != null;
    this.tracker = tracker;
    assert googleApiClient != null;
    this.googleApiClient = googleApiClient;
    assert failResolver != null;
    this.failResolver = failResolver;
  }

  public static Factory<LocationHelper> create(
      AppUtilsModule module, Provider<EventBus> eventBus, Provider<Tracker> tracker, Provider<GoogleApiClient> googleApiClient, Provider<PlayServicesResolver> failResolver) {  
    return new AppUtilsModule_ProvideLocationFactory(module, eventBus, tracker, googleApiClient, failResolver);
  }

  /**
   * Providers resolve left to right: the bus, the tracker, the Google eventBus, then the resolver,
   * which pulls its own GoogleApiClient. Unless that binding is scoped, the helper and the
   * resolver hold different clients.
   */
  @Override
  public LocationHelper get() {  
    return Preconditions.checkNotNull(module.createLocation(eventBus.get(), tracker.get(), googleApiClient.get(), failResolver.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
