/*
 * Builds the application's object graph and hands its objects to Android activities, fragments,
 * views, services and receivers through inject calls. Builder.build() fills in default modules and
 * calls the constructor, whose initialize() wires every Provider and MembersInjector in dependency
 * order: a provider field has to be assigned before any factory that takes it. Providers wrapped
 * in ScopedProvider keep their first instance for the life of this component, so preferences, the
 * event bus, the tracker and the HTTP stack are shared by every injection target. plusAuth()
 * creates an AuthComponentImpl that reads the same parent fields and adds session-bound objects
 * with a scoped cache of its own per call.
 */
package com.jalretor.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.modules.AppModule;
import com.jalretor.app.modules.AppModule_ProvideAppFactory;
import com.jalretor.app.modules.AppModule_ProvideApplicationFactory;
import com.jalretor.app.modules.AppPrefsModule;
import com.jalretor.app.modules.AppPrefsModule_ProvideFromLandingPageFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideGcmTokenSentFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideKeepScreenOnDialogFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideKeepScreenOnFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideLastOrderIdFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideOverrideMenusFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvidePhoneNumberFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideProcessLifeFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideSharedPreferencesFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideTerritoryIdFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideTokenFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideTutorialShownFirstTimeFactory;
import com.jalretor.app.modules.AppPrefsModule_ProvideUserIdFactory;
import com.jalretor.app.modules.AppPresenterModule;
import com.jalretor.app.modules.AppPresenterModule_ProvideRestaurantListPresenterFactory;
import com.jalretor.app.modules.AppSessionModule;
import com.jalretor.app.modules.AppSessionModule_ProvideSessionHeadersFactory;
import com.jalretor.app.modules.AppSessionModule_ProvideSessionNoAuthFactory;
import com.jalretor.app.modules.AppUtilsModule;
import com.jalretor.app.modules.AppUtilsModule_ProvideCodeValidatorFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvideEtaDetectorFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvideGeoCoderFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvideGoogleApiClientFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvideGoogleApiFailResolverFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvideGsonFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvideLevelFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvideLocationFactory;
import com.jalretor.app.modules.AppUtilsModule_ProvidePhoneValidatorFactory;
import com.jalretor.app.modules.AuthPresenterModule;
import com.jalretor.app.modules.AuthPresenterModule_ProvideTrackingPresenterFactory;
import com.jalretor.app.modules.AuthSessionModule;
import com.jalretor.app.modules.AuthSessionModule_ProvideSessionFactory;
import com.jalretor.app.modules.AuthUtilsModule;
import com.jalretor.app.modules.AuthUtilsModule_ProvideCarUpdaterFactory;
import com.jalretor.app.modules.ReleaseAppModule;
import com.jalretor.app.modules.ReleaseAppModule_ProvideApiFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideApiSchemaFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideBaseAppContainerFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideConfigFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideDataFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideFeedbackFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideImageLoaderFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideLinkBuilderFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideMenusApiSchemaFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvidePusherAppContainerFactory;
import com.jalretor.app.modules.ReleaseAppModule_ProvideTrackerFactory;
import com.jalretor.app.modules.ReleaseAuthModule;
import com.jalretor.app.modules.ReleaseAuthModule_ProvideCarUpdaterSettingsFactory;
import com.jalretor.app.modules.ReleaseAuthModule_ProvideDeliveryUpdateProviderFactory;
import com.jalretor.app.modules.ReleaseAuthModule_ProvidePusherDriverFactory;
import com.jalretor.app.modules.ReleaseAuthModule_ProvidePusherOrderStagingFactory;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.service.ConnectivityReceiver;
import com.jalretor.app.service.ConnectivityReceiver_MembersInjector;
import com.jalretor.app.service.RegistrationIntentService;
import com.jalretor.app.service.RegistrationIntentService_MembersInjector;
import com.jalretor.app.service.ZoomerGcmListenerService;
import com.jalretor.app.service.ZoomerGcmListenerService_MembersInjector;
import com.jalretor.app.service.ZoomerReferrerReceiver;
import com.jalretor.app.service.ZoomerReferrerReceiver_MembersInjector;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.GeoCoder;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.app.view.AppContainer;
import com.jalretor.app.view.main.MainActivity;
import com.jalretor.app.view.main.MainActivityAuth;
import com.jalretor.app.view.main.MainActivityAuth_MembersInjector;
import com.jalretor.app.view.main.MainActivity_MembersInjector;
import com.jalretor.app.view.main.restaurant.CuisineRestaurantListActivity;
import com.jalretor.app.view.main.restaurant.LocationLocationSearchFragment;
import com.jalretor.app.view.main.restaurant.LocationLocationSearchFragment_MembersInjector;
import com.jalretor.app.view.main.restaurant.MenuItemFragment;
import com.jalretor.app.view.main.restaurant.MenuItemFragment_MembersInjector;
import com.jalretor.app.view.main.restaurant.RestaurantDetailActivity;
import com.jalretor.app.view.main.restaurant.RestaurantDetailActivity_MembersInjector;
import com.jalretor.app.view.main.restaurant.RestaurantDetailFragment;
import com.jalretor.app.view.main.restaurant.RestaurantDetailFragment_MembersInjector;
import com.jalretor.app.view.main.restaurant.RestaurantListBottomSheetFragment;
import com.jalretor.app.view.main.restaurant.RestaurantListBottomSheetFragment_MembersInjector;
import com.jalretor.app.view.main.restaurant.RestaurantListFragment;
import com.jalretor.app.view.main.restaurant.RestaurantListFragment_MembersInjector;
import com.jalretor.app.view.main.restaurant.presenter.RestaurantListPresenter;
import com.jalretor.app.view.main.settings.AdminSettingsActivity;
import com.jalretor.app.view.main.settings.AdminSettingsActivity_MembersInjector;
import com.jalretor.app.view.main.settings.SettingsFragment;
import com.jalretor.app.view.main.settings.SettingsFragment_MembersInjector;
import com.jalretor.app.view.main.tracking.MessageDriverFragment;
import com.jalretor.app.view.main.tracking.MessageDriverFragment_MembersInjector;
import com.jalretor.app.view.main.tracking.TrackingBottomView;
import com.jalretor.app.view.main.tracking.TrackingBottomView_MembersInjector;
import com.jalretor.app.view.main.tracking.TrackingFragment;
import com.jalretor.app.view.main.tracking.TrackingFragment_MembersInjector;
import com.jalretor.app.view.main.tracking.presenter.TrackingPresenter;
import com.jalretor.app.view.misc.TrackingProgressView;
import com.jalretor.app.view.misc.TrackingProgressView_MembersInjector;
import com.jalretor.app.view.signup.CodeFragment;
import com.jalretor.app.view.signup.CodeFragment_MembersInjector;
import com.jalretor.app.view.signup.HoustonFragment;
import com.jalretor.app.view.signup.HoustonFragment_MembersInjector;
import com.jalretor.app.view.signup.LocationSearchActivity;
import com.jalretor.app.view.signup.LocationSearchActivity_MembersInjector;
import com.jalretor.app.view.signup.RestaurantListActivity;
import com.jalretor.app.view.signup.RestaurantListActivity_MembersInjector;
import com.jalretor.app.view.signup.SignupActivity;
import com.jalretor.app.view.signup.SignupActivity_MembersInjector;
import com.jalretor.app.view.signup.SignupFragment;
import com.jalretor.app.view.signup.SignupFragment_MembersInjector;
import com.jalretor.app.view.signup.splashscreen.welcome.WelcomeFragment;
import com.jalretor.app.view.signup.splashscreen.welcome.WelcomeFragment_MembersInjector;
import com.jalretor.app.view.signup.tutorial.TutorialFragment;
import com.jalretor.app.view.signup.tutorial.TutorialFragment_MembersInjector;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiService;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.data.api.schema.ZoomerApiSchema;
import com.jalretor.data.api.schema.ZoomerMenusApiSchema;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.data.di.DataStoreFactory;
import com.jalretor.data.di.DataModule;
import com.jalretor.data.di.CacheTtlFactory;
import com.jalretor.data.di.InterceptorFactory;
import com.jalretor.data.di.JobManagerFactory;
import com.jalretor.data.di.RepositoryFactory;
import com.jalretor.data.di.LocalDataSourceFactory;
import com.jalretor.data.di.OkHttpClientFactory;
import com.jalretor.data.di.RetrofitClientFactory;
import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.factory.FeedbackModule;
import com.jalretor.domain.factory.AuthProviderFactory;
import com.jalretor.domain.factory.GatewayFactory;
import com.jalretor.domain.factory.PrefsFactory;
import com.jalretor.domain.factory.NavigatorFactory;
import com.jalretor.domain.factory.DomainModule;
import com.jalretor.domain.factory.ReporterFactory;
import com.jalretor.domain.factory.DomainServiceFactory;
import com.jalretor.domain.factory.FeedbackProviderFactory;
import com.jalretor.domain.factory.WorkerFactory;
import com.jalretor.domain.factory.SettingsFactory;
import com.jalretor.domain.loader.orders.OrderLoader;
import com.jalretor.domain.loader.orders.OrderListLoader;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.loader.profile.ProfileLoader;
import com.jalretor.domain.auth.LoginContract;
import com.jalretor.domain.auth.LocationService;
import com.jalretor.domain.auth.PlaceLookup;
import com.jalretor.domain.job.PotentialJob;
import com.jalretor.domain.job.PotentialJobMembersInjector;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.location.PlayServicesResolver;
import com.jalretor.domain.session.LocationCache;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.tracking.CarTracker;
import com.jalretor.domain.tracking.OrderStateManager;
import com.jalretor.domain.tracking.LevelTracker;
import com.jalretor.domain.tracking.OrderEtaTracker;
import com.jalretor.domain.tracking.TrackingConfig;
import com.jalretor.domain.realtime.IdleTimer;
import com.jalretor.domain.realtime.PusherClient;
import com.jalretor.domain.realtime.RealtimeConnection;
import com.jalretor.domain.phone.CodeValidator;
import com.jalretor.domain.phone.PhoneNumberValidator;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import retrofit.client.Client;
import de.greenrobot.event.EventBus;

