/*
 * Builds the authenticated Session: createSession passes its preferences, event bus and cache to a
 * new UserSession in the same order it receives them. The method itself caches nothing. Its
 * @AuthScope and @Auth annotations mark it for one instance per auth scope in a component that
 * honours them.
 */
package com.jalretor.app.modules;

import android.content.SharedPreferences;

import de.greenrobot.event.EventBus;

import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.prefs.IntPreference;
import com.jalretor.app.prefs.StringPreference;
import com.jalretor.app.qualifier.Auth;
import com.jalretor.app.scope.AuthScope;
import com.jalretor.data.cache.CacheStore;
import com.jalretor.domain.session.Session;
import com.jalretor.domain.session.UserSession;

public class AuthSessionModule {
  @AuthScope @Auth Session createSession(
      SharedPreferences preferences, BooleanPreference fromLandingPage,
      StringPreference token, StringPreference phoneNumber,
      IntPreference territoryId, StringPreference userId,
      BooleanPreference keepScreenOn, BooleanPreference gcmTokenSent,
      EventBus eventBus, CacheStore cache) {
    return new UserSession(preferences, fromLandingPage, token, phoneNumber,
        territoryId, userId, keepScreenOn, gcmTokenSent, eventBus,
        cache);
  }
}
