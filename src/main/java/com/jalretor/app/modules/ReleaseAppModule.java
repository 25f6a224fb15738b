/*
 * Assembles the application-wide objects for the release setup, each provide method building a
 * fresh instance from its arguments. The API path runs in steps: provideApiSchema and
 * provideMenusApiSchema each make a RestAdapter over a Backend.url endpoint and return a schema
 * implementation, and provideApi wraps the two in ApiServiceImpl. provideData then layers the
 * local cache, tracker, event bus and mapper over that service, and provideConfig reads through
 * the resulting repository. Tracking, image loading and feedback are built on their own from
 * resources and production settings.
 */
package com.jalretor.app.modules;

import android.app.Application;

import de.greenrobot.event.EventBus;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.okhttp.OkHttpClient;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.config.ZoomerRemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.feedback.FeedbackConfigProduction;
import com.jalretor.app.feedback.FeedbackZendesk;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.tracker.CrashlyticsTracker;
import com.jalretor.app.tracker.GaTracker;
import com.jalretor.app.tracker.MixPanelTracker;
import com.jalretor.app.tracker.MultiTracker;
import com.jalretor.app.tracker.Reservoir;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.app.utils.PicassoImageLoader;
import com.jalretor.app.view.AppContainer;
import com.jalretor.app.view.qualifier.BaseDebugDrawer;
import com.jalretor.app.view.qualifier.PusherDebugDrawer;
import com.jalretor.data.DataRepository;
import com.jalretor.data.DefaultDataRepository;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.data.cache.LocalCache;
import com.jalretor.data.api.ApiService;
import com.jalretor.data.api.ApiServiceImpl;
import com.jalretor.data.api.mock.AssetsResponseProvider;
import com.jalretor.data.api.mock.MockApi;
import com.jalretor.data.api.schema.ZoomerApiSchema;
import com.jalretor.data.api.schema.ZoomerMenusApiSchema;
import com.jalretor.data.mapper.ModelMapper;
import com.jalretor.data.support.GsonProvider;
import com.jalretor.data.support.PhotoUrlBuilder;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/** All dependencies available application-wide in a real environment */

public class ReleaseAppModule {
    /** The mock setting: the system property jalretor.mock=true makes the app use MockApi for both schemas. */
    public static final String MOCK = "jalretor.mock";

    /**
     * Each schema gets its own RestAdapter. The base URL is the one the schema's relative routes
     * resolve against, and Gson converts request and response bodies.
     */
    private RestAdapter createRestAdapter(Gson gson, Client client, String baseUrl) {
        // A new builder per call means the two schemas never share an adapter; they share Gson and
        // Client only when the same instances are passed in.
        RestAdapter.Builder builder = new RestAdapter.Builder();
        return builder.setEndpoint(baseUrl).setClient(client).setConverter(new GsonConverter(gson)).build();
    }

    RemoteConfig provideConfig(DataRepository data, CacheStore cache) {
        return new ZoomerRemoteConfig(data, cache);
    }

    /**
     * Callers get the MultiTracker rather than any one tracker, so adding or removing a tracking
     * service means changing the addTracker calls below.
     */
    Tracker provideTracker(App app, IntPreference launchCount) {
        MultiTracker multiplex = new MultiTracker();

        GaTracker gaTracker = new GaTracker(app, app);
        // The Mixpanel token is read from the mixpanel_id string resource, not passed in.
        MixpanelAPI mixpanelAPI = MixpanelAPI.getInstance(app, app.getString(R.string.mixpanel_id));
        // The Reservoir is created here and handed only to MixPanelTracker.
        Reservoir reservoir = new Reservoir();
        MixPanelTracker mixPanelTracker = new MixPanelTracker(mixpanelAPI, launchCount, reservoir, app);
        CrashlyticsTracker crashlytics = new CrashlyticsTracker(app);

        multiplex.addTracker(gaTracker);
        multiplex.addTracker(mixPanelTracker);
        multiplex.addTracker(crashlytics);

        return multiplex;
    }

    ImageLoader provideImageLoader(Application app, OkHttpClient client) {

        // Key and URL come from string resources, so pointing at another image host means changing
        // the resources, not this method, or setting jalretor.backend, which moves the URL's host.
        String thumborKey = app.getString(R.string.thumbor_production_key);
        String thumborUrl = Backend.url(app.getString(R.string.thumbor_production_url));

        return new PicassoImageLoader(app, thumborKey, thumborUrl, client);
    }

    /**
     * The ApiService argument is the one from provideApi, so the mock property decides whether the
     * repository talks to MockApi or to the Retrofit schemas.
     */
    DataRepository provideData(ApiService api, LocalCache localCache, Tracker tracker, EventBus eventBus, ModelMapper modelMapper) {
        return new DefaultDataRepository(api, localCache, tracker, eventBus, modelMapper);
    }

    ApiService provideApi(ZoomerApiSchema schema, ZoomerMenusApiSchema menusSchema) {
        // Boolean.getBoolean reads a system property, not a resource, and is true only for the
        // text "true" in any letter case; an absent or different value takes the real schemas.
        if (Boolean.getBoolean(MOCK)) { // the mock setting: answers from the mock files in assets/mock
            // MockApi gets its own Gson from GsonProvider.buildGson and its context from
            // App.get(), not from the injected values.
            MockApi mock = new MockApi(new AssetsResponseProvider(App.get()), GsonProvider.buildGson());
            // The one MockApi object fills both the main and the menus schema slots.
            return new ApiServiceImpl(mock, mock);
        }
        return new ApiServiceImpl(schema, menusSchema);
    }

    ZoomerApiSchema provideApiSchema(Gson gson, Client client) {
        // The same consumer URL appears in provideLinkBuilder, so changing it here without
        // changing it there points the two at different hosts.
        String endpoint = Backend.url("https://app.service.example/api/v1/consumer");
        RestAdapter adapter = createRestAdapter(gson, client, endpoint);
        return adapter.create(ZoomerApiSchema.class);
    }

    PhotoUrlBuilder provideLinkBuilder() {
        return new PhotoUrlBuilder(Backend.url("https://app.service.example/api/v1/consumer"));
    }

    Feedback provideFeedback() {
        return new FeedbackZendesk(new FeedbackConfigProduction());
    }

    ZoomerMenusApiSchema provideMenusApiSchema(Gson gson, Client client) {
        // Menus use a host separate from the consumer API, with their own RestAdapter.
        String endpoint = Backend.url("https://menus.service.example/api/v1");
        RestAdapter adapter = createRestAdapter(gson, client, endpoint);
        return adapter.create(ZoomerMenusApiSchema.class);
    }

    /**
     * Both container methods return the same AppContainer.defaultContainer; the qualifiers keep
     * the two bindings apart while they resolve to one object.
     */
    @PusherDebugDrawer AppContainer providePusherAppContainer() {
        return AppContainer.defaultContainer;
    }

    @BaseDebugDrawer AppContainer provideBaseAppContainer() {
        return AppContainer.defaultContainer;
    }
}
