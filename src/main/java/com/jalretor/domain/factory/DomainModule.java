/*
 * Holds the construction rules for domain-layer services: the thread executors, the menu loader,
 * the location service, and the sign-up and login tasks. Each method builds a fresh object from
 * its arguments and the module keeps no state, so any sharing of instances depends on how callers
 * use the results. The methods are package-private, so only code in this package, such as the
 * factories beside it, can call them.
 */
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

public class DomainModule {

    /**
     * Every call creates a new ThreadPoolBackgroundExecutor, so two get calls on GatewayFactory
     * produce two separate executors.
     */
    BackgroundExecutor provideBackgroundExecutor() {
        return new ThreadPoolBackgroundExecutor();
    }

    MenuLoader provideMenuLoader(DataRepository dataRepository, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor) {
        return new MenuLoaderTask(dataRepository, backgroundExecutor, mainThreadExecutor);
    }

    LocationService provideLocationService(DataRepository dataRepository, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor, GeoCoder geoCoder, CacheStore cacheStore, Tracker tracker) {
        // LocationServiceImpl takes cacheStore second, right after the repository, unlike this
        // method's parameter list; the argument order here must follow that constructor, not this
        // signature.
        return new LocationServiceImpl(dataRepository, cacheStore, backgroundExecutor, mainThreadExecutor, geoCoder, tracker);
    }

    PlaceLookup providePlaceLookup(PhoneNumberValidator phoneNumberValidator, DataRepository dataRepository, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor, StringPreference phoneNumberPref) {
        // The PlaceLookup handed out is a SignUpTask, with the phone number preference as its last
        // constructor argument.
        return new SignUpTask(phoneNumberValidator, dataRepository, backgroundExecutor, mainThreadExecutor, phoneNumberPref);
    }

    /**
     * The three StringPreference arguments share a type, so only their position tells token, user
     * id and phone number apart. A swap still compiles.
     */
    LoginContract provideLoginContract(CodeValidator codeValidator, DataRepository dataRepository, BackgroundExecutor backgroundExecutor, MainThreadExecutor mainThreadExecutor, Tracker tracker, IntPreference territoryIdPref, StringPreference tokenPref, StringPreference userIdPref, StringPreference phoneNumberPref) {
        return new LoginTask(codeValidator, dataRepository, backgroundExecutor, mainThreadExecutor, tracker, territoryIdPref, tokenPref, userIdPref, phoneNumberPref);
    }

    /**
     * A new HandlerMainThreadExecutor on every call; ConfigFactory calls this on each get.
     */
    MainThreadExecutor provideMainThreadExecutor() {
        return new HandlerMainThreadExecutor();
    }
}
