/*
 * Builds the app's utility objects from their dependencies: a GoogleApiClient with location and
 * place APIs, the geocoder, the Play services resolver and location helper, validators, trackers
 * and a Gson. Each method constructs a fresh object on every call and keeps no state. Sharing one
 * instance between consumers therefore depends on the caller or its scoping. The resolver and the
 * location helper both take a GoogleApiClient as input.
 */
package com.jalretor.app.modules;

import android.app.Application;

import de.greenrobot.event.EventBus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.gson.Gson;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.GeoCoder;
import com.jalretor.app.utils.USGeoCoderImpl;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.data.support.GsonProvider;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.location.PlayServicesLocationHelper;
import com.jalretor.domain.location.PlayServicesResolver;
import com.jalretor.domain.tracking.LevelTracker;
import com.jalretor.domain.tracking.MixpanelLevelTracker;
import com.jalretor.domain.tracking.OrderEtaTracker;
import com.jalretor.domain.phone.CodeValidator;
import com.jalretor.domain.phone.GooglePhoneNumberValidator;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.phone.SixDigitCodeValidator;

public class AppUtilsModule {
  /**
   * build() only creates the client and no connect() call is made here, so its users must connect
   * it before calling LocationServices or Places.
   */
  GoogleApiClient createGoogleApiClient(Application application) {
    return new GoogleApiClient.Builder(application)
        .addApi(LocationServices.API)
        .addApi(Places.GEO_DATA_API)
        .build();
  }

  GeoCoder createGeoCoder(Application application, Tracker tracker) {
    return new USGeoCoderImpl(application, tracker);
  }

  PlayServicesResolver createGoogleApiFailResolver(GoogleApiClient client) {
    return new PlayServicesResolver(client);
  }

  /**
   * The PlayServicesResolver is built separately, so both share one GoogleApiClient only if that
   * binding returns a single instance.
   */
  LocationHelper createLocation(EventBus eventBus, Tracker tracker,
      GoogleApiClient googleApiClient, PlayServicesResolver failResolver) {
    return new PlayServicesLocationHelper(eventBus, tracker, googleApiClient, failResolver);
  }

  CodeValidator createCodeValidator() {
    return new SixDigitCodeValidator();
  }

  OrderEtaTracker createEtaDetector(Tracker tracker, CacheStore cache) {
    return new OrderEtaTracker(tracker, cache);
  }

  LevelTracker createLevel(Tracker tracker) {
    return new MixpanelLevelTracker(tracker);
  }

  PhoneNumberValidator createPhoneValidator() {
    return new GooglePhoneNumberValidator();
  }

  /**
   * Delegates to GsonProvider.buildGson, so any type adapters or naming rules come from there;
   * nothing is cached in this module.
   */
  Gson createGson() {
    return GsonProvider.buildGson();
  }
}