/**
 * Implements AppComponent by sending each inject overload to one prebuilt MembersInjector. All
 * state lives in the provider fields below. They are written once by initialize() and afterwards
 * only read, both here and by the inner AuthComponentImpl.
 */
@SuppressWarnings({
        "all",
})
public final class DaggerAppComponent implements AppComponent {
  // Scoped Application from AppModule. The preference, HTTP client, image loader, job manager,
  // geocoder and pusher factories all take it, so it is wired first.
  private Provider<Application> application;

  // One SharedPreferences instance from AppPrefsModule. Every preference provider below takes it,
  // and so does the auth session factory.
  private Provider<SharedPreferences> sharedPreferencesProvider;

  // Each BooleanPreference, StringPreference and IntPreference provider in this class is scoped,
  // so each preference object is made once per component and then shared by every injector that
  // names it.
  private Provider<BooleanPreference> gcmTokenSentPref;

  private Provider<StringPreference> tokenPref;

  // Not wrapped in ScopedProvider, so every get() goes back to ReleaseAppModule for an
  // AppContainer. Only MainActivity's injector reads it.
  private Provider<AppContainer> pusherAppContainerProvider;

  // The EventBus shared by activities, fragments, services, the location helper, the data
  // repository and the auth session. Its factory is the data-module ConfigFactory, not the domain
  // one that supplies mainThreadExecutor.
  private Provider<EventBus> eventBusProvider;

  // The App instance from AppModule. Only the tracker factory reads it, together with
  // processLifePref.
  private Provider<App> appProvider;

  private Provider<IntPreference> processLifePref;

  // Scoped Tracker. It is the most widely passed dependency: most injectors and interactor
  // factories in both components receive it.
  private Provider<Tracker> trackerProvider;

  private Provider<GoogleApiClient> googleApiClientProvider;

  private Provider<PlayServicesResolver> googleApiFailResolverProvider;

  // Scoped LocationHelper built from the event bus, tracker, Google API client and fail resolver.
  // MainActivity, App, RestaurantListFragment and LocationLocationSearchFragment all receive this
  // same instance.
  private Provider<LocationHelper> locationProvider;

