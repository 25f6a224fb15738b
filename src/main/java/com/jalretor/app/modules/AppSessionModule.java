/*
 * Supplies the session objects: a LocationCacheImpl built from the token and phone-number
 * preferences and a cache store, a new SessionDelegate typed as SessionHeaders, and the App itself
 * as AuthStatus.
 */
package com.jalretor.app.modules;

import com.jalretor.app.App;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.utils.AuthStatus;
import com.jalretor.data.api.headers.SessionHeaders;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.session.LocationCache;
import com.jalretor.domain.session.LocationCacheImpl;
import com.jalretor.domain.session.SessionDelegate;

public class AppSessionModule {
    /**
     * Both preferences share the StringPreference type, so only their order tells them apart:
     * token first, then phone number.
     */
    LocationCache provideSessionManager(StringPreference token, StringPreference phoneNumber,
            CacheStore cache) {
        return new LocationCacheImpl(token, phoneNumber, cache);
    }

    SessionHeaders provideSessionHeaders() {
        return new SessionDelegate();
    }

    AuthStatus provideAuthStatus(App app) {
        // No new object is created: the App is returned, so App must implement AuthStatus.
        return app;
    }
}
