package com.jalretor.app;

import android.app.Application;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.AuthStatus;
import com.jalretor.app.modules.AppModule;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.session.SessionDelegate;

import timber.log.Timber;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The Application: holds the app component, and the auth component while a user is signed in.
 */
public class App extends Application implements AuthStatus {

    private static App instance;

    IntPreference processLife;
    Tracker tracker;
    LocationHelper location;
    SessionHeaders sessionHeaders;

    private AppComponent appComponent;
    private AuthComponent authComponent;
    private AppAuth appAuth;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Timber.plant(new Timber.DebugTree());
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/GothamRnd-Book.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        componentApp().inject(this);
        tracker.init(this);
        // launch counter: MixPanelTracker and SignupActivity read it
        processLife.set(processLife.get() + 1);
        location.connect();

        // a signed-in user gets the auth scope at once, so services started without MainActivity find it
        if (getSharedPreferences(getString(R.string.shared_prefs_main), MODE_PRIVATE)
                .getString(getString(R.string.pref_string_token), null) != null) {
            plusAuth();
        }
    }

    public AppComponent componentApp() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    public AuthComponent plusAuth() {
        authComponent = componentApp().plusAuth();
        appAuth = new AppAuth();
        authComponent.inject(appAuth);
        ((SessionDelegate) sessionHeaders).setDelegate(appAuth.session); // requests carry the session
        return authComponent;
    }

    /** Null while no user is signed in. */
    public AuthComponent componentAuth() {
        return authComponent;
    }

    /** Keeps the auth scope while a user is still signed in (MainActivity closing), for services. */
    public void minusAuth() {
        if (isLogged()) {
            return;
        }
        authComponent = null;
        appAuth = null;
    }

    public Tracker tracker() {
        return tracker;
    }

    @Override
    public Session getSession() {
        return appAuth != null ? appAuth.session : null;
    }

    @Override
    public boolean isLogged() {
        return appAuth != null && appAuth.session.getToken() != null;
    }
}
