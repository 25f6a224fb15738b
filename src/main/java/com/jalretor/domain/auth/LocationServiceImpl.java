/*
 * Resolves a map position to a territory and, when asked, an address description, and hands the
 * results back on the main thread. resolveLocation moves the work onto the background executor,
 * and lookupTerritory asks the repository for the territory at that point. For the current
 * location, reverseGeocode then adds a street address before delivery. Every success and error
 * reaches the LocationCallback through mainThread.post. isPotentialDiner is a separate synchronous
 * check against the cache store.
 */
package com.jalretor.domain.auth;

import android.location.Address;

import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.GeoCoder;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.model.geo.Geo;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.job.PotentialJob;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import timber.log.Timber;

public class LocationServiceImpl implements LocationService {
  private final DataRepository repository;
  private final GeoCoder geoCoder;
  private final BackgroundExecutor executor;
  final MainThreadExecutor mainThread;
  private final CacheStore cacheStore;
  final Tracker tracker;

  public LocationServiceImpl(DataRepository repository, CacheStore cacheStore,
      BackgroundExecutor executor,
      MainThreadExecutor mainThread, GeoCoder geoCoder, Tracker tracker) {
    this.repository = repository;
    this.cacheStore = cacheStore;
    this.executor = executor;
    this.mainThread = mainThread;
    this.geoCoder = geoCoder;
    this.tracker = tracker;
  }

  private void reverseGeocode(final LatLngModel model, final TerritoryModel territory,
      final LocationCallback callback) {
    // Only the first address of the geocoder result is used. When that address has no first line,
    // or the result holds no addresses at all, the territory's own description is used instead, so
    // a geocode that finds nothing still reports the territory rather than an error.
    geoCoder.getLocations(model.lat(), model.lng(), 1, new DefaultResultCallback() {
      @Override public void onSuccess(Object result) {
        onGeo((Geo) result);
      }

      public void onGeo(Geo geo) {
        if (geo.hasAnyLocations()) {
          Address address = geo.locations().get(0);
          StringBuilder address1 = new StringBuilder();
          if (address.getAddressLine(0) != null) {
            address1.append(address.getAddressLine(0));
          } else {
            address1.append(territory.description());
          }

          mainThread.post(() -> callback.locationInfo(territory, address1.toString()));
        } else {
          mainThread.post(() -> callback.locationInfo(territory, territory.description()));
        }
      }

      @Override public void onError(ApiException error) {
        mainThread.post(() -> callback.error(error));
      }
    });
  }

  void lookupTerritory(final LatLngModel model,
      final boolean isCurrentLocation, final LocationCallback callback) {
    repository.canIUseFromLocation(model.lat(), model.lng(), new DefaultResultCallback() {
      @Override public void onSuccess(Object result) {
        onTerritory((TerritoryModel) result);
      }

      public void onTerritory(TerritoryModel territory) {
        // Both branches below use the value returned by notSupportedIfNull, never the raw
        // repository result.
        TerritoryModel resolved = TerritoryModel.notSupportedIfNull(territory);
        // True adds a reverse geocode; false delivers at once with an empty description. Only the
        // false path sends the supported-territory event.
        if (isCurrentLocation) {
          reverseGeocode(model, resolved, callback);
        } else {
          mainThread.post(() -> deliverLocation(resolved, callback));
        }
      }

      void deliverLocation(TerritoryModel territory, LocationCallback callback) {
        if (territory.isSupported()) {
          tracker.sendEvent("Territory Supported",
              TrackerUtils.wrapParam("id",
              String.valueOf(territory.id())));
        }
        callback.locationInfo(territory, "");
      }

      // A repository failure skips geocoding and the tracker event and goes straight to the
      // callback's error method.
      @Override public void onError(ApiException error) {
        mainThread.post(() -> callback.error(error));
      }
    });
  }

  @Override public void resolveLocation(final LatLngModel latLng, final boolean isCurrentLocation,
      final LocationCallback callback) {
    // Returns at once. The repository call and any geocoding start on the background executor, and
    // the callback fires later on the main thread.
    executor.execute(() -> lookupTerritory(latLng, isCurrentLocation, callback));
  }

  @Override public boolean isPotentialDiner(double lat, double lng) {
    Timber.d("isPotentialDiner : %s", PotentialJob.buildId(lat, lng));
    // Synchronous, with no repository call: the answer is whether the cache store holds the key
    // that PotentialJob.buildId derives from these coordinates, the same key logged on the line
    // above.
    return cacheStore.contains(PotentialJob.buildId(lat, lng));
  }
}
