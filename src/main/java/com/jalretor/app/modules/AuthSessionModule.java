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
      SharedPreferences preferences, BooleanPreference booleanPreference,
      StringPreference stringPreference, StringPreference stringPreference2,
      IntPreference intPreference, StringPreference stringPreference3,
      BooleanPreference booleanPreference2, BooleanPreference booleanPreference3,
      EventBus client, CacheStore dataProvider) {
    return new UserSession(preferences, booleanPreference, stringPreference, stringPreference2,
        intPreference, stringPreference3, booleanPreference2, booleanPreference3, client,
        dataProvider);
  }
}