  private Provider<Feedback> feedbackProvider;

  private Provider<Gson> gsonProvider;

  // The one SessionHeaders object passed to the interceptor factory is also injected into
  // MainActivity and App.
  private Provider<SessionHeaders> sessionHeadersProvider;

  // Start of the request chain: sessionInterceptor feeds okHttpClient, which feeds retrofitClient,
  // which both API schema factories use. imageLoader also reuses okHttpClient.
  private Provider<Interceptor> sessionInterceptor;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Client> retrofitClient;

  private Provider<ZoomerApiSchema> apiSchemaProvider;

  private Provider<ZoomerMenusApiSchema> menusApiSchemaProvider;

  // Scoped ApiService combining the main and menus schema providers. The data repository factory
  // is its only reader.
  private Provider<ApiService> zoomerApiProvider;

  // Scoped LocalCache produced by RepositoryFactory. It is passed to the data repository, to
  // SignupFragment and to the auth ProfileLoader.
  private Provider<LocalCache> localCache;

  private Provider<PhotoUrlBuilder> linkBuilderProvider;

  private Provider<ModelMapper> modelMapperProvider;

  // Unscoped: each get() goes back to ReleaseAppModule's factory, and the provider itself caches
  // nothing. Callers that need one shared object must rely on a scoped wrapper such as
  // remoteConfig.
  private Provider<DataRepository> dataRepository;

  // Scoped CacheStore built from Application and Gson. Its readers are remote config, both session
  // providers, the location interactor, the ETA detector and PotentialJob.
  private Provider<CacheStore> cacheStore;

  // Scoped RemoteConfig built over dataRepository and cacheStore. MainActivity,
  // RestaurantListFragment and TrackingFragment all receive this one instance.
  private Provider<RemoteConfig> remoteConfig;

  // Scoped LevelTracker derived from the tracker. It is shared by MainActivity, SignupActivity,
  // the order-list loader and the tracking presenter.
  private Provider<LevelTracker> level;

  private Provider<BooleanPreference> keepScreenOnPref;

  // Each MembersInjector field is built once in initialize() and reused by every inject call for
  // its type. It holds providers, not values, so each injection pulls from those providers again.
  private MembersInjector<MainActivity> mainActivityInjector;

  private Provider<MainThreadExecutor> mainThreadExecutor;

  private Provider<ImageLoader> imageLoader;

  private MembersInjector<MenuItemFragment> menuItemFragmentInjector;

  private MembersInjector<RestaurantDetailActivity> restaurantDetailActivityInjector;

  private MembersInjector<LocationSearchActivity> locationSearchActivityInjector;

  private Provider<StringPreference> phoneNumberPref;

  // Scoped LocationCache built from the token and phone-number preferences and cacheStore.
  // Non-auth screens and ZoomerGcmListenerService share it.
  private Provider<LocationCache> noAuthSession;

  private MembersInjector<LocationLocationSearchFragment> locationLocationSearchFragmentInjector;

  private MembersInjector<RestaurantDetailFragment> restaurantDetailFragmentInjector;

  private MembersInjector<TrackingProgressView> trackingProgressViewInjector;

  private MembersInjector<TrackingBottomView> trackingBottomViewInjector;

  private MembersInjector<App> appInjector;

  // Unscoped AppContainer from ReleaseAppModule. It is kept separate from
  // pusherAppContainerProvider and read only by SignupActivity's injector.
  private Provider<AppContainer> baseAppContainer;

  private MembersInjector<SignupActivity> signupActivityInjector;

  private MembersInjector<RestaurantListActivity> restaurantListActivityInjector;

  private MembersInjector<TutorialFragment> tutorialFragmentInjector;

  private Provider<BooleanPreference> tutorialShownPref;

  private MembersInjector<WelcomeFragment> welcomeFragmentInjector;

  // Unscoped PhoneNumberValidator. It feeds the SignupFragment PlaceLookup factory and
  // RestaurantListFragment.
  private Provider<PhoneNumberValidator> phoneValidator;

  // Scoped BackgroundExecutor. It is paired with mainThreadExecutor in the signup, code, menu,
  // location, profile, order-list and order factories.
  private Provider<BackgroundExecutor> backgroundExecutor;

  private Provider<PlaceLookup> signupInteractor;

  private MembersInjector<SignupFragment> signupFragmentInjector;

  private MembersInjector<HoustonFragment> houstonFragmentInjector;

  private Provider<CodeValidator> codeValidator;

  private Provider<IntPreference> territoryIdPref;

  private Provider<StringPreference> userIdPref;

  // Unscoped LoginContract built by PrefsFactory. Each CodeFragment injection gets it from a fresh
  // factory call.
  private Provider<LoginContract> codeVerifier;

  private MembersInjector<CodeFragment> codeFragmentInjector;

  // Unscoped MenuLoader from WorkerFactory. Only the restaurant list presenter factory reads it.
  private Provider<MenuLoader> restaurantInteractor;

  private Provider<GeoCoder> geoCoder;

  private Provider<LocationService> locationInteractor;

  // Scoped JobManager built from Application. The restaurant list presenter is its only reader.
  private Provider<JobManager> jobManager;

  // Unscoped: each RestaurantListFragment injection asks the presenter factory again instead of
  // reusing a cached presenter.
  private Provider<RestaurantListPresenter> restaurantListPresenterProvider;

  private Provider<BooleanPreference> overrideMenusPref;

  private MembersInjector<RestaurantListFragment> restaurantListFragmentInjector;

  // Injector for PotentialJob, supplied with dataRepository and cacheStore.
  private MembersInjector<PotentialJob> potentialJobInjector;

  private Provider<BooleanPreference> fromLandingPagePref;

  private MembersInjector<ZoomerReferrerReceiver> zoomerReferrerReceiverInjector;

  private MembersInjector<ZoomerGcmListenerService> zoomerGcmListenerServiceInjector;

  private MembersInjector<ConnectivityReceiver> connectivityReceiverInjector;

  // Unscoped IdleTimer from CacheTtlFactory. Only the auth component's scoped RealtimeConnection
  // reads it, so a single instance ends up captured there.
  private Provider<IdleTimer> deliveryUpdateSource;

