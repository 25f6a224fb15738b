/*
 * Dagger MembersInjector that fills eleven injected fields of RestaurantListFragment, from the
 * tracker and presenter to the image loader and a boolean preference. The constructor stores the
 * providers in a fixed order that create mirrors. injectMembers checks the fragment for null, then
 * assigns every field from one get() call on its provider. Each static inject method sets one
 * field alone, without the null check. Several field names differ from their provider names, so
 * renaming a field in the fragment means changing the matching assignments here too.
 */
package com.jalretor.app.view.main.restaurant;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.app.view.main.restaurant.presenter.RestaurantListPresenter;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.session.LocationCache;
import com.jalretor.domain.thread.MainThreadExecutor;

import javax.inject.Provider;

public final class RestaurantListFragment_MembersInjector implements MembersInjector<RestaurantListFragment> {
  private final Provider<Tracker> trackerProvider;
  private final Provider<RemoteConfig> remoteConfigProvider;
  private final Provider<RestaurantListPresenter> presenterProvider;
  private final Provider<LocationHelper> locationProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<Feedback> feedbackProvider;
  private final Provider<LocationCache> sessionProvider;
  private final Provider<PhoneNumberValidator> phoneValidatorProvider;
  private final Provider<MainThreadExecutor> uiThreadProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  /**
   * Its BooleanPreference ends up in the fragment's showAllCuisinesPref field.
   */
  private final Provider<BooleanPreference> overrideMenusProvider;

  /**
   * Every provider has its own type, so passing two in the wrong position fails to compile rather
   * than injecting the wrong object.
   */
  public RestaurantListFragment_MembersInjector(Provider<Tracker> trackerProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<RestaurantListPresenter> presenterProvider, Provider<LocationHelper> locationProvider, Provider<EventBus> busProvider, Provider<Feedback> feedbackProvider, Provider<LocationCache> sessionProvider, Provider<PhoneNumberValidator> phoneValidatorProvider, Provider<MainThreadExecutor> uiThreadProvider, Provider<ImageLoader> imageLoaderProvider, Provider<BooleanPreference> overrideMenusProvider) {  
    // Asserts run only with Java assertions enabled. Otherwise a null provider shows up as a
    // NullPointerException the first time injectMembers calls its get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert phoneValidatorProvider != null;
    this.phoneValidatorProvider = phoneValidatorProvider;
    assert uiThreadProvider != null;
    this.uiThreadProvider = uiThreadProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert overrideMenusProvider != null;
    this.overrideMenusProvider = overrideMenusProvider;
  }

  public static MembersInjector<RestaurantListFragment> create(Provider<Tracker> trackerProvider, Provider<RemoteConfig> remoteConfigProvider, Provider<RestaurantListPresenter> presenterProvider, Provider<LocationHelper> locationProvider, Provider<EventBus> busProvider, Provider<Feedback> feedbackProvider, Provider<LocationCache> sessionProvider, Provider<PhoneNumberValidator> phoneValidatorProvider, Provider<MainThreadExecutor> uiThreadProvider, Provider<ImageLoader> imageLoaderProvider, Provider<BooleanPreference> overrideMenusProvider) {  
    // Passes all eleven providers on in the constructor's order.
    return new RestaurantListFragment_MembersInjector(trackerProvider, remoteConfigProvider, presenterProvider, locationProvider, busProvider, feedbackProvider, sessionProvider, phoneValidatorProvider, uiThreadProvider, imageLoaderProvider, overrideMenusProvider);
  }

  @Override
  public void injectMembers(RestaurantListFragment instance) {  
    // Checked before any get() call, so a null fragment triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one by one in this order. An exception from one get() leaves the earlier
    // fields set and the later ones unchanged.
    instance.tracker = trackerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
    // Each injection calls get() again, so whether this is a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
    // The LocationHelper lands in a field named locationProvider, which holds a helper instance
    // rather than a Provider.
    instance.locationProvider = locationProvider.get();
    // The bus from busProvider is stored in the eventBus field.
    instance.eventBus = busProvider.get();
    instance.feedback = feedbackProvider.get();
    // locationCache receives the LocationCache from sessionProvider.
    instance.locationCache = sessionProvider.get();
    instance.phoneValidator = phoneValidatorProvider.get();
    // uiThread receives the MainThreadExecutor from uiThreadProvider.
    instance.uiThread = uiThreadProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    // The preference from overrideMenusProvider becomes showAllCuisinesPref.
    instance.showAllCuisinesPref = overrideMenusProvider.get();
  }

  /**
   * For a null instance, the provider's get() still runs before the field write throws
   * NullPointerException; this holds for each static method below.
   */
  public static void injectTracker(RestaurantListFragment instance, Provider<Tracker> trackerProvider) {  
    instance.tracker = trackerProvider.get();
  }

  public static void injectRemoteConfig(RestaurantListFragment instance, Provider<RemoteConfig> remoteConfigProvider) {  
    instance.remoteConfig = remoteConfigProvider.get();
  }

  public static void injectPresenter(RestaurantListFragment instance, Provider<RestaurantListPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  /**
   * Fills the locationProvider field with the LocationHelper.
   */
  public static void injectLocation(RestaurantListFragment instance, Provider<LocationHelper> locationProvider) {  
    instance.locationProvider = locationProvider.get();
  }

  /**
   * Fills the eventBus field.
   */
  public static void injectBus(RestaurantListFragment instance, Provider<EventBus> busProvider) {  
    instance.eventBus = busProvider.get();
  }

  public static void injectFeedback(RestaurantListFragment instance, Provider<Feedback> feedbackProvider) {  
    instance.feedback = feedbackProvider.get();
  }

  /**
   * Named after sessionProvider; fills locationCache.
   */
  public static void injectSession(RestaurantListFragment instance, Provider<LocationCache> sessionProvider) {  
    instance.locationCache = sessionProvider.get();
  }

  public static void injectPhoneValidator(RestaurantListFragment instance, Provider<PhoneNumberValidator> phoneValidatorProvider) {  
    instance.phoneValidator = phoneValidatorProvider.get();
  }

  /**
   * Named after uiThreadProvider; fills uiThread.
   */
  public static void injectUiThread(RestaurantListFragment instance, Provider<MainThreadExecutor> uiThreadProvider) {  
    instance.uiThread = uiThreadProvider.get();
  }

  public static void injectImageLoader(RestaurantListFragment instance, Provider<ImageLoader> imageLoaderProvider) {  
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Fills showAllCuisinesPref, despite the method's name.
   */
  public static void injectOverrideMenus(RestaurantListFragment instance, Provider<BooleanPreference> overrideMenusProvider) {  
    instance.showAllCuisinesPref = overrideMenusProvider.get();
  }
}
