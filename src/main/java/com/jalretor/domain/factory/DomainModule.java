package com.jalretor.domain.factory;

import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.utils.GeoCoder;
import com.jalretor.data.DataRepository;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.auth.LocationService;
import com.jalretor.domain.auth.LocationServiceImpl;
import com.jalretor.domain.auth.LoginContract;
import com.jalretor.domain.auth.LoginTask;
import com.jalretor.domain.auth.PlaceLookup;
import com.jalretor.domain.auth.SignUpTask;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.callback.menu.MenuLoaderTask;
import com.jalretor.domain.phone.CodeValidator;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.thread.BackgroundExecutor;
import com.jalretor.domain.thread.HandlerMainThreadExecutor;
import com.jalretor.domain.thread.MainThreadExecutor;
import com.jalretor.domain.thread.ThreadPoolBackgroundExecutor;

/**
 * Binds the domain-layer services. Each method builds a new instance on every call, so any sharing
 * depends on how callers hold the result.
 */
public class DomainModule {

    BackgroundExecutor provideSessionStore() {
        return new ThreadPoolBackgroundExecutor();
    }

    MenuLoader provideWorker(DataRepository dataStore, BackgroundExecutor sessionUseCase, MainThreadExecutor configUseCase) {
        return new MenuLoaderTask(dataStore, sessionUseCase, configUseCase);
    }

    /**
     * The constructor takes the cache store before the two executors, unlike this parameter list.
     * Keep the mapping when editing either side.
     */
    LocationService provideDomainService(DataRepository dataStore, BackgroundExecutor sessionUseCase, MainThreadExecutor configUseCase, GeoCoder geoCoder, CacheStore authStore, Tracker tracker) {
        return new LocationServiceImpl(dataStore, authStore, sessionUseCase, configUseCase, geoCoder, tracker);
    }

    PlaceLookup provideSettingsService(PhoneNumberValidator settingsSource, DataRepository dataStore, BackgroundExecutor sessionUseCase, MainThreadExecutor configUseCase, StringPreference preference) {
        return new SignUpTask(settingsSource, dataStore, sessionUseCase, configUseCase, preference);
    }

    /**
     * The three StringPreference arguments share a type, so only their position tells token, user
     * id and device id apart. A swap still compiles.
     */
    LoginContract providePrefsService(CodeValidator settingsSource, DataRepository dataStore, BackgroundExecutor sessionUseCase, MainThreadExecutor configUseCase, Tracker tracker, IntPreference territoryIdPref, StringPreference tokenPref, StringPreference userIdPref, StringPreference deviceIdPref) {
        return new LoginTask(settingsSource, dataStore, sessionUseCase, configUseCase, tracker, territoryIdPref, tokenPref, userIdPref, deviceIdPref);
    }

    MainThreadExecutor provideMainThreadExecutor() {
        return new HandlerMainThreadExecutor();
    }
}