  // This preference, keepScreenOnDialogPref and etaDetector are built here but read only by
  // AuthComponentImpl.
  private Provider<StringPreference> lastOrderIdPref;

  private Provider<BooleanPreference> keepScreenOnDialogPref;

  private Provider<OrderEtaTracker> etaDetector;

  private DaggerAppComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled. build() is the only caller, and it
    // passes itself.
    assert builder != null;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Application provider comes first because most later factories take it, directly or
    // through sharedPreferencesProvider.
    this.application = ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.sharedPreferencesProvider = ScopedProvider.create(AppPrefsModule_ProvideSharedPreferencesFactory.create(builder.appPrefsModule, application));
    this.gcmTokenSentPref = ScopedProvider.create(AppPrefsModule_ProvideGcmTokenSentFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    this.tokenPref = ScopedProvider.create(AppPrefsModule_ProvideTokenFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // Unlike its neighbours this one is not scoped, matching the field's behaviour of a fresh
    // factory call per get().
    this.pusherAppContainerProvider = ReleaseAppModule_ProvidePusherAppContainerFactory.create(builder.releaseAppModule);
    // Scoped, so every injector and factory below that takes eventBusProvider receives the same cached
    // instance.
    this.eventBusProvider = ScopedProvider.create(com.jalretor.data.di.ConfigFactory.create(builder.appDataModule));
    // Assigned before the tracker, whose factory takes appProvider and processLifePref.
    this.appProvider = ScopedProvider.create(AppModule_ProvideAppFactory.create(builder.appModule));
    this.processLifePref = ScopedProvider.create(AppPrefsModule_ProvideProcessLifeFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // Depends on appProvider and processLifePref, so it must follow them. Moving it up would hand
    // the factory null fields.
    this.trackerProvider = ScopedProvider.create(ReleaseAppModule_ProvideTrackerFactory.create(builder.releaseAppModule, appProvider, processLifePref));
    this.googleApiClientProvider = ScopedProvider.create(AppUtilsModule_ProvideGoogleApiClientFactory.create(builder.appUtilsModule, application));
    this.googleApiFailResolverProvider = ScopedProvider.create(AppUtilsModule_ProvideGoogleApiFailResolverFactory.create(builder.appUtilsModule, googleApiClientProvider));
    // Depends on eventBusProvider, trackerProvider, googleApiClientProvider and
    // googleApiFailResolverProvider, hence its place after them.
    this.locationProvider = ScopedProvider.create(AppUtilsModule_ProvideLocationFactory.create(builder.appUtilsModule, eventBusProvider, trackerProvider, googleApiClientProvider, googleApiFailResolverProvider));
    this.feedbackProvider = ScopedProvider.create(ReleaseAppModule_ProvideFeedbackFactory.create(builder.releaseAppModule));
    this.gsonProvider = ScopedProvider.create(AppUtilsModule_ProvideGsonFactory.create(builder.appUtilsModule));
    this.sessionHeadersProvider = ScopedProvider.create(AppSessionModule_ProvideSessionHeadersFactory.create(builder.appSessionModule));
    // Wired bottom-up: interceptor, client, Retrofit client, the two schemas, then the API
    // service. Each step takes the provider assigned just before it.
    this.sessionInterceptor = ScopedProvider.create(InterceptorFactory.create(builder.appDataModule, sessionHeadersProvider));
    this.okHttpClient = ScopedProvider.create(OkHttpClientFactory.create(builder.appDataModule, application, sessionInterceptor));
    this.retrofitClient = ScopedProvider.create(RetrofitClientFactory.create(builder.appDataModule, okHttpClient));
    this.apiSchemaProvider = ScopedProvider.create(ReleaseAppModule_ProvideApiSchemaFactory.create(builder.releaseAppModule, gsonProvider, retrofitClient));
    this.menusApiSchemaProvider = ScopedProvider.create(ReleaseAppModule_ProvideMenusApiSchemaFactory.create(builder.releaseAppModule, gsonProvider, retrofitClient));
    this.zoomerApiProvider = ScopedProvider.create(ReleaseAppModule_ProvideApiFactory.create(builder.releaseAppModule, apiSchemaProvider, menusApiSchemaProvider));
    this.localCache = ScopedProvider.create(RepositoryFactory.create(builder.appDataModule));
    this.linkBuilderProvider = ScopedProvider.create(ReleaseAppModule_ProvideLinkBuilderFactory.create(builder.releaseAppModule));
    this.modelMapperProvider = ScopedProvider.create(LocalDataSourceFactory.create(builder.appDataModule, linkBuilderProvider));
    // Needs the API, local cache, tracker, event bus and model mapper, all assigned above. Left
    // unscoped, so its factory runs on every get().
    this.dataRepository = ReleaseAppModule_ProvideDataFactory.create(builder.releaseAppModule, zoomerApiProvider, localCache, trackerProvider, eventBusProvider, modelMapperProvider);
    this.cacheStore = ScopedProvider.create(DataStoreFactory.create(builder.appDataModule, application, gsonProvider));
    // Must follow both dataRepository and cacheStore. Being scoped, its factory runs at most once
    // per component.
    this.remoteConfig = ScopedProvider.create(ReleaseAppModule_ProvideConfigFactory.create(builder.releaseAppModule, dataRepository, cacheStore));
    this.level = ScopedProvider.create(AppUtilsModule_ProvideLevelFactory.create(builder.appUtilsModule, trackerProvider));
    this.keepScreenOnPref = ScopedProvider.create(AppPrefsModule_ProvideKeepScreenOnFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // Takes twelve providers in a fixed order. gcmTokenSentPref and keepScreenOnPref are both
    // BooleanPreference, so a swap would still compile and silently bind the wrong preference.
    this.mainActivityInjector = MainActivity_MembersInjector.create(gcmTokenSentPref, tokenPref, pusherAppContainerProvider, locationProvider, eventBusProvider, trackerProvider, feedbackProvider, remoteConfig, googleApiFailResolverProvider, level, sessionHeadersProvider, keepScreenOnPref);
    // The fully qualified name separates this domain ConfigFactory from the data ConfigFactory
    // used for the event bus. Both classes share the simple name.
    this.mainThreadExecutor = ScopedProvider.create(com.jalretor.domain.factory.ConfigFactory.create(builder.appDomainModule));
    this.imageLoader = ScopedProvider.create(ReleaseAppModule_ProvideImageLoaderFactory.create(builder.releaseAppModule, application, okHttpClient));
    this.menuItemFragmentInjector = MenuItemFragment_MembersInjector.create(dataRepository, eventBusProvider, mainThreadExecutor, trackerProvider, imageLoader);
    this.restaurantDetailActivityInjector = RestaurantDetailActivity_MembersInjector.create(trackerProvider);
    this.locationSearchActivityInjector = LocationSearchActivity_MembersInjector.create(googleApiFailResolverProvider, trackerProvider);
    this.phoneNumberPref = ScopedProvider.create(AppPrefsModule_ProvidePhoneNumberFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // Requires tokenPref, phoneNumberPref and cacheStore, which are all assigned earlier.
    this.noAuthSession = ScopedProvider.create(AppSessionModule_ProvideSessionNoAuthFactory.create(builder.appSessionModule, tokenPref, phoneNumberPref, cacheStore));
    this.locationLocationSearchFragmentInjector = LocationLocationSearchFragment_MembersInjector.create(trackerProvider, locationProvider, eventBusProvider, noAuthSession, googleApiClientProvider, cacheStore);
    this.restaurantDetailFragmentInjector = RestaurantDetailFragment_MembersInjector.create(trackerProvider, eventBusProvider, noAuthSession, mainThreadExecutor, dataRepository, imageLoader);
    this.trackingProgressViewInjector = TrackingProgressView_MembersInjector.create(imageLoader);
    this.trackingBottomViewInjector = TrackingBottomView_MembersInjector.create(trackerProvider);
    // App's injector uses App_MembersInjector from this package, so it needs no import.
    this.appInjector = App_MembersInjector.create(processLifePref, trackerProvider, locationProvider, sessionHeadersProvider);
    this.baseAppContainer = ReleaseAppModule_ProvideBaseAppContainerFactory.create(builder.releaseAppModule);
    // phoneNumberPref and tokenPref are both StringPreference. Their positions must match the
    // injector's create signature.
    this.signupActivityInjector = SignupActivity_MembersInjector.create(baseAppContainer, trackerProvider, phoneNumberPref, tokenPref, eventBusProvider, processLifePref, mainThreadExecutor, level);
    this.restaurantListActivityInjector = RestaurantListActivity_MembersInjector.create(googleApiFailResolverProvider);
    this.tutorialFragmentInjector = TutorialFragment_MembersInjector.create(trackerProvider);
    this.tutorialShownPref = ScopedProvider.create(AppPrefsModule_ProvideTutorialShownFirstTimeFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // Reads the scoped tutorialShownPref assigned just above, alongside processLifePref.
    this.welcomeFragmentInjector = WelcomeFragment_MembersInjector.create(mainThreadExecutor, trackerProvider, processLifePref, tutorialShownPref);
    this.phoneValidator = AppUtilsModule_ProvidePhoneValidatorFactory.create(builder.appUtilsModule);
    // The first place the background executor is needed is the signup PlaceLookup on the next
    // line, so it is created here.
    this.backgroundExecutor = ScopedProvider.create(GatewayFactory.create(builder.appDomainModule));
    // Unscoped: each SignupFragment injection asks the factory for a PlaceLookup again.
    this.signupInteractor = SettingsFactory.create(builder.appDomainModule, phoneValidator, dataRepository, backgroundExecutor, mainThreadExecutor, phoneNumberPref);
    // SignupFragment gets the PlaceLookup plus the same scoped localCache the data repository
    // uses.
    this.signupFragmentInjector = SignupFragment_MembersInjector.create(trackerProvider, mainThreadExecutor, signupInteractor, localCache, phoneNumberPref);
    this.houstonFragmentInjector = HoustonFragment_MembersInjector.create(trackerProvider);
    this.codeValidator = AppUtilsModule_ProvideCodeValidatorFactory.create(builder.appUtilsModule);
    this.territoryIdPref = ScopedProvider.create(AppPrefsModule_ProvideTerritoryIdFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    this.userIdPref = ScopedProvider.create(AppPrefsModule_ProvideUserIdFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // Takes four StringPreference or IntPreference providers in a row (territoryIdPref, tokenPref,
    // userIdPref, phoneNumberPref), so their order must match PrefsFactory.create.
    this.codeVerifier = PrefsFactory.create(builder.appDomainModule, codeValidator, dataRepository, backgroundExecutor, mainThreadExecutor, trackerProvider, territoryIdPref, tokenPref, userIdPref, phoneNumberPref);
    // CodeFragment receives the LoginContract provider and phoneNumberPref with the shared
    // executors.
    this.codeFragmentInjector = CodeFragment_MembersInjector.create(trackerProvider, codeVerifier, phoneNumberPref, mainThreadExecutor);
    this.restaurantInteractor = WorkerFactory.create(builder.appDomainModule, dataRepository, backgroundExecutor, mainThreadExecutor);
    this.geoCoder = AppUtilsModule_ProvideGeoCoderFactory.create(builder.appUtilsModule, application, trackerProvider);
    // geoCoder is unscoped, so each LocationService built here makes a new factory call for its
    // GeoCoder.
    this.locationInteractor = DomainServiceFactory.create(builder.appDomainModule, dataRepository, backgroundExecutor, mainThreadExecutor, geoCoder, cacheStore, trackerProvider);
    this.jobManager = ScopedProvider.create(JobManagerFactory.create(builder.appDataModule, application));
    // Combines the menu and location interactors with the event bus, tracker, LocationCache and
    // JobManager. Both interactors must be assigned first.
    this.restaurantListPresenterProvider = AppPresenterModule_ProvideRestaurantListPresenterFactory.create(builder.appPresenterModule, restaurantInteractor, locationInteractor, eventBusProvider, trackerProvider, noAuthSession, jobManager);
    this.overrideMenusPref = ScopedProvider.create(AppPrefsModule_ProvideOverrideMenusFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // RestaurantListFragment takes eleven providers, the most of any parent injector. Position
    // matters, since several providers could be confused only by order.
    this.restaurantListFragmentInjector = RestaurantListFragment_MembersInjector.create(trackerProvider, remoteConfig, restaurantListPresenterProvider, locationProvider, eventBusProvider, feedbackProvider, noAuthSession, phoneValidator, mainThreadExecutor, imageLoader, overrideMenusPref);
    // This injector class name has no underscore, unlike the others, and it takes dataRepository
    // and cacheStore.
    this.potentialJobInjector = PotentialJobMembersInjector.create(dataRepository, cacheStore);
    this.fromLandingPagePref = ScopedProvider.create(AppPrefsModule_ProvideFromLandingPageFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    this.zoomerReferrerReceiverInjector = ZoomerReferrerReceiver_MembersInjector.create(trackerProvider, fromLandingPagePref);
    this.zoomerGcmListenerServiceInjector = ZoomerGcmListenerService_MembersInjector.create(trackerProvider, eventBusProvider, noAuthSession);
    this.connectivityReceiverInjector = ConnectivityReceiver_MembersInjector.create(eventBusProvider, trackerProvider);
    // Unscoped IdleTimer. Each get() calls CacheTtlFactory with the data module again.
    this.deliveryUpdateSource = CacheTtlFactory.create(builder.appDataModule);
    this.lastOrderIdPref = ScopedProvider.create(AppPrefsModule_ProvideLastOrderIdFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    this.keepScreenOnDialogPref = ScopedProvider.create(AppPrefsModule_ProvideKeepScreenOnDialogFactory.create(builder.appPrefsModule, application, sharedPreferencesProvider));
    // Unscoped OrderEtaTracker built from the tracker and cacheStore. Its only reader is the auth
    // tracking presenter.
    this.etaDetector = AppUtilsModule_ProvideEtaDetectorFactory.create(builder.appUtilsModule, trackerProvider, cacheStore);
  }

  // The Builder constructor is private, so this is the only way to get one.
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(App app) {
    // The scoped objects App receives are created at their first get(), which may be this call.
    appInjector.injectMembers(app);
  }

  @Override
  public void inject(ConnectivityReceiver connectivityReceiver) {
    connectivityReceiverInjector.injectMembers(connectivityReceiver);
  }

  @Override
  public void inject(ZoomerGcmListenerService zoomerGcmListenerService) {
    zoomerGcmListenerServiceInjector.injectMembers(zoomerGcmListenerService);
  }

  @Override
  public void inject(ZoomerReferrerReceiver zoomerReferrerReceiver) {
    zoomerReferrerReceiverInjector.injectMembers(zoomerReferrerReceiver);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // MainActivity receives its twelve dependencies, including remote config and session headers.
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(CuisineRestaurantListActivity cuisineRestaurantListActivity) {
    // This activity has no members to inject.
    MembersInjectors.<CuisineRestaurantListActivity>noOp().injectMembers(cuisineRestaurantListActivity);
  }

  @Override
  public void inject(LocationLocationSearchFragment locationLocationSearchFragment) {
    locationLocationSearchFragmentInjector.injectMembers(locationLocationSearchFragment);
  }

  @Override
  public void inject(MenuItemFragment menuItemFragment) {
    menuItemFragmentInjector.injectMembers(menuItemFragment);
  }

  @Override
  public void inject(RestaurantDetailActivity restaurantDetailActivity) {
    restaurantDetailActivityInjector.injectMembers(restaurantDetailActivity);
  }

  @Override
  public void inject(RestaurantDetailFragment restaurantDetailFragment) {
    restaurantDetailFragmentInjector.injectMembers(restaurantDetailFragment);
  }

  @Override
  public void inject(RestaurantListFragment restaurantListFragment) {
    // The auth component reuses this same injector for RestaurantListFragment, so the fragment
    // gets identical members either way.
    restaurantListFragmentInjector.injectMembers(restaurantListFragment);
  }

  @Override
  public void inject(TrackingBottomView trackingBottomView) {
    trackingBottomViewInjector.injectMembers(trackingBottomView);
  }

  @Override
  public void inject(TrackingProgressView trackingProgressView) {
    trackingProgressViewInjector.injectMembers(trackingProgressView);
  }

  @Override
  public void inject(CodeFragment codeFragment) {
    codeFragmentInjector.injectMembers(codeFragment);
  }

  @Override
  public void inject(HoustonFragment houstonFragment) {
    houstonFragmentInjector.injectMembers(houstonFragment);
  }

  @Override
  public void inject(LocationSearchActivity locationSearchActivity) {
    locationSearchActivityInjector.injectMembers(locationSearchActivity);
  }

  @Override
  public void inject(RestaurantListActivity restaurantListActivity) {
    restaurantListActivityInjector.injectMembers(restaurantListActivity);
  }

  @Override
  public void inject(SignupActivity signupActivity) {
    signupActivityInjector.injectMembers(signupActivity);
  }

  @Override
  public void inject(SignupFragment signupFragment) {
    signupFragmentInjector.injectMembers(signupFragment);
  }

  @Override
  public void inject(WelcomeFragment welcomeFragment) {
    welcomeFragmentInjector.injectMembers(welcomeFragment);
  }

  @Override
  public void inject(TutorialFragment tutorialFragment) {
    tutorialFragmentInjector.injectMembers(tutorialFragment);
  }

  @Override
  public void inject(PotentialJob potentialJob) {
    // Lets a PotentialJob receive the data repository and cache store after it is constructed.
    potentialJobInjector.injectMembers(potentialJob);
  }

  @Override
  public AuthComponent plusAuth() {
    // Returns a new AuthComponentImpl on every call, so authSession, the pushers and the car
    // updater are scoped per returned instance. Parent singletons stay shared. Callers needing one
    // session must keep the returned component.
    return new AuthComponentImpl();
  }

  public static final class Builder {
    /**
     * Module slots start null. build() fills every slot except appModule with a default.
     */
    private AppModule appModule;

    private AppPrefsModule appPrefsModule;

    private ReleaseAppModule releaseAppModule;

    private DataModule appDataModule;

    private AppUtilsModule appUtilsModule;

    private AppSessionModule appSessionModule;

    private DomainModule appDomainModule;

    private AppPresenterModule appPresenterModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so passing null cannot
      // reset a module to its default. A second call replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appPrefsModule(AppPrefsModule appPrefsModule) {
      this.appPrefsModule = Preconditions.checkNotNull(appPrefsModule);
      return this;
    }

    public Builder releaseAppModule(ReleaseAppModule releaseAppModule) {
      this.releaseAppModule = Preconditions.checkNotNull(releaseAppModule);
      return this;
    }

    public Builder appDataModule(DataModule appDataModule) {
      this.appDataModule = Preconditions.checkNotNull(appDataModule);
      return this;
    }

    public Builder appUtilsModule(AppUtilsModule appUtilsModule) {
      this.appUtilsModule = Preconditions.checkNotNull(appUtilsModule);
      return this;
    }

    public Builder appSessionModule(AppSessionModule appSessionModule) {
      this.appSessionModule = Preconditions.checkNotNull(appSessionModule);
      return this;
    }

    public Builder appDomainModule(DomainModule appDomainModule) {
      this.appDomainModule = Preconditions.checkNotNull(appDomainModule);
      return this;
    }

    public Builder appPresenterModule(AppPresenterModule appPresenterModule) {
      this.appPresenterModule = Preconditions.checkNotNull(appPresenterModule);
      return this;
    }

    /**
     * AppModule is the only required module; when it is missing the message reads
     * "com.jalretor.app.modules.AppModule must be set". The other modules are created with their
     * no-arg constructors and written back into this builder. A second build() therefore reuses
     * those module instances but gets separate scoped providers, and so separate singletons.
     */
    public AppComponent build() {
      // AppModule has no default here because it supplies the Application and App that the rest of
      // the graph depends on.
      if (appModule == null) {
          throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each remaining module defaults to its no-arg constructor when unset, and the default is
      // stored back into this builder.
      if (appPrefsModule == null) {
        this.appPrefsModule = new AppPrefsModule();
      }
      if (releaseAppModule == null) {
        this.releaseAppModule = new ReleaseAppModule();
      }
      if (appDataModule == null) {
        this.appDataModule = new DataModule();
      }
      if (appUtilsModule == null) {
        this.appUtilsModule = new AppUtilsModule();
      }
      if (appSessionModule == null) {
        this.appSessionModule = new AppSessionModule();
      }
      if (appDomainModule == null) {
        this.appDomainModule = new DomainModule();
      }
      if (appPresenterModule == null) {
        this.appPresenterModule = new AppPresenterModule();
      }
      return new DaggerAppComponent(this);
    }
  }

  // A non-static inner class, so it reads the enclosing component's provider fields directly.
  // Those fields are all assigned in the outer constructor before plusAuth() can be called.
  private final class AuthComponentImpl implements AuthComponent {
    /**
     * The five auth modules are final and created inside the constructor, so callers cannot supply
     * their own instances.
     */
    private final AuthSessionModule authSessionModule;

    private final FeedbackModule authDomainModule;

    private final ReleaseAuthModule releaseAuthModule;

    private final AuthUtilsModule authUtilsModule;

    private final AuthPresenterModule authPresenterModule;

    /**
     * Scoped Session for this auth component. MainActivityAuth, AppAuth, the profile loader, the
     * order-state manager, the tracking presenter, admin settings and the bottom sheet share it.
     */
    private Provider<Session> authSession;

    /**
     * Unscoped ProfileLoader. It is built from the parent's data repository, executors, tracker
     * and local cache plus this component's authSession.
     */
    private Provider<ProfileLoader> authInteractor;

    private MembersInjector<MainActivityAuth> mainActivityAuthInjector;

    private MembersInjector<AppAuth> appAuthInjector;

    /**
     * pusherOrderStaging and pusherDriver are both PusherClient providers, told apart only by
     * field and factory. Each is scoped separately.
     */
    private Provider<PusherClient> pusherOrderStaging;

    private Provider<PusherClient> pusherDriver;

    /**
     * Scoped RealtimeConnection combining both pushers, the parent's IdleTimer and the main-thread
     * executor.
     */
    private Provider<RealtimeConnection> deliveryUpdateProvider;

    /**
     * Unscoped OrderListLoader. It also reads lastOrderIdPref, feedback and level from the parent.
     */
    private Provider<OrderListLoader> orderStatusInteractor;

    private Provider<OrderLoader> driverInteractor;

    /**
     * Unscoped OrderStateManager built from authSession, tracker, event bus and the two loaders
     * above.
     */
    private Provider<OrderStateManager> deliveryInteractor;

    private Provider<TrackingConfig> carUpdaterSettings;

    /**
     * Scoped CarTracker built from carUpdaterSettings, Gson, the tracker and the main-thread
     * executor.
     */
    private Provider<CarTracker> carUpdater;

    /**
     * Unscoped: each TrackingFragment injection asks the tracking presenter factory again.
     */
    private Provider<TrackingPresenter> trackingPresenterProvider;

    private MembersInjector<TrackingFragment> trackingFragmentInjector;

    private MembersInjector<SettingsFragment> settingsFragmentInjector;

    private MembersInjector<AdminSettingsActivity> adminSettingsActivityInjector;

    private MembersInjector<RestaurantListBottomSheetFragment> restaurantListBottomSheetFragmentInjector;

    private MembersInjector<RegistrationIntentService> registrationIntentServiceInjector;

    private MembersInjector<MessageDriverFragment> messageDriverFragmentInjector;

    @SuppressWarnings("unchecked")
    private AuthComponentImpl() {
      this.authSessionModule = new AuthSessionModule();
      this.authDomainModule = new FeedbackModule();
      this.releaseAuthModule = new ReleaseAuthModule();
      this.authUtilsModule = new AuthUtilsModule();
      this.authPresenterModule = new AuthPresenterModule();
      // Takes sharedPreferencesProvider, seven preference providers from the parent, then
      // eventBusProvider and cacheStore. Five of those preferences are Boolean or String preferences of
      // the same type, so the order must match the factory's create signature.
      this.authSession = ScopedProvider.create(AuthSessionModule_ProvideSessionFactory.create(authSessionModule, sharedPreferencesProvider, fromLandingPagePref, tokenPref, phoneNumberPref, territoryIdPref, userIdPref, keepScreenOnPref, gcmTokenSentPref, eventBusProvider, cacheStore));
      // Unscoped: each MainActivityAuth or TrackingPresenter request gets a ProfileLoader from a
      // fresh factory call, all sharing the scoped authSession.
      this.authInteractor = AuthProviderFactory.create(authDomainModule, dataRepository, backgroundExecutor, mainThreadExecutor, authSession, trackerProvider, localCache);
      this.mainActivityAuthInjector = MainActivityAuth_MembersInjector.create(authInteractor, authSession);
      this.appAuthInjector = AppAuth_MembersInjector.create(authSession);
      // Both pushers must exist before deliveryUpdateProvider, which takes them along with the
      // parent's deliveryUpdateSource.
      this.pusherOrderStaging = ScopedProvider.create(ReleaseAuthModule_ProvidePusherOrderStagingFactory.create(releaseAuthModule, application, trackerProvider));
      this.pusherDriver = ScopedProvider.create(ReleaseAuthModule_ProvidePusherDriverFactory.create(releaseAuthModule, application, trackerProvider));
      this.deliveryUpdateProvider = ScopedProvider.create(ReleaseAuthModule_ProvideDeliveryUpdateProviderFactory.create(releaseAuthModule, pusherOrderStaging, pusherDriver, deliveryUpdateSource, mainThreadExecutor));
      // FeedbackProviderFactory supplies the OrderListLoader, and ReporterFactory on the next line
      // supplies the OrderLoader.
      this.orderStatusInteractor = FeedbackProviderFactory.create(authDomainModule, dataRepository, backgroundExecutor, mainThreadExecutor, lastOrderIdPref, trackerProvider, feedbackProvider, level);
      this.driverInteractor = ReporterFactory.create(authDomainModule, dataRepository, trackerProvider, backgroundExecutor, mainThreadExecutor);
      // Placed after orderStatusInteractor and driverInteractor because it takes both.
      this.deliveryInteractor = NavigatorFactory.create(authDomainModule, authSession, trackerProvider, eventBusProvider, orderStatusInteractor, driverInteractor);
      // Scoped TrackingConfig from ReleaseAuthModule. The car updater is its only reader.
      this.carUpdaterSettings = ScopedProvider.create(ReleaseAuthModule_ProvideCarUpdaterSettingsFactory.create(releaseAuthModule));
      this.carUpdater = ScopedProvider.create(AuthUtilsModule_ProvideCarUpdaterFactory.create(authUtilsModule, mainThreadExecutor, carUpdaterSettings, gsonProvider, trackerProvider));
      // Twelve providers. keepScreenOnDialogPref and keepScreenOnPref are both BooleanPreference,
      // so their order has to match the presenter factory's create signature.
      this.trackingPresenterProvider = AuthPresenterModule_ProvideTrackingPresenterFactory.create(authPresenterModule, authInteractor, deliveryUpdateProvider, deliveryInteractor, eventBusProvider, authSession, trackerProvider, carUpdater, keepScreenOnDialogPref, keepScreenOnPref, level, etaDetector);
      // TrackingFragment gets the presenter provider plus feedback, tracker, link builder,
      // executor and remote config.
      this.trackingFragmentInjector = TrackingFragment_MembersInjector.create(feedbackProvider, trackerProvider, trackingPresenterProvider, linkBuilderProvider, mainThreadExecutor, remoteConfig);
      this.settingsFragmentInjector = SettingsFragment_MembersInjector.create(feedbackProvider, eventBusProvider, trackerProvider, keepScreenOnPref);
      // Admin settings receive authSession and the scoped overrideMenusPref that
      // RestaurantListFragment also reads.
      this.adminSettingsActivityInjector = AdminSettingsActivity_MembersInjector.create(authSession, eventBusProvider, mainThreadExecutor, overrideMenusPref);
      this.restaurantListBottomSheetFragmentInjector = RestaurantListBottomSheetFragment_MembersInjector.create(authSession);
      // RegistrationIntentService shares the same gcmTokenSentPref instance that MainActivity and
      // the auth session receive.
      this.registrationIntentServiceInjector = RegistrationIntentService_MembersInjector.create(dataRepository, feedbackProvider, gcmTokenSentPref);
      this.messageDriverFragmentInjector = MessageDriverFragment_MembersInjector.create(dataRepository, eventBusProvider, mainThreadExecutor, trackerProvider, linkBuilderProvider, imageLoader);
    }

    @Override
    public void inject(MainActivityAuth mainActivityAuth) {
      // MainActivityAuth gets the ProfileLoader provider and this component's authSession.
      mainActivityAuthInjector.injectMembers(mainActivityAuth);
    }

    @Override
    public void inject(AppAuth appAuth) {
      // AppAuth receives only authSession.
      appAuthInjector.injectMembers(appAuth);
    }

    @Override
    public void inject(RegistrationIntentService registrationIntentService) {
      registrationIntentServiceInjector.injectMembers(registrationIntentService);
    }

    @Override
    public void inject(RestaurantListFragment restaurantListFragment) {
      // Delegates to the parent's RestaurantListFragment injector, so no auth-only object reaches
      // the fragment through this path.
      restaurantListFragmentInjector.injectMembers(restaurantListFragment);
    }

    @Override
    public void inject(RestaurantListBottomSheetFragment restaurantListBottomSheetFragment) {
      // Injects the bottom sheet with this auth component's scoped Session.
      restaurantListBottomSheetFragmentInjector.injectMembers(restaurantListBottomSheetFragment);
    }

    @Override
    public void inject(AdminSettingsActivity adminSettingsActivity) {
      adminSettingsActivityInjector.injectMembers(adminSettingsActivity);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      settingsFragmentInjector.injectMembers(settingsFragment);
    }

    @Override
    public void inject(MessageDriverFragment messageDriverFragment) {
      messageDriverFragmentInjector.injectMembers(messageDriverFragment);
    }

    @Override
    public void inject(TrackingFragment trackingFragment) {
      // TrackingFragment is the only target of trackingPresenterProvider, the auth graph's widest
      // factory.
      trackingFragmentInjector.injectMembers(trackingFragment);
    }
  }
}
